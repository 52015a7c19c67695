package com.netease.eplay.ui;

import android.view.View;
import android.widget.AdapterView;

import com.netease.eplay.content.Friend;
import com.netease.eplay.dialog.Navigator;

/**
 * Opens a friend's page: a friend row of the friend list, or a friend's avatar on the home page.
 */
class FriendItemClickListener implements AdapterView.OnItemClickListener, View.OnClickListener {
	private final Friend friend;

	FriendItemClickListener(FriendsPage page) {
		this.friend = null;
	}

	FriendItemClickListener(HomePageView page, Friend friend) {
		this.friend = friend;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getItemAtPosition(position);
		if (item instanceof Friend) {
			Navigator.openUserProfile(((Friend) item).userId);
		}
	}

	@Override
	public void onClick(View v) {
		Navigator.openUserProfile(friend.userId);
	}
}
