/*
 * Increments the post's in-memory like count when a like succeeds. The stored adapter reference is
 * not used here.
 */
package com.netease.eplay.ui;

import com.netease.eplay.content.PostContent;
import com.netease.eplay.view.LikeCountListener;

class LikeSuccessListener implements LikeCountListener {

	final PostListAdapter adapter;
	private final PostContent content;
	LikeSuccessListener(PostListAdapter adapter,PostContent content) {
		this.adapter = adapter;
		this.content = content;
	}

	@Override
	public void onLikeSuccess() {

			content.likeCount++;
	}

}
