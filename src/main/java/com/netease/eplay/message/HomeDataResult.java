/*
 * Parses Ret, Banners, Posts and Timestamp from the JSON reply; a missing Ret counts as 0, so only
 * invalid JSON leaves resultCode at -1.
 */
package com.netease.eplay.message;

import com.netease.eplay.core.Logger;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页数据：resultCode 0 时有横幅帖与帖子（PostContent），非 0 表示 timestamp 版本未变。
 * 原始 JSON 由 getRawData() 交给 HomeDataCache 保存，下次用它重新构造。
 */
public class HomeDataResult extends Message {
	public static final int TYPE_CODE = 41;

	public int resultCode = -1;
	public ArrayList banners;
	public ArrayList posts;
	public long timestamp;
	private final String content;

	public HomeDataResult(String content) {
		// Stored before parsing, so getRawData() returns the content even when it is not valid
		// JSON.
		this.content = content;
		try {
			JSONObject root = new JSONObject(content);
			resultCode = root.optInt("Ret", 0);
			banners = Json.list(root.optJSONArray("Banners"), Json.POST);
			// A bad entry in Banners throws before this line, leaving posts null and timestamp 0.
			posts = Json.list(root.optJSONArray("Posts"), Json.POST);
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
