package com.netease.eplay.dialog;

import android.view.View;

class BucketPopupClickListener implements View.OnClickListener {

	final ImageSelectDialog owner;

	BucketPopupClickListener(ImageSelectDialog owner) {
		this.owner = owner;
	}

	/** A tap beside the folder list closes it. */
	@Override
	public void onClick(View v) {
		owner.bucketPopup.dismiss();
	}
}
