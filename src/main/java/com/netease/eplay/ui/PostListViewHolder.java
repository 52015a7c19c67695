package com.netease.eplay.ui;

import android.widget.ImageView;
import android.widget.TextView;

import com.netease.eplay.view.LikeView;
import com.netease.eplay.view.ReadView;
import com.netease.eplay.view.ReplyView;
import com.netease.eplay.view.SquareImageView;

/**
 * Views of a post row of the forum list.
 */
class PostListViewHolder {
	ImageView singleImageView;
	ImageView userPhotoView;
	SquareImageView[] imageViews;
	ReadView readView;
	TextView userNameView;
	TextView passTimeView;
	TextView contentView;
	ReplyView replyView;
	LikeView likeView;
	/** Key of the post last bound. */
	String contentKey;
	final PostListAdapter owner;

	PostListViewHolder(PostListAdapter owner) {
		this.owner = owner;
	}
}
