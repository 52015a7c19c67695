package com.netease.eplay.dialog;

import android.view.View;

class CropRotateListener implements View.OnClickListener {

	final ImageCropDialog dialog;

	CropRotateListener(ImageCropDialog dialog) {
		this.dialog = dialog;
	}

	/** Turns the image a quarter turn clockwise. */
	@Override
	public void onClick(View v) {
		dialog.cropView.rotateImage(ImageCropDialog.ROTATION);
	}
}
