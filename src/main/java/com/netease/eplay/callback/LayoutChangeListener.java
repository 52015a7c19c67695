package com.netease.eplay.callback;

/**
 * Told by AppConfig when the soft keyboard shows or hides.
 */
public interface LayoutChangeListener {
	void onLayoutChanged(boolean isSoftInputVisible, int softInputHeight);
}
