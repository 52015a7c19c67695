/*
 * Fetches a post together with one page of its replies, identified by a long post id under
 * "PostID" and the page under "Page".
 */
package com.netease.eplay.request;

import com.netease.eplay.message.PostPageMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 帖子内容及其第 page 页回复（回复 15 PostPageMessage）。
 */
public class PostContentRequest extends Request {
	private final long postId;
	private final int page;

	public PostContentRequest(long postId, int page) {
		super(PostPageMessage.TYPE_CODE);
		this.postId = postId;
		this.page = page;
	}

	@Override
	public JSONObject toJson() throws JSONException {
		return super.toJson().put("PostID", postId).put("Page", page);
	}
}
