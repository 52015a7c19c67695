package com.netease.eplay.dialog;

import com.netease.eplay.callback.LayoutChangeListener;

/**
 * Keeps the panel's keyboardShown in step with the soft keyboard, as AppConfig reports it.
 */
class SoftInputListener implements LayoutChangeListener {
	final EplayPanelDialog panel;

	SoftInputListener(EplayPanelDialog panel) {
		this.panel = panel;
	}

	@Override
	public void onLayoutChanged(boolean isSoftInputVisible, int softInputHeight) {
		panel.keyboardShown = isSoftInputVisible;
	}
}
