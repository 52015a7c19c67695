/*
 * Receives the outcome of uploading the selected images for a post of the chosen type. On success
 * it records the post on the editor and sends it with the uploaded images. On failure it shows the
 * error and hides the progress state.
 */
package com.netease.eplay.ui;

import com.netease.eplay.R;
import com.netease.eplay.content.PostContent;
import com.netease.eplay.image.upload.UploadCallback;
import com.netease.eplay.image.upload.UploadError;
import com.netease.eplay.request.SendPostRequest;

import java.util.ArrayList;

class UploadResultCallback implements UploadCallback {

	final PostTypeListener owner;
	private final int postType;

	UploadResultCallback(PostTypeListener owner, int postType) {
		super();
		this.owner = owner;
		this.postType = postType;
	}

	@Override
	public void onUploadFailed(UploadError error) {
		owner.editor.showMessage(error, owner.editor.getString(R.string.etoast_upload_image_failed));
		owner.editor.hideStates();
	}

	@Override
	public void onUploadSuccess(ArrayList uploadedImages) {
		// This must be set before sending, because the success branch of OnMessageReceived reads
		// postContent and reports failure when it is null.
		owner.editor.postContent = new PostContent(postType, owner.editor.draftContent, uploadedImages);
		// The request reuses the same type, draft text and uploaded image list as the stored
		// PostContent.
		SendPostRequest req = new SendPostRequest(postType, owner.editor.draftContent, uploadedImages);
		owner.editor.sendRequest(req);	
	}
}
