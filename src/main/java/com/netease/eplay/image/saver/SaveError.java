package com.netease.eplay.image.saver;

import com.netease.eplay.util.ResourceUtil;

/**
 * Why an image was not saved; the message is the text shown to the user.
 */
public class SaveError extends Exception {

	SaveError(int messageRes) {
		super(ResourceUtil.getString(messageRes));
	}
}
