/*
 * Turns a JSON reply into a result code and, on success, a UserInfo. A missing Ret counts as
 * success (0). If a required field is then missing, resultCode stays 0 while userInfo stays null.
 */
package com.netease.eplay.message;

import com.netease.eplay.core.Logger;
import com.netease.eplay.content.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoResponse extends Message {
	/**
	 * 消息类型号，用于解析时区分消息类型。
	 */
	public static final int TYPE_CODE = 18;

	public UserInfo userInfo;
	
	/**
	 * resultCode == 0 表示成功。
	 */
	public int resultCode;

	public UserInfoResponse(String content) {
		// Stays -1 only when the text cannot be parsed as JSON at all.
		resultCode = -1;
		try {
			JSONObject root = new JSONObject(content);
			resultCode = root.optInt("Ret", 0);
			if (resultCode == 0) {
				UserInfo info = new UserInfo();
				info.name = root.getString("Name");
				info.userPhoto = root.optString("UserPhoto", "");
				info.sex = root.getInt("Sex");
				info.talkCount = root.getInt("TalkCount");
				info.likeCount = root.getInt("LikeCount");
				info.uid = root.getInt("CheckUID");
				userInfo = info;
			}
		} catch (JSONException e) {
			Logger.error(e);
		}
	}

	@Override
	public int getTypeCode() {
		return TYPE_CODE;
	}
}
