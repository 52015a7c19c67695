package com.netease.eplay.ui;

import android.view.View;

import com.netease.eplay.content.Friend;
import com.netease.eplay.dialog.Navigator;

/**
 * The name and photo of a recommended user open that user's page.
 */
class ItemClickListener implements View.OnClickListener {
	final RecommendAdapter adapter;
	private final Friend friend;

	ItemClickListener(RecommendAdapter adapter, Friend friend) {
		this.adapter = adapter;
		this.friend = friend;
	}

	@Override
	public void onClick(View v) {
		Navigator.openUserProfile(friend.userId);
	}
}
