/*
 * Records an acceptance on the first-login dialog, then closes it.
 */
package com.netease.eplay.dialog;

import android.view.View;

/**
 * The right button accepts editing the profile.
 */
class LoginRightButtonListener implements View.OnClickListener {

	final FirstLoginDialog dialog;

	LoginRightButtonListener(FirstLoginDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Set before dismiss, so a dismiss listener reading isConfirmed sees this answer.
		dialog.confirmed = true;
		dialog.dismiss();
	}
}
