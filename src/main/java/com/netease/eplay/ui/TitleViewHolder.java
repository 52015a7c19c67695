package com.netease.eplay.ui;

import android.widget.TextView;

/**
 * Views of a section title row of the friend list.
 */
class TitleViewHolder {
	TextView title;
	final FriendListAdapter owner;

	TitleViewHolder(FriendListAdapter owner) {
		this.owner = owner;
	}
}
