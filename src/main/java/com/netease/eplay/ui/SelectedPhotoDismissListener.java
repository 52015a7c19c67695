/*
 * Does the same as PickerDismissListener for a dialog first built by PhotoSelectListener, reaching
 * the edit view through two owner links: it stores the selection and forwards only its first Uri
 * to onImagePicked.
 */
package com.netease.eplay.ui;

import android.content.DialogInterface;
import android.net.Uri;

class SelectedPhotoDismissListener implements DialogInterface.OnDismissListener {
	final PhotoSelectListener owner;
	
	SelectedPhotoDismissListener(PhotoSelectListener owner) {
		this.owner = owner;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		owner.owner.selectedPhotos = owner.owner.owner.pendingDialog.getSelectedImages();
		
		if (owner.owner.selectedPhotos != null && owner.owner.selectedPhotos.size() != 0) {
			Uri uri = (Uri)owner.owner.selectedPhotos.get(0);
			UserInfoEditView.onImagePicked(owner.owner.owner, uri);
		}
	}
}
