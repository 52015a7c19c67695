/*
 * Probes a URL with one HTTP request, after checking for a network, and maps the outcome to an int
 * code. Any 2xx or 3xx status counts as OK and every other status as ABNORMAL, for example 404 or
 * 500.
 */
package com.netease.eplay.util;

import android.content.Context;

import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;

/**
 * Checks that a game's page can be reached before it is opened. Runs off the main thread.
 */
public class UrlChecker {

	public static final int OK = 0;
	public static final int NO_NETWORK = 1;
	public static final int INVALID_URL = 2;
	public static final int CONNECT_FAILED = 3;
	public static final int TIMEOUT = 4;
	public static final int ABNORMAL = 5;

	private static final int TIMEOUT_MS = 5000;

	public static int check(String url, Context context) {
		if (!NetworkUtil.isNetworkAvailable(context)) {
			return NO_NETWORK;
		}
		HttpURLConnection conn = null;
		try {
			// A URL with no valid scheme throws MalformedURLException, and one whose connection is
			// not an HttpURLConnection fails the cast; both give INVALID_URL.
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(TIMEOUT_MS);
			conn.setReadTimeout(TIMEOUT_MS);
			int code = conn.getResponseCode();
			return code >= 200 && code < 400 ? OK : ABNORMAL;
		} catch (MalformedURLException | ClassCastException e) {
			return INVALID_URL;
		} catch (SocketTimeoutException e) {
			// Caught before Exception, so a timeout is not reported as CONNECT_FAILED.
			return TIMEOUT;
		} catch (Exception e) {
			return CONNECT_FAILED;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
