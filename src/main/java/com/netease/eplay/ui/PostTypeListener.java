package com.netease.eplay.ui;

import com.netease.eplay.image.upload.ImageUploader;
import com.netease.eplay.popup.DisplayCallback;

import java.util.ArrayList;

/**
 * Sending a post goes through the post-type popup: picking a type sends the post under it, after
 * its images are uploaded.
 */
class PostTypeListener implements DisplayCallback {
	final PostEditorView editor;

	PostTypeListener(PostEditorView editor) {
		this.editor = editor;
	}

	@Override
	public void onDismissed() {
	}

	@Override
	public void onTypePicked(int oldKey, int newKey, String name) {
		editor.draftContent = editor.getViewContent();
		editor.showSending();
		UploadResultCallback callback = new UploadResultCallback(this, newKey);
		if (editor.selectedImages.isEmpty()) {
			callback.onUploadSuccess(new ArrayList());
		} else {
			editor.uploader = new ImageUploader(editor.getContext(), callback);
			editor.uploader.upload(editor.selectedImages);
		}
	}

	@Override
	public void onCurrentType(int key, String name) {
	}
}
