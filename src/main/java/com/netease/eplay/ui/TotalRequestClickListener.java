package com.netease.eplay.ui;

import android.view.View;

import com.netease.eplay.dialog.Navigator;

/**
 * The summary row opens the page of pending requests over the same list.
 */
class TotalRequestClickListener implements View.OnClickListener {
	final FriendListAdapter owner;

	TotalRequestClickListener(FriendListAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Navigator.openFriendRequests(owner.owner.requests);
	}
}
