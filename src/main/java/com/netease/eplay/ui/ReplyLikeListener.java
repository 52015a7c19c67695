/*
 * After a successful like, increments likeCount on the reply object, the same one the page's reply
 * list holds.
 */
package com.netease.eplay.ui;

import com.netease.eplay.content.ReplyContent;
import com.netease.eplay.view.LikeCountListener;

class ReplyLikeListener implements LikeCountListener {
	private final ReplyContent reply;
	final PostContentAdapter owner;

	ReplyLikeListener(PostContentAdapter owner, ReplyContent reply) {
		this.owner = owner;
		this.reply = reply;
	}

	@Override
	public void onLikeSuccess() {
		reply.likeCount++;
	}
}
