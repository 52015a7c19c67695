/*
 * Handles a tap on one image slot's delete button by removing that slot's image from the editor's
 * shared selection and reloading the later images one slot to the left, so filled slots stay
 * packed from slot 0.
 */
package com.netease.eplay.ui;

import android.net.Uri;
import android.view.View;

import com.netease.eplay.image.loader.ImageLoader;

class DeleteImageClickListener implements View.OnClickListener {

	int index;
	final PostEditorView editor;

	DeleteImageClickListener(PostEditorView editor, int i) {
		super();
		this.editor = editor;
		index = i;
	}

	@Override
	public void onClick(View v) {

		// This check runs before removal: a full list of three is about to free a slot, so the add
		// button is shown again.
		if (editor.selectedImages.size() == 3) {
			editor.addImageButton.setVisibility(View.VISIBLE);	
		}
		if (index < editor.selectedImages.size()) {
			editor.selectedImages.remove(index);						
			editor.imageCount--;
			// Example: deleting index 0 from [A, B, C] leaves [B, C], which reload into slots 0
			// and 1, and slot 2 is then cleared and hidden.
			for (int i = index; i < editor.selectedImages.size(); ++i) {
				ImageLoader.load(14, ((Uri) editor.selectedImages.get(i)).toString(), editor.imageViews[i]);
			}
			editor.imageViews[editor.selectedImages.size()].setImageBitmap(null);
			editor.imageFrames[editor.selectedImages.size()].setVisibility(View.GONE);
			editor.updateImageCountText();
		}
		else {
			// When the index is past the list's end, this slot and every later slot are cleared
			// and hidden.
			for (int j = index; j < 3; ++j) {
				editor.imageViews[j].setImageBitmap(null);
				editor.imageFrames[j].setVisibility(View.GONE);	
			}	
		}
	}
}
