/*
 * Each listener is fixed to one row's position and holder when it is made. On a tap it hands both
 * to the adapter's setExpandedItem.
 */
package com.netease.eplay.ui;

import android.view.View;

/**
 * Opens or closes the buttons of one request row.
 */
class ShowToggleListener implements View.OnClickListener {
	final FriendRequestAdapter adapter;
	private final int position;
	private final FriendRequestHolder holder;

	ShowToggleListener(FriendRequestAdapter adapter, int position, FriendRequestHolder holder) {
		this.adapter = adapter;
		this.position = position;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		// Both the row's hidden button layout and its toggle button are passed, so the adapter can
		// change both views.
		adapter.setExpandedItem(position, holder.hideLayout, holder.showButton);
	}
}
