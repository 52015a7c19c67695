package com.netease.eplay.ui;

import android.view.View;

import com.netease.eplay.request.FriendListRequest;

/**
 * The friend list could not be asked for: the page offers a retry, which asks again.
 */
class FriendListSendFailedAction implements Runnable, View.OnClickListener {
	final FriendsPage page;

	FriendListSendFailedAction(FriendsPage page) {
		this.page = page;
	}

	@Override
	public void run() {
		page.showRetry(this);
	}

	@Override
	public void onClick(View v) {
		page.showLoadingDefault();
		page.sendRequest(new FriendListRequest(page.currentUser.uid));
	}
}
