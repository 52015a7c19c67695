/*
 * Parses Posts through the superclass and TopPosts from a second parse of the same content, so
 * either list can be null on its own when missing or malformed.
 */
package com.netease.eplay.message;

import com.netease.eplay.core.Logger;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 版块帖子列表：置顶帖与普通帖（PostContent）。
 */
public class PostListResponse extends PostListMessage {
	public static final int TYPE_CODE = 13;

	public ArrayList topPosts;

	public PostListResponse(String content) {
		super(content);
		try {
			topPosts = Json.list(new JSONObject(content).optJSONArray("TopPosts"), Json.POST);
		} catch (JSONException e) {
			Logger.error(e);
		}
	}

	@Override
	public int getTypeCode() {
		return TYPE_CODE;
	}
}
