/*
 * Shows the post-type popup under the send button on tablets. The editor posts this with a 200 ms
 * delay, so the button's on-screen position is read when this runs rather than when send was
 * tapped.
 */
package com.netease.eplay.ui;

import android.graphics.Rect;
import android.os.Build;
import android.view.Gravity;

import com.netease.eplay.util.ScreenUtils;

class PopupShowRunnable implements Runnable {

	final PostEditorView editor;

	PopupShowRunnable(PostEditorView editor) {
		super();
		this.editor = editor;
	}

	@Override
	public void run() {

		Rect rect = new Rect();
		editor.sendButton.getGlobalVisibleRect(rect);
		// The popup's right edge lines up with the button's right edge, and its top with the
		// button's bottom.
		int x = rect.right - editor.typePopup.getWidth();
		int y = rect.bottom;

		int spaceHeight = ScreenUtils.getWindowSize().getHeight();
		int navigationBarHeight = ScreenUtils.getNavigationBarSize().getHeight();
		// The list ends above the navigation bar; for example, window 1920, bar 96 and button
		// bottom 600 give 1224.
		int limitHeight = spaceHeight - navigationBarHeight - rect.bottom;

		editor.typePopup.setMaxListHeight(limitHeight);

		if (Build.VERSION.SDK_INT >= 14) {
			editor.typePopup.showAtLocation(editor.sendButton, Gravity.TOP | Gravity.LEFT, x, y);	
		}
		else {
			editor.typePopup.showAtLocation(editor.sendButton, Gravity.TOP | Gravity.START, x, y);
		}
	}
}
