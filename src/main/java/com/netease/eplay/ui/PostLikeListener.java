package com.netease.eplay.ui;

import com.netease.eplay.content.PostContent;
import com.netease.eplay.view.LikeCountListener;

/**
 * Updates the in-memory post so the new count holds when the row is bound again.
 */
class PostLikeListener implements LikeCountListener {
	private final PostContent post;
	final PostContentAdapter owner;

	PostLikeListener(PostContentAdapter owner, PostContent post) {
		this.owner = owner;
		this.post = post;
	}

	@Override
	public void onLikeSuccess() {
		owner.owner.post.likeCount++; // the page's post: each page of replies brings a new one
	}
}
