/*
 * Keeps one friend row's photo and name views with the adapter that owns the row; only owner is
 * final.
 */
package com.netease.eplay.ui;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of a friend row.
 */
class FriendViewHolder {
	ImageView userPhoto;
	TextView userName;
	final FriendListAdapter owner;

	FriendViewHolder(FriendListAdapter owner) {
		this.owner = owner;
	}
}
