/*
 * Closes the crop dialog with dismiss when the confirm view is tapped.
 */
package com.netease.eplay.dialog;

import android.view.View;

class CropOkListener implements View.OnClickListener {

	final ImageCropDialog dialog;

	CropOkListener(ImageCropDialog dialog) {
		this.dialog = dialog;
	}

	/** The dismiss listener then reads getCroppedBitmap. */
	@Override
	public void onClick(View v) {
		// Dismiss rather than cancel, unlike the return listener.
		dialog.dismiss();
	}
}
