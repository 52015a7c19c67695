/*
 * Parses the Posts array into PostContent objects; posts is null when the array is missing, the
 * JSON is invalid or any entry lacks a required field.
 */
package com.netease.eplay.message;

import com.netease.eplay.core.Logger;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 某个用户发的帖子（PostContent）。
 */
public class PostListMessage extends Message {
	public static final int TYPE_CODE = 19;

	public ArrayList posts;

	public PostListMessage(String content) {
		try {
			JSONObject root = new JSONObject(content);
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
