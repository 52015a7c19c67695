/*
 * Holds the three child views of one bucket row, so BucketAdapter can rebind a recycled row
 * without searching it again.
 */
package com.netease.eplay.dialog;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class BucketViewHolder {

	BucketViewHolder(BucketAdapter owner) {
		this.owner = owner;
	}

	ImageView firstImage;
	TextView bucketName;
	CheckBox markCheckBox;
	final BucketAdapter owner;

}
