package com.netease.eplay.dialog;

import android.content.DialogInterface;

/**
 * After the first-login dialog: the profile editor opens when the user accepted to revise it.
 */
class FirstLoginDismissListener implements DialogInterface.OnDismissListener {
	final EplayPanelDialog panel;

	FirstLoginDismissListener(EplayPanelDialog panel) {
		this.panel = panel;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		if (((FirstLoginDialog) dialog).isConfirmed() && panel.isShowing()) {
			Navigator.showUserInfoEdit();
		}
	}
}
