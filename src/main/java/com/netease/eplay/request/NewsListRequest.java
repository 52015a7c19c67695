/*
 * Fetches one page of the user's news, with the page number sent unchanged under "Page".
 */
package com.netease.eplay.request;

import com.netease.eplay.message.NewsListMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的动态，page 从 1 开始（回复 99 NewsListMessage）。
 */
public class NewsListRequest extends Request {
	private final int page;

	/**
	 * The retry on the news page always asks for page 1.
	 */
	public NewsListRequest(int page) {
		super(NewsListMessage.TYPE_CODE);
		this.page = page;
	}

	@Override
	public JSONObject toJson() throws JSONException {
		return super.toJson().put("Page", page);
	}
}
