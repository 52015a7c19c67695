/*
 * Records a refusal on the first-login dialog, then closes it.
 */
package com.netease.eplay.dialog;

import android.view.View;

/**
 * The left button declines editing the profile.
 */
class LoginLeftButtonListener implements View.OnClickListener {

	final FirstLoginDialog dialog;

	LoginLeftButtonListener(FirstLoginDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Set before dismiss, so a dismiss listener reading isConfirmed sees this answer.
		dialog.confirmed = false;
		dialog.dismiss();
	}
}
