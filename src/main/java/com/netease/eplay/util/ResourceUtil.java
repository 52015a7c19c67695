package com.netease.eplay.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Hands out the game's Activity, given once by the SDK's start, and the resources read through it.
 */
public class ResourceUtil {

	private static Activity activity;

	public static void init(Activity activity) {
		ResourceUtil.activity = activity;
	}

	public static Activity getActivity() {
		return activity;
	}

	public static Context getContext() {
		return activity;
	}

	public static String getString(int id) {
		return activity.getString(id);
	}

	public static int getColor(int id) {
		return activity.getResources().getColor(id, null);
	}

	public static Drawable getDrawable(int id) {
		return activity.getResources().getDrawable(id, null);
	}

	/** A dimension in whole pixels. */
	public static int getDimension(int id) {
		return activity.getResources().getDimensionPixelSize(id);
	}
}
