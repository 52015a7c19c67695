package com.netease.eplay.dialog;

import android.view.Gravity;
import android.view.View;

/**
 * A long press offers to save the image shown.
 */
class PhotoLongClickListener implements View.OnLongClickListener {

	final ImagePagerAdapter adapter;

	PhotoLongClickListener(ImagePagerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public boolean onLongClick(View v) {
		adapter.owner.savePopup.showAtLocation(v, Gravity.CENTER, 0, 0);
		return true;
	}
}
