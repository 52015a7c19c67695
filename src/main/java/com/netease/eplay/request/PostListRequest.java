/*
 * Lists one page of posts for a forum, or for every forum when forumId is 0; both values go into
 * the body unchanged.
 */
package com.netease.eplay.request;

import com.netease.eplay.message.PostListResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 版块的帖子列表，forumId 为 0 时是全部版块（回复 13 PostListResponse）。
 */
public class PostListRequest extends Request {
	private final int forumId;
	private final int page;

	public PostListRequest(int forumId, int page) {
		super(PostListResponse.TYPE_CODE);
		this.forumId = forumId;
		this.page = page;
	}

	@Override
	public JSONObject toJson() throws JSONException {
		return super.toJson().put("ForumID", forumId).put("Page", page);
	}
}
