package com.netease.eplay.ui;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of a recommended user row.
 */
class ViewHolder {
	LinearLayout infoLayout;
	ImageView photo;
	TextView nameText;
	CheckBox checkBox;
	final RecommendAdapter owner;

	ViewHolder(RecommendAdapter owner) {
		this.owner = owner;
	}
}
