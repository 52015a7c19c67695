/*
 * Builds MyNewsItem entries from the News array of the reply; newsList starts empty and is never
 * null, and a missing array leaves it empty.
 */
package com.netease.eplay.message;

import com.netease.eplay.core.Logger;
import com.netease.eplay.content.MyNewsItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的动态：别人对我的帖子的回复（MyNewsItem）。
 */
public class NewsListMessage extends Message {
	public static final int TYPE_CODE = 99;

	public ArrayList newsList = new ArrayList();

	public NewsListMessage(String content) {
		try {
			JSONObject root = new JSONObject(content);
			JSONArray a = root.optJSONArray("News");
			for (int i = 0; a != null && i < a.length(); i++) {
				JSONObject o = a.getJSONObject(i);
				MyNewsItem item = new MyNewsItem();
				// PostID is required; an entry without it ends the loop, and the items added
				// before it stay in the list.
				item.postId = o.getLong("PostID");
				item.postContent = o.optString("PostContent", "");
				item.replyName = o.optString("ReplyName", "");
				item.replyContent = o.optString("ReplyContent", "");
				// Json.images returns an empty list for a missing array, so both image lists of
				// each item are non-null.
				item.postImages = Json.images(o.optJSONArray("PostImages"));
				item.replyImages = Json.images(o.optJSONArray("ReplyImages"));
				newsList.add(item);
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
