/*
 * Process-wide singleton holding the settings given at start (servers, appId and feature
 * switches), the panel's current tab and the soft-keyboard listeners. Registering and notifying
 * listeners synchronize on the instance; the other setters do not.
 */
package com.netease.eplay.core;

import com.netease.eplay.callback.LayoutChangeListener;

import java.util.ArrayList;

/**
 * The SDK's settings, the tab the panel should show and the listeners for soft-keyboard changes.
 */
public class AppConfig {
	/**
	 * Created when the class loads, so getInstance needs no locking.
	 */
	private static final AppConfig instance = new AppConfig();

	/**
	 * Settings given by the game at the start.
	 */
	public static class Config {
		public String serverUrl;
		public int serverPort;
		public String resServerUrl;
		public int resServerPort;
		public boolean disableUserNameModify;
		public boolean disableEmailModify;
		public boolean disablePhoneModify;
		public boolean disableSexModify;
		public boolean disablePhotoModify;
		public boolean disableCrossPromotion;
		public boolean disableLocalPhotoSelect;
		public boolean disableToast;
	}

	private final Config config = new Config();
	private final ArrayList<LayoutChangeListener> layoutListeners = new ArrayList<LayoutChangeListener>();
	private String appId;
	private int currentTab;

	public static AppConfig getInstance() {
		return instance;
	}

	/**
	 * Returns the live Config rather than a copy, so changes to its fields are seen by every
	 * reader.
	 */
	public Config getConfig() {
		return config;
	}

	public void setServer(String host, int port) {
		config.serverUrl = host;
		config.serverPort = port;
	}

	public void setResourceServer(String host, int port) {
		config.resServerUrl = host;
		config.resServerPort = port;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public boolean isToastEnabled() {
		return !config.disableToast;
	}

	public void setCurrentTab(int tab) {
		currentTab = tab;
	}

	public synchronized void addLayoutChangeListener(LayoutChangeListener l) {
		// Null and duplicates are ignored, so a listener added twice is told only once.
		if (l != null && !layoutListeners.contains(l)) {
			layoutListeners.add(l);
		}
	}

	public synchronized void removeLayoutChangeListener(LayoutChangeListener l) {
		layoutListeners.remove(l);
	}

	/**
	 * Tells every listener that the soft keyboard was shown or hidden.
	 */
	public void notifyLayoutChanged(boolean isSoftInputVisible, int softInputHeight) {
		ArrayList<LayoutChangeListener> copy;
		synchronized (this) {
			// Copying under the lock and calling outside it lets a listener add or remove
			// listeners during its callback without a ConcurrentModificationException. It also
			// keeps the lock from being held while listener code runs.
			copy = new ArrayList<LayoutChangeListener>(layoutListeners);
		}
		for (LayoutChangeListener l : copy) {
			l.onLayoutChanged(isSoftInputVisible, softInputHeight);
		}
	}
}
