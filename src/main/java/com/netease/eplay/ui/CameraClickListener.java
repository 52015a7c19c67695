package com.netease.eplay.ui;

import android.view.View;

import com.netease.eplay.dialog.Navigator;

/**
 * Leaves the photo page without a photo, so the picker of local images opens instead.
 */
class CameraClickListener implements View.OnClickListener {
	final PhotoSelectView page;

	CameraClickListener(PhotoSelectView page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.cancelled = true;
		Navigator.goBack();
	}
}
