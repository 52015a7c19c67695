package com.netease.eplay.request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 赞一个帖子或回复，id 在帖子与回复之间唯一（回复 11 ResponseMessage，result 0 为成功）。
 */
public class LikeRequest extends Request {
	private final long id;

	public LikeRequest(long id) {
		super(11);
		this.id = id;
	}

	@Override
	public JSONObject toJson() throws JSONException {
		return super.toJson().put("ID", id);
	}
}
