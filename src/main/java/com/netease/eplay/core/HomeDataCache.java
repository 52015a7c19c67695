/*
 * Stores the raw reply text of the home and recommendation requests in a private preferences file
 * and rebuilds a result object from it on each read, and keeps a flag for each user in the same
 * file. Saves use apply, so they reach memory at once and are written to disk later.
 */
package com.netease.eplay.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.netease.eplay.message.HomeDataResult;
import com.netease.eplay.message.RecommendResult;
import com.netease.eplay.util.ResourceUtil;

/**
 * Keeps the last home and recommendation replies for the next time the home page opens, and
 * which users have seen the first-login dialog. Both outlast the process.
 */
public class HomeDataCache {
	private static final String PREFS = "eplay_home_cache";
	private static final String KEY_HOME = "home";
	private static final String KEY_RECOMMEND = "recommend";
	/**
	 * The uid is appended to this prefix, e.g. uid 42 gives the key first_login_42, one flag per
	 * user.
	 */
	private static final String KEY_FIRST_LOGIN = "first_login_";

	private static SharedPreferences prefs() {
		return ResourceUtil.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	public static HomeDataResult getHomeData() {
		String raw = prefs().getString(KEY_HOME, null);
		// Null until saveHomeData has stored something.
		return raw == null ? null : new HomeDataResult(raw);
	}

	public static void saveHomeData(String raw) {
		prefs().edit().putString(KEY_HOME, raw).apply();
	}

	public static RecommendResult getRecommendData() {
		String raw = prefs().getString(KEY_RECOMMEND, null);
		return raw == null ? null : new RecommendResult(raw);
	}

	public static void saveRecommendData(String raw) {
		prefs().edit().putString(KEY_RECOMMEND, raw).apply();
	}

	public static boolean isFirstLoginShown(int uid) {
		return prefs().getBoolean(KEY_FIRST_LOGIN + uid, false);
	}

	public static void markFirstLoginShown(int uid) {
		prefs().edit().putBoolean(KEY_FIRST_LOGIN + uid, true).apply();
	}
}
