package com.netease.eplay.callback;

/**
 * Told by LoginState when the login finishes (the SDK is then ready).
 */
public interface LoginStateListener {
	void onLoginStateChanged(boolean loggedIn);
}
