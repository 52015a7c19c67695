/*
 * Forwards each soft-input visibility or height change to the editor's updateLayout; the editor
 * creates and registers this only on tablets.
 */
package com.netease.eplay.ui;

import com.netease.eplay.callback.LayoutChangeListener;

class EditorLayoutListener implements LayoutChangeListener {

	final PostEditorView editor;

	EditorLayoutListener(PostEditorView editor) {
		super();
		this.editor = editor;
	}

	@Override
	public void onLayoutChanged(boolean isSoftInputVisible, int softInputHeight) {
		editor.updateLayout(isSoftInputVisible, softInputHeight);	
	}
}
