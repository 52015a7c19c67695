package com.netease.eplay.message;

import com.netease.eplay.core.Logger;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推荐的用户（Friend）。
 */
public class FriendListResult extends Message {
	public static final int TYPE_CODE = 29;

	public ArrayList friends;

	public FriendListResult(String content) {
		try {
			JSONObject root = new JSONObject(content);
			friends = Json.list(root.optJSONArray("Friends"), Json.FRIEND);
		} catch (JSONException e) {
			Logger.error(e);
		}
	}

	@Override
	public int getTypeCode() {
		return TYPE_CODE;
	}
}
