/*
 * Asks for promoted games, sending the caller's timestamp unchanged as a long under "Timestamp".
 */
package com.netease.eplay.request;

import com.netease.eplay.message.RecommendResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推荐游戏；timestamp 同 HomeDataRequest（回复 71 RecommendResult）。
 */
public class CrossPromotionRequest extends Request {
	private final long timestamp;

	/**
	 * The caller supplies the value; nothing here reads or updates a cache.
	 */
	public CrossPromotionRequest(long timestamp) {
		super(RecommendResult.TYPE_CODE);
		this.timestamp = timestamp;
	}

	@Override
	public JSONObject toJson() throws JSONException {
		return super.toJson().put("Timestamp", timestamp);
	}
}
