/*
 * Closes the image preview dialog with dismiss when the return view is tapped.
 */
package com.netease.eplay.dialog;

import android.view.View;

class PreviewReturnListener implements View.OnClickListener {

	final ImagePreviewDialog owner;

	PreviewReturnListener(ImagePreviewDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.dismiss();
	}
}
