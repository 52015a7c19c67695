/*
 * Likes one post or reply by id; the id is a long sent under "ID", and no field tells the two
 * kinds apart.
 */
package com.netease.eplay.request;

import com.netease.eplay.message.ResponseMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 赞一个帖子或回复，id 在帖子与回复之间唯一（回复 11 ResponseMessage，result 0 为成功）。
 */
public class LikeRequest extends Request {
	private final long id;

	public LikeRequest(long id) {
		super(ResponseMessage.TYPE_CODE);
		this.id = id;
	}

	@Override
	public JSONObject toJson() throws JSONException {
		return super.toJson().put("ID", id);
	}
}
