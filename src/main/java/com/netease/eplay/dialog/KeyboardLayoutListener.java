package com.netease.eplay.dialog;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.netease.eplay.core.AppConfig;

/**
 * Tells AppConfig's layout listeners (the panel's among them) when the soft keyboard shows or
 * hides: the keyboard then takes the bottom of the window's visible frame.
 */
class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final EplayPanelDialog panel;
	final View root;

	KeyboardLayoutListener(EplayPanelDialog panel, View root) {
		this.panel = panel;
		this.root = root;
	}

	@Override
	public void onGlobalLayout() {
		Rect frame = new Rect();
		root.getWindowVisibleDisplayFrame(frame);
		int height = root.getRootView().getHeight();
		int keyboard = height - frame.bottom;
		boolean visible = keyboard > height / 4;
		if (visible != panel.keyboardShown) {
			AppConfig.getInstance().notifyLayoutChanged(visible, visible ? keyboard : 0);
		}
	}
}
