package com.netease.eplay.ui;

import android.widget.ImageView;
import android.widget.TextView;

import com.netease.eplay.view.SquareImageView;

/**
 * Views of a row of a user's posts.
 */
class UserPostViewHolder {
	ImageView singleImage;
	ImageView userPhoto;
	SquareImageView[] images;
	TextView userName;
	TextView passTime;
	TextView content;
	/** Version of the post last bound. */
	String version;
	final UserPostListAdapter owner;

	UserPostViewHolder(UserPostListAdapter owner) {
		this.owner = owner;
	}
}
