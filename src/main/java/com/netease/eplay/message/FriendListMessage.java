/*
 * Parses the Friends array into Friend objects through Json.list; friends is null when the array
 * is missing or the JSON is invalid.
 */
package com.netease.eplay.message;

import com.netease.eplay.core.Logger;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 好友列表（Friend）。
 */
public class FriendListMessage extends Message {
	public static final int TYPE_CODE = 30;

	public ArrayList friends;

	public FriendListMessage(String content) {
		try {
			JSONObject root = new JSONObject(content);
			// A malformed entry throws inside Json.list, so the assignment is skipped and friends
			// stays null.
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
