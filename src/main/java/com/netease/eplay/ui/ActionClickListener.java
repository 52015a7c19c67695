/*
 * Handles a click on the edit view: a logged-in user only gets the soft keyboard closed, and
 * anyone else is sent to the login screen.
 */
package com.netease.eplay.ui;

import android.view.View;

import com.netease.eplay.core.LoginState;
import com.netease.eplay.dialog.Navigator;

class ActionClickListener implements View.OnClickListener {
	final UserInfoEditView owner;
	
	ActionClickListener(UserInfoEditView owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		if (LoginState.getInstance().isLoggedIn()) {
			owner.hideKeyboard();
			return;
		}

		Navigator.showLogin();
	}
}
