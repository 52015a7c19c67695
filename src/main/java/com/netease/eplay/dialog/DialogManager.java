/*
 * Holds, in one lazily created instance, the list of SDK dialogs currently registered.
 */
package com.netease.eplay.dialog;

import java.util.ArrayList;

/**
 * Keeps the SDK's dialogs that are showing, from show to stop.
 */
public class DialogManager {

	private static DialogManager instance;

	private final ArrayList<EplayDialog> dialogs = new ArrayList<EplayDialog>();

	public static synchronized DialogManager getInstance() {
		if (instance == null) {
			instance = new DialogManager();
		}
		return instance;
	}

	public void register(EplayDialog dialog) {
		// A dialog is listed at most once, so a single unregister removes it.
		if (!dialogs.contains(dialog)) {
			dialogs.add(dialog);
		}
	}

	public void unregister(EplayDialog dialog) {
		dialogs.remove(dialog);
	}
}
