/*
 * Finishes an avatar upload. On failure it shows a toast and clears the status panel; on success
 * it stores the uploaded URL in the owner's edit info and sends a profile save request.
 */
package com.netease.eplay.ui;

import com.netease.eplay.R;
import com.netease.eplay.content.ImageContent;
import com.netease.eplay.image.upload.UploadCallback;
import com.netease.eplay.image.upload.UploadError;
import com.netease.eplay.request.ProfileSaveRequest;

import java.util.ArrayList;

class AvatarUploadCallback implements UploadCallback {
	final UserInfoEditView owner;
	
	AvatarUploadCallback(UserInfoEditView owner) {
		this.owner = owner;
	}

	@Override
	public void onUploadFailed(UploadError e) {
		owner.showMessage(e,
				owner.getString(R.string.etoast_upload_image_failed));
		owner.hideStates();
	}

	@Override
	public void onUploadSuccess(ArrayList uploadedImages) {
		// The list must hold at least one ImageContent; only the first entry is used.
		owner.editInfo.photoUrl = ((ImageContent)uploadedImages.get(0)).url;
		ProfileSaveRequest req = new ProfileSaveRequest(owner.editInfo);
		owner.sendRequest(req);
	}
}
