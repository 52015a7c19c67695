package com.netease.eplay.core;

import com.netease.eplay.callback.LoginStateListener;
import com.netease.eplay.content.SelfInfo;
import com.netease.eplay.data.FriendManager;

import java.util.ArrayList;

/**
 * The login state. The SDK is ready once the login has finished, whether or not it succeeded.
 */
public class LoginState {
	private static final LoginState instance = new LoginState();

	private final ArrayList<LoginStateListener> listeners = new ArrayList<LoginStateListener>();
	private boolean ready;
	private boolean loggedIn;

	public static LoginState getInstance() {
		return instance;
	}

	public synchronized boolean isReady() {
		return ready;
	}

	public synchronized boolean isLoggedIn() {
		return loggedIn;
	}

	/**
	 * Ends the login with the user's self info, or with null when it failed, and tells the
	 * listeners. Call it on the main thread.
	 */
	public void setLoggedIn(SelfInfo self) {
		ArrayList<LoginStateListener> copy;
		synchronized (this) {
			FriendManager.setSelfInfo(self);
			loggedIn = self != null;
			ready = true;
			copy = new ArrayList<LoginStateListener>(listeners);
		}
		for (LoginStateListener l : copy) {
			l.onLoginStateChanged(self != null);
		}
	}

	public synchronized void addListener(LoginStateListener l) {
		if (l != null && !listeners.contains(l)) {
			listeners.add(l);
		}
	}

	public synchronized void removeListener(LoginStateListener l) {
		listeners.remove(l);
	}
}
