/*
 * Reply button on the post row: opens the reply screen for the post captured at bind time only
 * when forbidUntil is not -1 and the current time in seconds is past it; otherwise it shows the
 * forbidden toast through the page view.
 */
package com.netease.eplay.ui;

import android.view.View;

import com.netease.eplay.R;
import com.netease.eplay.data.FriendManager;
import com.netease.eplay.content.PostContent;
import com.netease.eplay.dialog.Navigator;

class PostReplyButtonListener implements View.OnClickListener {
	private final PostContent post;
	final PostContentAdapter owner;

	PostReplyButtonListener(PostContentAdapter owner, PostContent post) {
		this.owner = owner;
		this.post = post;
	}

	@Override
	public void onClick(View view) {
		if (FriendManager.getInstance().forbidUntil != -1 && System.currentTimeMillis() / 1000 > FriendManager.getInstance().forbidUntil) {
			Navigator.openReply(post.postId, post.sectionId);
		} else {
			owner.owner.showToastRes(R.string.etoast_send_post_or_reply_forbid);
		}
	}
}
