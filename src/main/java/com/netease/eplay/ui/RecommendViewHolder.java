/*
 * Holds the views of one recommended-user row. Only owner, the RecommendAdapter, is set at
 * construction; every other field starts null.
 */
package com.netease.eplay.ui;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of a recommended user row.
 */
class RecommendViewHolder {
	LinearLayout infoLayout;
	ImageView photo;
	TextView nameText;
	CheckBox checkBox;
	final RecommendAdapter owner;

	RecommendViewHolder(RecommendAdapter owner) {
		this.owner = owner;
	}
}
