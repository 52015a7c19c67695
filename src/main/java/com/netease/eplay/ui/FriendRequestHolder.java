/*
 * Keeps one friend request row's views, including its three action buttons, so they are looked up
 * only once; owner is the only field set at construction.
 */
package com.netease.eplay.ui;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views of a row of the friend request page.
 */
class FriendRequestHolder {
	ImageView userPhoto;
	TextView userName;
	Button acceptButton;
	Button blockButton;
	Button ignoreButton;
	ImageButton showButton;
	RelativeLayout hideLayout;
	final FriendRequestAdapter owner;

	FriendRequestHolder(FriendRequestAdapter owner) {
		this.owner = owner;
	}
}
