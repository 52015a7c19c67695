/*
 * Ignores one user's friend request; the body is the base JSON plus that user's id under "UID",
 * with the same reply type as accept and block.
 */
package com.netease.eplay.request;

import com.netease.eplay.message.FriendRequestAction;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 忽略一个好友请求（回复 23 FriendRequestAction）。
 */
public class IgnoreFriendRequest extends Request {
	private final int userId;

	public IgnoreFriendRequest(int userId) {
		super(FriendRequestAction.TYPE_CODE);
		this.userId = userId;
	}

	@Override
	public JSONObject toJson() throws JSONException {
		return super.toJson().put("UID", userId);
	}
}
