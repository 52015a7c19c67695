/*
 * Lists one page of posts a user liked, sending the user id under "UID" and the page under "Page".
 */
package com.netease.eplay.request;

import com.netease.eplay.message.UserLikeListResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户赞过的帖子（回复 20 UserLikeListResponse）。
 */
public class UserLikeRequest extends Request {
	private final int userId;
	private final int page;

	public UserLikeRequest(int userId, int page) {
		super(UserLikeListResponse.TYPE_CODE);
		this.userId = userId;
		this.page = page;
	}

	@Override
	public JSONObject toJson() throws JSONException {
		return super.toJson().put("UID", userId).put("Page", page);
	}
}
