/*
 * Parses Friends through the superclass, then parses the content a second time for the Requests
 * array, so each list is null on its own when missing or malformed.
 */
package com.netease.eplay.message;

import com.netease.eplay.core.Logger;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送：好友或好友请求有变化（登录后也推送一次），带上全部好友与等待处理的请求。
 */
public class FriendPushMessage extends FriendListMessage {
	public static final int TYPE_CODE = 22;

	public ArrayList requests;

	public FriendPushMessage(String content) {
		super(content);
		try {
			requests = Json.list(new JSONObject(content).optJSONArray("Requests"), Json.FRIEND);
		} catch (JSONException e) {
			Logger.error(e);
		}
	}

	@Override
	public int getTypeCode() {
		return TYPE_CODE;
	}
}
