package com.netease.eplay.callback;

/**
 * A window that can be hidden and shown again without being closed.
 */
public interface Toggleable {
	void showContent();

	void hideContent();
}
