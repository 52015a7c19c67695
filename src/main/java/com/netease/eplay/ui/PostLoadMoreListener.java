/*
 * Asks for the replies of page.postId at page.replyPageCount. The count is only read here, and no
 * loading view is shown, so the list stays visible.
 */
package com.netease.eplay.ui;

import com.netease.eplay.request.PostContentRequest;
import com.netease.eplay.view.OnGetMoreListener;

/**
 * Asks for the next page of replies.
 */
class PostLoadMoreListener implements OnGetMoreListener {
	final PostContentView page;

	PostLoadMoreListener(PostContentView page) {
		this.page = page;
	}

	@Override
	public void loadMore() {
		page.sendRequest(new PostContentRequest(page.postId, page.replyPageCount));
	}
}
