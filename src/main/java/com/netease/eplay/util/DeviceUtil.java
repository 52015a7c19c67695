/*
 * Reads the current resource configuration to sort the screen by size class and orientation.
 */
package com.netease.eplay.util;

import android.content.Context;
import android.content.res.Configuration;

public class DeviceUtil {

	/** Large and extra-large screens get the tablet layouts. */
	public static boolean isTablet(Context context) {
		// The mask keeps only the size bits of screenLayout. An extra-large screen gives
		// SCREENLAYOUT_SIZE_XLARGE, which is above LARGE, so it counts as a tablet.
		int size = context.getResources().getConfiguration().screenLayout
				& Configuration.SCREENLAYOUT_SIZE_MASK;
		return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	public static boolean isLandscape(Context context) {
		return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
	}
}
