/*
 * Backs out of the crop dialog on a tap; Android's cancel still dismisses it, so dismiss listeners
 * run too.
 */
package com.netease.eplay.dialog;

import android.view.View;

class CropReturnListener implements View.OnClickListener {

	final ImageCropDialog dialog;

	CropReturnListener(ImageCropDialog dialog) {
		this.dialog = dialog;
	}

	/** Cancelling leaves no cropped bitmap. */
	@Override
	public void onClick(View v) {
		dialog.cancel();
	}
}
