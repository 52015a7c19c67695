package com.netease.eplay.dialog;

import android.view.View;

class SelectReturnListener implements View.OnClickListener {

	final ImageSelectDialog owner;

	SelectReturnListener(ImageSelectDialog owner) {
		this.owner = owner;
	}

	/** Closes the picker with the selection it was given. */
	@Override
	public void onClick(View v) {
		owner.cancel();
	}
}
