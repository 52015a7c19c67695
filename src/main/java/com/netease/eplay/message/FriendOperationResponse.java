/*
 * Reads Ret and Name from the reply's JSON. Invalid JSON is logged and leaves resultCode at -1 and
 * userName null; a missing Name also gives null.
 */
package com.netease.eplay.message;

import com.netease.eplay.core.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 按昵称查找用户的结果：resultCode 0 找到，19 不存在。
 */
public class FriendOperationResponse extends Message {
	public static final int TYPE_CODE = 31;

	public int resultCode = -1;
	public String userName;

	public FriendOperationResponse(String content) {
		try {
			JSONObject root = new JSONObject(content);
			resultCode = root.optInt("Ret", 0);
			userName = root.optString("Name", null);
		} catch (JSONException e) {
			Logger.error(e);
		}
	}

	@Override
	public int getTypeCode() {
		return TYPE_CODE;
	}
}
