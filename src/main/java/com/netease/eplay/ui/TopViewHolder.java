package com.netease.eplay.ui;

import android.widget.TextView;

/**
 * Views of a top post row of the forum list.
 */
class TopViewHolder {
	TextView titleView;
	/** The post last bound. */
	long postId;
	final PostListAdapter owner;

	TopViewHolder(PostListAdapter owner) {
		this.owner = owner;
	}
}
