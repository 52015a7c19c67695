/*
 * Reads the Status field from the push's JSON; a missing field or invalid JSON leaves status at 0,
 * the latter after logging.
 */
package com.netease.eplay.message;

import com.netease.eplay.core.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送：status 1 表示有新动态。
 */
public class StatusResponse extends Message {
	public static final int TYPE_CODE = 100;

	public int status;

	public StatusResponse(String content) {
		try {
			JSONObject root = new JSONObject(content);
			status = root.optInt("Status");
		} catch (JSONException e) {
			Logger.error(e);
		}
	}

	@Override
	public int getTypeCode() {
		return TYPE_CODE;
	}
}
