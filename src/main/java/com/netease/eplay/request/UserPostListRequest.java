/*
 * Lists one page of a user's own posts; it has the same "UID" and "Page" body as the like list but
 * a different reply type.
 */
package com.netease.eplay.request;

import com.netease.eplay.message.PostListMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 某个用户发的帖子（回复 19 PostListMessage）。
 */
public class UserPostListRequest extends Request {
	private final int userId;
	private final int page;

	public UserPostListRequest(int userId, int page) {
		super(PostListMessage.TYPE_CODE);
		this.userId = userId;
		this.page = page;
	}

	@Override
	public JSONObject toJson() throws JSONException {
		return super.toJson().put("UID", userId).put("Page", page);
	}
}
