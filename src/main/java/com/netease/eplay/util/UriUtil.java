package com.netease.eplay.util;

/**
 * Preset photos are named by their number ("eplay_photos/12.png"), and that number is what
 * identifies the photo to the server and to the photo picker.
 */
public class UriUtil {

	/** The number in the file name, or -1 when the name holds none. */
	public static int getBucketId(String path) {
		String name = path.substring(path.lastIndexOf('/') + 1);
		int dot = name.indexOf('.');
		if (dot >= 0) {
			name = name.substring(0, dot);
		}
		try {
			return Integer.parseInt(name);
		} catch (NumberFormatException e) {
			return -1;
		}
	}
}
