/*
 * Reports the result of saving the viewer's current image as a short toast, using the
 * ImagePagerDialog context reached through the click listener.
 */
package com.netease.eplay.dialog;

import android.widget.Toast;

import com.netease.eplay.R;
import com.netease.eplay.image.saver.SaveCallback;
import com.netease.eplay.image.saver.SaveError;
import com.netease.eplay.util.ResourceUtil;
import com.netease.eplay.view.CustomToast;

class SaveImageCallback implements SaveCallback {

	final SaveImageClickListener owner;

	SaveImageCallback(SaveImageClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onSaved() {

		String message = ResourceUtil
				.getString(R.string.etoast_save_image_success);

		CustomToast.makeText(this.owner.owner.context, message,
				Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onFailed(SaveError error) {
		// The failure title and the SaveError message are joined with no separator between them.
		String message = ResourceUtil
				.getString(R.string.etoast_save_image_failed_title)
				+ error.getMessage();

		CustomToast.makeText(this.owner.owner.context, message,
				Toast.LENGTH_SHORT).show();
	}

}
