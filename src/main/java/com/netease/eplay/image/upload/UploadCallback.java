package com.netease.eplay.image.upload;

import java.util.ArrayList;

/**
 * Told on the main thread how an upload ended.
 */
public interface UploadCallback {
	void onUploadFailed(UploadError error);

	/** The uploaded images, as ImageContent, in the order given. */
	void onUploadSuccess(ArrayList uploadedImages);
}
