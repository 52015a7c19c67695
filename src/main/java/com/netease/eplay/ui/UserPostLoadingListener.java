package com.netease.eplay.ui;

import com.netease.eplay.request.UserPostListRequest;
import com.netease.eplay.view.OnGetMoreListener;

/**
 * Asks for the next page of a user's posts. An empty page steps the counter back.
 */
class UserPostLoadingListener implements OnGetMoreListener {
	final UserDiscussPage page;

	UserPostLoadingListener(UserDiscussPage page) {
		this.page = page;
	}

	@Override
	public void loadMore() {
		page.page++;
		page.sendRequest(new UserPostListRequest(page.userId, page.page));
	}
}
