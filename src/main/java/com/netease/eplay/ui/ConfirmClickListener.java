package com.netease.eplay.ui;

import android.view.View;

import com.netease.eplay.dialog.Navigator;

/**
 * Leaves the photo page with the checked photo.
 */
class ConfirmClickListener implements View.OnClickListener {
	final PhotoSelectView page;

	ConfirmClickListener(PhotoSelectView page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.hasCheckedPhoto = true;
		Navigator.goBack();
	}
}
