/*
 * Reply button on a reply row: opens the reply screen aimed at that reply's id within the page
 * post's section, under the same forbid rule as the post button, -1 included; otherwise it shows
 * the forbidden toast.
 */
package com.netease.eplay.ui;

import android.view.View;

import com.netease.eplay.R;
import com.netease.eplay.data.FriendManager;
import com.netease.eplay.content.ReplyContent;
import com.netease.eplay.dialog.Navigator;

class ReplyReplyClickListener implements View.OnClickListener {
	private final ReplyContent reply;
	final PostContentAdapter owner;

	ReplyReplyClickListener(PostContentAdapter owner, ReplyContent reply) {
		this.owner = owner;
		this.reply = reply;
	}

	@Override
	public void onClick(View view) {
		if (FriendManager.getInstance().forbidUntil != -1 && System.currentTimeMillis() / 1000 > FriendManager.getInstance().forbidUntil) {
			Navigator.openReply(reply.id, owner.owner.post.sectionId);
		} else {
			owner.owner.showToastRes(R.string.etoast_send_post_or_reply_forbid);
		}
	}
}
