/*
 * Records that a promoted game was opened, sending its numeric id under "GameID" and its app id
 * string under "AppID".
 */
package com.netease.eplay.request;

import com.netease.eplay.message.ResponseMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 记录从首页打开了一个推荐游戏（回复 11 ResponseMessage）。
 */
public class OpenGameRequest extends Request {
	private final int gameId;
	private final String appId;

	public OpenGameRequest(int gameId, String appId) {
		super(ResponseMessage.TYPE_CODE);
		this.gameId = gameId;
		this.appId = appId;
	}

	@Override
	public JSONObject toJson() throws JSONException {
		return super.toJson().put("GameID", gameId).put("AppID", appId);
	}
}
