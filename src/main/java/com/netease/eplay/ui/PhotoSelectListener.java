/*
 * Acts on the path returned by the preset photo picker that AvatarPickListener opens through
 * Navigator. A null path falls back to the in-app image dialog, built the same way as in
 * AvatarPickListener. A non-empty path becomes the pending avatar and is previewed at once, and an
 * empty path does nothing.
 */
package com.netease.eplay.ui;

import android.view.View;

import com.netease.eplay.R;
import com.netease.eplay.dialog.ImageSelectDialog;
import com.netease.eplay.dialog.SelectListener;
import com.netease.eplay.image.PresetPhotos;
import com.netease.eplay.image.loader.ImageLoader;
import com.netease.eplay.image.upload.AssetImageSource;
import com.netease.eplay.util.DeviceUtil;
import com.netease.eplay.util.UriUtil;

import java.util.ArrayList;

class PhotoSelectListener implements SelectListener {
	final AvatarPickListener owner;

	PhotoSelectListener(AvatarPickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onSelected(View v) {
		if (!(v instanceof PhotoSelectView)) {
			return;
		}

		String photoPath = ((PhotoSelectView) v).getSelectedPhoto();
		if (photoPath == null) {
			// If AvatarPickListener already built the dialog, it keeps its PickerDismissListener;
			// both listeners forward the first pick to onImagePicked.
			if (owner.owner.pendingDialog == null) {
				owner.owner.pendingDialog = new ImageSelectDialog(owner.owner.getContext(),
						R.style.dialog_image_preview, 1);
				owner.owner.pendingDialog.setOnDismissListener(new SelectedPhotoDismissListener(this));

				if (DeviceUtil.isTablet(owner.owner.getContext())) {
					owner.owner.pendingDialog.setNumColumns(5);
				}
			}

			owner.selectedPhotos = new ArrayList();
			owner.owner.pendingDialog.setSelection(owner.selectedPhotos);
			owner.owner.pendingDialog.show();

		} else if (!photoPath.isEmpty()) {
			// Stored so that the next picker call from AvatarPickListener passes it back to
			// Navigator.
			owner.owner.uploadTime = UriUtil.getBucketId(photoPath);

			owner.owner.pendingImage = new AssetImageSource(
				owner.owner.getContext(), photoPath);

			ImageLoader.load(14, PresetPhotos.toImageUri(photoPath),
			owner.owner.userPhoto);
		}
	}
}
