package com.netease.eplay.ui;

import android.view.View;

import com.netease.eplay.request.PostContentRequest;

/**
 * Retry of a post whose page could not be loaded.
 */
class PostLoadFailTask implements View.OnClickListener {
	final PostContentView page;

	PostLoadFailTask(PostContentView page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.showLoadingDefault();
		page.sendRequest(new PostContentRequest(page.postId, page.replyPageCount));
	}
}
