package com.netease.eplay.ui;

import android.view.View;

import com.netease.eplay.data.FriendManager;
import com.netease.eplay.content.Content;
import com.netease.eplay.dialog.Navigator;

/**
 * Opens the profile of the content's author. contentId holds the author's user id.
 */
class ContentClickListener implements View.OnClickListener {
	int contentId;
	final PostContentView owner;

	ContentClickListener(PostContentView owner, Content content) {
		this.owner = owner;
		this.contentId = content.userId;
	}

	@Override
	public void onClick(View v) {
		// The user's own id opens their own profile instead of the public one.
		if (FriendManager.isSelf(contentId)) {
			Navigator.showUser(false);
		} else {
			Navigator.openUserProfile(contentId);
		}
	}
}
