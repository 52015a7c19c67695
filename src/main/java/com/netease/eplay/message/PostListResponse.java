package com.netease.eplay.message;

import com.netease.eplay.core.Logger;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 版块帖子列表：置顶帖与普通帖（PostContent）。
 */
public class PostListResponse extends Message {
	public static final int TYPE_CODE = 13;

	public ArrayList topPosts;
	public ArrayList posts;

	public PostListResponse(String content) {
		try {
			JSONObject root = new JSONObject(content);
			topPosts = Json.list(root.optJSONArray("TopPosts"), Json.POST);
			posts = Json.list(root.optJSONArray("Posts"), Json.POST);
		} catch (JSONException e) {
			Logger.error(e);
		}
	}

	@Override
	public int getTypeCode() {
		return TYPE_CODE;
	}
}
