/*
 * Holds one of the string resource ids below and resolves it to text only when getDescription() is
 * called.
 */
package com.netease.eplay.image.upload;

import com.netease.eplay.R;
import com.netease.eplay.callback.ItemInfo;
import com.netease.eplay.util.ResourceUtil;

/**
 * Why an upload failed, in words for the user.
 */
public class UploadError implements ItemInfo {

	/**
	 * Each constant is a string resource id; ImageUploader picks one according to the step of the
	 * upload that failed.
	 */
	static final int INVALID_PARA = R.string.etoast_upload_image_failed_invalid_para;
	static final int NO_IMAGE = R.string.etoast_upload_image_failed_no_image;
	static final int INVALID_IMAGE = R.string.etoast_upload_image_failed_invalid_image;
	static final int NETWORK_ERROR = R.string.etoast_upload_image_failed_network_error;
	static final int SERVER_ERROR = R.string.etoast_upload_image_failed_server_error;
	static final int IMAGE_ID_ERROR = R.string.etoast_upload_image_failed_image_id_error;
	static final int UNKNOWN_ERROR = R.string.etoast_upload_image_failed_unknown_error;

	private final int messageRes;

	UploadError(int messageRes) {
		this.messageRes = messageRes;
	}

	@Override
	public String getDescription() {
		// Looked up on each call, so the text follows the resources in effect at that moment.
		return ResourceUtil.getString(messageRes);
	}
}
