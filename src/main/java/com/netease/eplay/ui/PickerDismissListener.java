/*
 * Reads the in-app dialog's selection when the dialog closes and passes the first chosen Uri to
 * UserInfoEditView.onImagePicked; a null or empty selection changes nothing.
 */
package com.netease.eplay.ui;

import android.content.DialogInterface;
import android.net.Uri;

class PickerDismissListener implements DialogInterface.OnDismissListener {
	final AvatarPickListener owner;

	PickerDismissListener(AvatarPickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		owner.selectedPhotos = owner.owner.pendingDialog.getSelectedImages();
		
		if (owner.selectedPhotos != null && owner.selectedPhotos.size() != 0) {
			Uri uri = (Uri)owner.selectedPhotos.get(0);
			UserInfoEditView.onImagePicked(owner.owner, uri);
		}
	}
}
