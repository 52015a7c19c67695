/*
 * Keeps one news row's views: a name, text and image strip for the post and the same for the
 * reply, each strip backed by its own image array.
 */
package com.netease.eplay.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.eplay.view.SquareImageView;

/**
 * Views of a news row.
 */
class MyNewsViewHolder {
	TextView postName;
	TextView postContent;
	TextView replyName;
	TextView replyContent;
	LinearLayout postImagesLayout;
	LinearLayout replyImagesLayout;
	SquareImageView[] postImages;
	SquareImageView[] replyImages;
	final MyNewsAdapter owner;

	MyNewsViewHolder(MyNewsAdapter owner) {
		this.owner = owner;
	}
}
