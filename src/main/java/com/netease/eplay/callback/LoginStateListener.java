package com.netease.eplay.callback;

/**
 * Told by AppConfig2 when the login finishes (the SDK is then ready).
 */
public interface LoginStateListener {
	void onLoginStateChanged(boolean loggedIn);
}
