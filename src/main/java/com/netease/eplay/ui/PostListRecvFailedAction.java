package com.netease.eplay.ui;

import android.view.View;

import com.netease.eplay.request.UserPostListRequest;

/**
 * A page of a user's posts failed: the counter steps back, and with nothing listed the page
 * offers a retry, which asks again.
 */
class PostListRecvFailedAction implements Runnable, View.OnClickListener {
	final UserDiscussPage page;

	PostListRecvFailedAction(UserDiscussPage page) {
		this.page = page;
	}

	@Override
	public void run() {
		if (page.page > 0) {
			page.page--;
		}
		if (page.visiblePosts.isEmpty()) {
			page.showRetry(this);
		} else {
			page.hideStates();
		}
	}

	@Override
	public void onClick(View v) {
		page.showLoadingDefault();
		page.sendRequest(new UserPostListRequest(page.userId, page.page));
	}
}
