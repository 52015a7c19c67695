package com.netease.eplay.ui;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.eplay.view.LikeView;
import com.netease.eplay.view.ReplyView;
import com.netease.eplay.view.ReportView;

/**
 * Views of the post row of a post page.
 */
class PostViewHolder {
	ImageView userPhoto;
	TextView userName;
	TextView passTime;
	TextView content;
	ReportView reportView;
	ReplyView replyView;
	LikeView likeView;
	LinearLayout imagesLayout;
	int horizontalPadding;
	/** Key of the post last bound. */
	String key;
	final PostContentAdapter owner;

	PostViewHolder(PostContentAdapter owner) {
		this.owner = owner;
	}
}
