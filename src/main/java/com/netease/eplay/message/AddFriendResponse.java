/*
 * Reads Ret and UID from the reply's JSON; invalid JSON is logged and leaves resultCode at -1,
 * while a missing Ret counts as 0.
 */
package com.netease.eplay.message;

import com.netease.eplay.core.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 好友请求的结果：resultCode 0 已发出，11 已是好友；用户不存在时是 errorCode 19。
 */
public class AddFriendResponse extends Message {
	public static final int TYPE_CODE = 21;

	public int resultCode = -1;
	public int userId;

	public AddFriendResponse(String content) {
		try {
			JSONObject root = new JSONObject(content);
			resultCode = root.optInt("Ret", 0);
			userId = root.optInt("UID");
		} catch (JSONException e) {
			Logger.error(e);
		}
	}

	@Override
	public int getTypeCode() {
		return TYPE_CODE;
	}
}
