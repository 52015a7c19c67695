/*
 * Asks for the friends and pending friend requests of the given user, whose id goes under "UID"
 * next to the request name.
 */
package com.netease.eplay.request;

import com.netease.eplay.message.FriendListMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 好友及好友请求列表（回复 30 FriendListMessage）。
 */
public class FriendListRequest extends Request {
	private final int userId;

	public FriendListRequest(int userId) {
		super(FriendListMessage.TYPE_CODE);
		this.userId = userId;
	}

	@Override
	public JSONObject toJson() throws JSONException {
		return super.toJson().put("UID", userId);
	}
}
