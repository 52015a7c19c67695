/*
 * Reads Ret, the Games array and Timestamp; games starts as an empty list and is never null.
 */
package com.netease.eplay.message;

import com.netease.eplay.core.Logger;
import com.netease.eplay.content.RecommendGames;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推荐游戏：resultCode 0 时有 games（RecommendGames），非 0 表示 timestamp 版本未变。
 * 原始 JSON 由 getRawData() 交给 HomeDataCache 保存，下次用它重新构造。
 */
public class RecommendResult extends Message {
	public static final int TYPE_CODE = 71;

	public int resultCode = -1;
	public ArrayList games = new ArrayList();
	public long timestamp;
	private final String content;

	public RecommendResult(String content) {
		// Kept before parsing, so getRawData() returns it even when the JSON is invalid.
		this.content = content;
		try {
			JSONObject root = new JSONObject(content);
			resultCode = root.optInt("Ret", 0);
			JSONArray a = root.optJSONArray("Games");
			for (int i = 0; a != null && i < a.length(); i++) {
				JSONObject o = a.getJSONObject(i);
				RecommendGames game = new RecommendGames();
				// ID is required; an entry without it ends the loop, keeps the games added so far
				// and skips Timestamp, which stays 0.
				game.id = o.getInt("ID");
				game.iconUrl = o.optString("IconUrl", "");
				game.url = o.optString("Url", "");
				games.add(game);
			}
			timestamp = root.optLong("Timestamp");
		} catch (JSONException e) {
			Logger.error(e);
		}
	}

	public String getRawData() {
		return content;
	}

	@Override
	public int getTypeCode() {
		return TYPE_CODE;
	}
}
