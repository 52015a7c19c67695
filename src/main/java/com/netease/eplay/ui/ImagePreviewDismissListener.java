/*
 * When the image dialog closes, copies its selection back into the editor and redraws the three
 * slots. Filled slots are shown and loaded, unused ones are cleared and hidden, and the count text
 * is refreshed.
 */
package com.netease.eplay.ui;

import android.content.DialogInterface;
import android.net.Uri;
import android.view.View;

import com.netease.eplay.image.loader.ImageLoader;

class ImagePreviewDismissListener implements DialogInterface.OnDismissListener {
	
	final PostEditorView editor;

	ImagePreviewDismissListener(PostEditorView editor) {
		super();
		this.editor = editor;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		editor.selectedImages = editor.imagePreviewDialog.getSelectedImages();				
		// The list may hold more than three entries, but only the first three get slots; for
		// example, five selections give imageCount 3.
		editor.imageCount = editor.selectedImages.size() > 3 ? 3 : editor.selectedImages.size();
		for (int i = 0; i < editor.imageCount; ++i) {
			editor.imageFrames[i].setVisibility(View.VISIBLE);
			ImageLoader.load(14, ((Uri) editor.selectedImages.get(i)).toString(), editor.imageViews[i]);
		}
		// The add button is hidden only when all slots are filled; this listener never shows it
		// again.
		if (editor.imageCount == 3) {
			editor.addImageButton.setVisibility(View.GONE);	
		}
		for (int i = editor.imageCount; i < 3; ++i) { 
			editor.imageViews[i].setImageBitmap(null);
			editor.imageFrames[i].setVisibility(View.GONE);
		}
		editor.updateImageCountText();
	}
}
