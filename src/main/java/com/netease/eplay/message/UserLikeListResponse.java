/*
 * Builds UserLike entries from the Likes array; likes starts empty and stays non-null when the
 * array is missing or the JSON is invalid.
 */
package com.netease.eplay.message;

import com.netease.eplay.core.Logger;
import com.netease.eplay.content.UserLike;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户赞过的帖子（UserLike）。
 */
public class UserLikeListResponse extends Message {
	public static final int TYPE_CODE = 20;

	public ArrayList likes = new ArrayList();

	public UserLikeListResponse(String content) {
		try {
			JSONObject root = new JSONObject(content);
			JSONArray a = root.optJSONArray("Likes");
			for (int i = 0; a != null && i < a.length(); i++) {
				JSONObject o = a.getJSONObject(i);
				UserLike like = new UserLike();
				// PostID is required; an entry without it ends the loop and keeps only the likes
				// added before it.
				like.postId = o.getLong("PostID");
				like.nickname = o.optString("Name", "");
				like.photoUrl = o.optString("UserPhoto", "");
				like.time = o.optLong("Time");
				likes.add(like);
			}
		} catch (JSONException e) {
			Logger.error(e);
		}
	}

	@Override
	public int getTypeCode() {
		return TYPE_CODE;
	}
}
