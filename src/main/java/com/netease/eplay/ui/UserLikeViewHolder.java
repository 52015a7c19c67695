package com.netease.eplay.ui;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of a liked post row.
 */
class UserLikeViewHolder {
	ImageView userPhoto;
	TextView userName;
	TextView passTime;
	final UserLikeAdapter owner;

	UserLikeViewHolder(UserLikeAdapter owner) {
		this.owner = owner;
	}
}
