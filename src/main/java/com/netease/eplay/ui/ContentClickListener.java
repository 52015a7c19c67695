/*
 * Handles taps on an author's photo or name: it copies the content's userId when built, then calls
 * Navigator.showUser(false) when FriendManager.isSelf accepts that id and opens that user's
 * profile otherwise.
 */
package com.netease.eplay.ui;

import android.view.View;

import com.netease.eplay.data.FriendManager;
import com.netease.eplay.content.Content;
import com.netease.eplay.dialog.Navigator;

/**
 * Opens the profile of the content's author.
 */
class ContentClickListener implements View.OnClickListener {
	int userId;
	final PostContentView owner;

	ContentClickListener(PostContentView owner, Content content) {
		this.owner = owner;
		this.userId = content.userId;
	}

	@Override
	public void onClick(View v) {
		if (FriendManager.isSelf(userId)) {
			Navigator.showUser(false);
		} else {
			Navigator.openUserProfile(userId);
		}
	}
}
