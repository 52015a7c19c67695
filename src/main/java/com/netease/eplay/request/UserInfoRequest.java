/*
 * Fetches one user's profile by id under "UID"; OtherUserInfoView sends it when it is built and
 * again from its retry.
 */
package com.netease.eplay.request;

import com.netease.eplay.message.UserInfoResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户资料（回复 18 UserInfoResponse）。
 */
public class UserInfoRequest extends Request {
	private final int userId;

	public UserInfoRequest(int userId) {
		super(UserInfoResponse.TYPE_CODE);
		this.userId = userId;
	}

	@Override
	public JSONObject toJson() throws JSONException {
		return super.toJson().put("UID", userId);
	}
}
