package com.netease.eplay.ui;

import android.widget.TextView;

import com.netease.eplay.view.ex.RoundedImageView;

/**
 * Views of the summary row: the first avatars and the count.
 */
class TotalRequestViewHolder {
	RoundedImageView[] avatars;
	TextView countText;
	final FriendListAdapter owner;

	TotalRequestViewHolder(FriendListAdapter owner) {
		this.owner = owner;
	}
}
