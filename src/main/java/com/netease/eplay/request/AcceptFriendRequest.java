/*
 * Accepts one user's friend request; the body is the base JSON plus that user's id under "UID".
 */
package com.netease.eplay.request;

import com.netease.eplay.message.FriendRequestAction;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接受一个好友请求（回复 23 FriendRequestAction）。
 */
public class AcceptFriendRequest extends Request {
	private final int userId;

	public AcceptFriendRequest(int userId) {
		// Accept, block and ignore all share this reply type.
		super(FriendRequestAction.TYPE_CODE);
		this.userId = userId;
	}

	@Override
	public JSONObject toJson() throws JSONException {
		return super.toJson().put("UID", userId);
	}
}
