package com.netease.eplay.ui;

import android.widget.ImageView;
import android.widget.TextView;

import com.netease.eplay.view.LikeView;
import com.netease.eplay.view.ReplyView;
import com.netease.eplay.view.ReportView;

/**
 * Views of a reply row of a post page.
 */
class ReplyViewHolder {
	ImageView userPhoto;
	ImageView replyImage;
	TextView userName;
	TextView replyIndex;
	TextView releaseTime;
	TextView replyToFloor;
	TextView content;
	ReportView reportView;
	ReplyView replyView;
	LikeView likeView;
	/** Key of the reply last bound. */
	String key;
	final PostContentAdapter owner;

	ReplyViewHolder(PostContentAdapter owner) {
		this.owner = owner;
	}
}
