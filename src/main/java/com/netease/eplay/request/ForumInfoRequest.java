/*
 * Requests one forum's info; the body is the base JSON with the forum id under "ForumID", sent as
 * given.
 */
package com.netease.eplay.request;

import com.netease.eplay.message.ForumInfoResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 版块信息（回复 40 ForumInfoResponse）。
 */
public class ForumInfoRequest extends Request {
	private final int forumId;

	public ForumInfoRequest(int forumId) {
		super(ForumInfoResponse.TYPE_CODE);
		this.forumId = forumId;
	}

	@Override
	public JSONObject toJson() throws JSONException {
		return super.toJson().put("ForumID", forumId);
	}
}
