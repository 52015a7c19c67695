/*
 * New-reply button of the page: does nothing until the post has loaded, then opens the reply
 * screen for that post or shows the forbidden toast, with a forbidUntil of -1 counting as
 * forbidden. Any exception is logged, not thrown.
 */
package com.netease.eplay.ui;

import android.view.View;

import com.netease.eplay.R;
import com.netease.eplay.data.FriendManager;
import com.netease.eplay.core.Logger;
import com.netease.eplay.dialog.Navigator;

class PostReplyClickListener implements View.OnClickListener {
	private final PostContentView owner;

	PostReplyClickListener(PostContentView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		try {
			if (owner.post != null) {
				// replying is allowed only once the forbid time has passed
				if (FriendManager.getInstance().forbidUntil != -1
						&& System.currentTimeMillis() / 1000 > FriendManager.getInstance().forbidUntil) {
					Navigator.openReply(owner.post.postId, owner.post.sectionId);
				} else {
					owner.showToastRes(R.string.etoast_send_post_or_reply_forbid);
				}
			}
		} catch (Exception ex) {
			Logger.error(ex);
		}
	}
}
