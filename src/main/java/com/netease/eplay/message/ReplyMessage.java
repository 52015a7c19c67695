/*
 * Reads Ret and ReplyID from the reply's JSON; a missing Ret counts as 0, so resultCode is -1 only
 * when the JSON is invalid, and replyId then stays 0.
 */
package com.netease.eplay.message;

import com.netease.eplay.core.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 回复结果：resultCode 0 为成功，replyId 为新回复的 id。
 */
public class ReplyMessage extends Message {
	public static final int TYPE_CODE = 14;

	public int resultCode = -1;
	public long replyId;

	public ReplyMessage(String content) {
		try {
			JSONObject root = new JSONObject(content);
			resultCode = root.optInt("Ret", 0);
			replyId = root.optLong("ReplyID");
		} catch (JSONException e) {
			Logger.error(e);
		}
	}

	@Override
	public int getTypeCode() {
		return TYPE_CODE;
	}
}
