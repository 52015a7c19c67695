package com.netease.eplay.ui;

import android.content.DialogInterface;
import android.graphics.Bitmap;

import com.netease.eplay.image.upload.UriImageSource;

/**
 * The cropped photo, unless the crop was cancelled, becomes the photo to upload and is shown.
 */
class CropDismissListener implements DialogInterface.OnDismissListener {
	final UserInfoEditView owner;
	private final UriImageSource source;

	CropDismissListener(UserInfoEditView owner, UriImageSource source) {
		this.owner = owner;
		this.source = source;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		Bitmap bitmap = owner.imageDialog.getCroppedBitmap();
		if (bitmap != null) {
			source.setBitmap(bitmap);
			owner.pendingImage = source;
			owner.uploadTime = (int) (System.currentTimeMillis() / 1000);
			owner.userPhoto.setImageBitmap(bitmap);
		}
	}
}
