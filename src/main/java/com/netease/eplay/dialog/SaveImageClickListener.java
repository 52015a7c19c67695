/*
 * Handles the button in the save popup. It closes the popup, then passes the path and bitmap at
 * the viewer's current index to ImageSaver, or shows a toast giving the reason nothing could be
 * saved.
 */
package com.netease.eplay.dialog;

import android.view.View;
import android.widget.Toast;

import com.netease.eplay.R;
import com.netease.eplay.image.saver.ImageSaver;
import com.netease.eplay.util.ResourceUtil;
import com.netease.eplay.view.CustomToast;

class SaveImageClickListener implements View.OnClickListener {

	final ImagePagerDialog owner;

	SaveImageClickListener(ImagePagerDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {

		// Closing first means the popup is gone whichever branch runs.
		owner.savePopup.dismiss();

		if (owner.bitmaps == null || owner.imagePaths == null) {

			String message = ResourceUtil
					.getString(R.string.etoast_save_image_failed_title)
					+ ResourceUtil
							.getString(R.string.etoast_save_image_failed_empty);

			CustomToast.makeText(owner.context, message, Toast.LENGTH_SHORT)
					.show();
		} else if (owner.currentIndex < 0
				|| owner.currentIndex >= owner.bitmaps.length
				|| owner.currentIndex >= owner.imagePaths.size()) {

			String message = ResourceUtil
					.getString(R.string.etoast_save_image_failed_title)
					+ ResourceUtil
							.getString(R.string.etoast_save_image_failed_wrong_pos);

			CustomToast.makeText(owner.context, message, Toast.LENGTH_SHORT)
					.show();
		} else {

			ImageSaver.save((String) owner.imagePaths.get(owner.currentIndex),
					owner.bitmaps[owner.currentIndex],
					new SaveImageCallback(this));
		}
	}
}
