/*
 * Reads the Count field from the reply's JSON; a missing field gives 0, and invalid JSON is logged
 * and also leaves count at 0.
 */
package com.netease.eplay.message;

import com.netease.eplay.core.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 未读动态数。
 */
public class CountResponse extends Message {
	public static final int TYPE_CODE = 101;

	public int count;

	public CountResponse(String content) {
		try {
			JSONObject root = new JSONObject(content);
			count = root.optInt("Count");
		} catch (JSONException e) {
			Logger.error(e);
		}
	}

	@Override
	public int getTypeCode() {
		return TYPE_CODE;
	}
}
