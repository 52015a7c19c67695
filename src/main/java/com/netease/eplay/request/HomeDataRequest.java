/*
 * Fetches home page data, passing the caller's version stamp as a long under "Timestamp"; deciding
 * whether it is current is left to the reply.
 */
package com.netease.eplay.request;

import com.netease.eplay.message.HomeDataResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页数据；timestamp 为缓存的版本，未变化时回复的 resultCode 非 0（回复 41 HomeDataResult）。
 */
public class HomeDataRequest extends Request {
	private final long timestamp;

	public HomeDataRequest(long timestamp) {
		super(HomeDataResult.TYPE_CODE);
		this.timestamp = timestamp;
	}

	@Override
	public JSONObject toJson() throws JSONException {
		return super.toJson().put("Timestamp", timestamp);
	}
}
