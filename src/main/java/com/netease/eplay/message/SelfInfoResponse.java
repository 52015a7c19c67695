/*
 * Turns a JSON reply into a SelfInfo and a game type. GameID only sets gameType. Name, UID and Sex
 * are required, and the other fields fall back to an empty string or zero. If parsing fails or a
 * required field is missing, the error is logged and selfInfo stays null, though gameType may
 * already be set.
 */
package com.netease.eplay.message;

import com.netease.eplay.config.GameType;
import com.netease.eplay.core.Logger;
import com.netease.eplay.content.SelfInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class SelfInfoResponse extends Message {
	/**
	 * 消息类型号，用于解析时区分消息类型。
	 */
	public static final int TYPE_CODE = 10;

	public SelfInfo selfInfo;
	
	/**
	 * 根据返回内容中是否含有 GameID 区分的类型。
	 */
	public int gameType;

	public SelfInfoResponse(String content) {
		try {
			JSONObject root = new JSONObject(content);
			if (root.has("GameID")) {
				gameType = GameType.GAME_ID;
			} else {
				gameType = GameType.NON_GAME_ID;
			}
			SelfInfo info = new SelfInfo();
			info.name = root.getString("Name");
			info.uid = root.getInt("UID");
			info.sex = root.getInt("Sex");
			info.userPhoto = root.optString("UserPhoto", "");
			info.photoHash = root.optInt("PhotoHashInt", 0);
			info.likeCount = root.optInt("LikeCount", 0);
			info.talkCount = root.optInt("TalkCount", 0);
			info.blockTime = root.optLong("BlockTime", 0);
			info.lastLoginTime = root.optLong("LastLoginTime", 0);
			info.email = root.optString("Email", "");
			info.phoneNumber = root.optString("PhoneNumber", "");
			// Assigned only after every field is read, so a failure partway through never leaves a
			// half-filled object in selfInfo.
			selfInfo = info;
		} catch (JSONException e) {
			Logger.error(e);
		}
	}

	@Override
	public int getTypeCode() {
		return TYPE_CODE;
	}

}
