package com.netease.eplay.popup;

/**
 * Told what the post-type popup shows and what the user picks in it.
 */
public interface DisplayCallback {
	/** The popup closed. */
	void onDismissed();

	/** The user picked a type; the keys are type codes. */
	void onTypePicked(int oldKey, int newKey, String name);

	/** The current type, when the list is loaded or reset. */
	void onCurrentType(int key, String name);
}
