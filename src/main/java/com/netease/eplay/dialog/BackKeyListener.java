package com.netease.eplay.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * The back key closes the current page, or the panel at a tab's root page.
 */
class BackKeyListener implements DialogInterface.OnKeyListener {
	final EplayPanelDialog panel;

	BackKeyListener(EplayPanelDialog panel) {
		this.panel = panel;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return false;
		}
		// Both key events are consumed, and only the release acts.
		if (event.getAction() == KeyEvent.ACTION_UP) {
			if (Navigator.getStackSize() > 1) {
				Navigator.goBack();
			} else {
				panel.dismiss();
			}
		}
		return true;
	}
}
