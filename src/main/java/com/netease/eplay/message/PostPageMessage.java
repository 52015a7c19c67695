/*
 * Reads an optional Post object and the Replies array from the reply's JSON.
 */
package com.netease.eplay.message;

import com.netease.eplay.core.Logger;
import com.netease.eplay.content.PostContent;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 帖子内容（不存在时 post 为 null）及一页回复（ReplyContent）。
 */
public class PostPageMessage extends Message {
	public static final int TYPE_CODE = 15;

	public PostContent post;
	public ArrayList replies;

	public PostPageMessage(String content) {
		try {
			JSONObject root = new JSONObject(content);
			JSONObject post = root.optJSONObject("Post");
			// A Post that fails to parse throws before Replies is read, leaving both null; an
			// absent Post leaves only post null.
			this.post = post == null ? null : Json.post(post);
			replies = Json.list(root.optJSONArray("Replies"), Json.REPLY);
		} catch (JSONException e) {
			Logger.error(e);
		}
	}

	@Override
	public int getTypeCode() {
		return TYPE_CODE;
	}
}
