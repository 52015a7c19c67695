/*
 * Reads only Ret; a missing Ret counts as 0, so an empty object {} is read as success.
 */
package com.netease.eplay.message;

import com.netease.eplay.core.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通用结果（资料保存、赞、举报、打开游戏的回复）：result 0 为成功；JSON 无效时为 -1。
 */
public class ResponseMessage extends Message {
	public static final int TYPE_CODE = 11;

	public int result = -1;

	public ResponseMessage(String content) {
		try {
			JSONObject root = new JSONObject(content);
			result = root.optInt("Ret", 0);
		} catch (JSONException e) {
			Logger.error(e);
		}
	}

	@Override
	public int getTypeCode() {
		return TYPE_CODE;
	}
}
