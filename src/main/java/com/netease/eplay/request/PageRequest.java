/*
 * Asks for the unread news count; the body carries a page number under "Page" besides the request
 * name.
 */
package com.netease.eplay.request;

import com.netease.eplay.message.CountResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 未读动态数（回复 101 CountResponse）。
 */
public class PageRequest extends Request {
	private final int page;

	public PageRequest(int page) {
		super(CountResponse.TYPE_CODE);
		this.page = page;
	}

	@Override
	public JSONObject toJson() throws JSONException {
		return super.toJson().put("Page", page);
	}
}
