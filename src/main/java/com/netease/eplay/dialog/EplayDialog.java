/*
 * Registers the dialog with DialogManager when shown and unregisters it when stopped. The
 * Toggleable pair hides the dialog and brings it back without that bookkeeping. Only hideContent
 * on a showing dialog sets hidden, so subclasses can use isHidden to tell a dialog toggled off
 * from one that is closed.
 */
package com.netease.eplay.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;

import com.netease.eplay.core.Logger;
import com.netease.eplay.callback.Toggleable;

public class EplayDialog extends Dialog implements Toggleable {

	private boolean hidden = false;

	public EplayDialog(Context context) {
		super(context);
	}

	public EplayDialog(Context context, int theme) {
		super(context, theme);
	}

	protected boolean isHidden() {
		return hidden;
	}

	/**
	 * Acts only on a dialog that hideContent hid. It calls super.show() directly, so it skips the
	 * registration done in show().
	 */
	@Override
	public void showContent() {
		if (hidden) {
			Logger.log(Log.INFO, "Eplay show");
			hidden = false;
			super.show();
		}
	}

	@Override
	public void hideContent() {
		if (this.isShowing()) {
			Logger.log(Log.INFO, "Eplay hide");
			hidden = true;
			super.hide();
		}
	}

	@Override
	protected void onStop() {
		DialogManager.getInstance().unregister(this);
		// Clearing hidden here means a later showContent does not reopen a stopped dialog.
		hidden = false;
		super.onStop();
	}

	@Override
	public void show() {
		DialogManager.getInstance().register(this);
		super.show();
	}
}
