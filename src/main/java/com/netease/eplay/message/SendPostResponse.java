/*
 * Reads Ret into code and PostID into postId; missing keys give 0, while invalid JSON keeps code
 * at -1.
 */
package com.netease.eplay.message;

import com.netease.eplay.core.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发帖结果：code 0 为成功，postId 为新帖的 id。
 */
public class SendPostResponse extends Message {
	public static final int TYPE_CODE = 12;

	public int code = -1;
	public long postId;

	public SendPostResponse(String content) {
		try {
			JSONObject root = new JSONObject(content);
			code = root.optInt("Ret", 0);
			postId = root.optLong("PostID");
		} catch (JSONException e) {
			Logger.error(e);
		}
	}

	@Override
	public int getTypeCode() {
		return TYPE_CODE;
	}
}
