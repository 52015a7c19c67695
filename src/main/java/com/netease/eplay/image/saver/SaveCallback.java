/*
 * Receives the outcome of ImageSaver.save(); exactly one of the two methods runs for each call.
 */
package com.netease.eplay.image.saver;

public interface SaveCallback {
	void onSaved();

	void onFailed(SaveError error);
}
