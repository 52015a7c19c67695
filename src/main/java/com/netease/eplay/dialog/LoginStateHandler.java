package com.netease.eplay.dialog;

import com.netease.eplay.callback.LoginStateListener;

/**
 * Finishes the panel's start once the login is done: the avatar and the first-login check.
 */
class LoginStateHandler implements LoginStateListener {
	final EplayPanelDialog panel;

	LoginStateHandler(EplayPanelDialog panel) {
		this.panel = panel;
	}

	@Override
	public void onLoginStateChanged(boolean loggedIn) {
		if (loggedIn && panel.isShowing()) {
			panel.loadUserAvatar();
			panel.checkFirstLogin();
		}
	}
}
