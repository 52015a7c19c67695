/*
 * Writes to Android's log under one tag; the methods that take a level pass an Android log
 * priority straight through.
 */
package com.netease.eplay.core;

import android.util.Log;

/**
 * 日志输出，统一使用 "Eplay" 标签。
 */
public class Logger {
	private static final String TAG = "Eplay";

	public static void log(int level, String msg) {
		Log.println(level, TAG, msg);
	}

	public static void error(int level, String msg) {
		Log.println(level, TAG, msg);
	}

	public static void error(String msg) {
		Log.e(TAG, String.valueOf(msg));
	}

	public static void error(Throwable e) {
		// getMessage may be null; String.valueOf then logs the text "null".
		Log.e(TAG, String.valueOf(e.getMessage()), e);
	}
}
