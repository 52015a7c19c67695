/*
 * Reads PostCount from the reply's JSON; a missing field and invalid JSON both leave postCount at
 * 0, the latter after logging.
 */
package com.netease.eplay.message;

import com.netease.eplay.core.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 版块信息：帖子总数。
 */
public class ForumInfoResponse extends Message {
	public static final int TYPE_CODE = 40;

	public int postCount;

	public ForumInfoResponse(String content) {
		try {
			JSONObject root = new JSONObject(content);
			postCount = root.optInt("PostCount");
		} catch (JSONException e) {
			Logger.error(e);
		}
	}

	@Override
	public int getTypeCode() {
		return TYPE_CODE;
	}
}
