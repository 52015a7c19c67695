package com.netease.eplay.ui;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views of a friend request row; hideLayout holds the accept, block and ignore buttons.
 */
class RequestViewHolder {
	ImageView userPhoto;
	TextView userName;
	Button acceptButton;
	Button blockButton;
	Button ignoreButton;
	ImageButton showButton;
	RelativeLayout hideLayout;
	final FriendListAdapter owner;

	RequestViewHolder(FriendListAdapter owner) {
		this.owner = owner;
	}
}
