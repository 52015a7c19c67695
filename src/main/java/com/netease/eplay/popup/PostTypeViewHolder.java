/*
 * Pairs a post-type row's frame and text views with the adapter that owns the row; owner is fixed
 * at construction, the views are filled in later.
 */
package com.netease.eplay.popup;

import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Caches one post-type row's views.
 */
class PostTypeViewHolder {

	PostTypeViewHolder(PostTypeAdapter owner) {
		this.owner = owner;
	}

	FrameLayout frameLayout;
	TextView textView;
	final PostTypeAdapter owner;
}
