/*
 * Reads the remaining Requests list and an optional User object, for which Json.friend returns
 * null when it is absent.
 */
package com.netease.eplay.message;

import com.netease.eplay.core.Logger;
import com.netease.eplay.content.Friend;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理好友请求的结果：余下的请求，及接受时的新好友 user（否则为 null）。
 */
public class FriendRequestAction extends Message {
	public static final int TYPE_CODE = 23;

	public ArrayList requests;
	public Friend user;

	public FriendRequestAction(String content) {
		try {
			JSONObject root = new JSONObject(content);
			// If Requests holds a malformed entry, the exception also skips the User parse,
			// leaving both fields null.
			requests = Json.list(root.optJSONArray("Requests"), Json.FRIEND);
			user = Json.friend(root.optJSONObject("User"));
		} catch (JSONException e) {
			Logger.error(e);
		}
	}

	@Override
	public int getTypeCode() {
		return TYPE_CODE;
	}
}
