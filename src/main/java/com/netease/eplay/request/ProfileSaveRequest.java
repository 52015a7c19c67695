/*
 * Saves profile edits, sending only the fields that carry a change.
 */
package com.netease.eplay.request;

import com.netease.eplay.content.ProfileEditInfo;
import com.netease.eplay.message.ResponseMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 保存资料修改，未修改的项不发送（回复 11 ResponseMessage）。
 */
public class ProfileSaveRequest extends Request {
	private final ProfileEditInfo info;

	public ProfileSaveRequest(ProfileEditInfo info) {
		super(ResponseMessage.TYPE_CODE);
		this.info = info;
	}

	@Override
	public JSONObject toJson() throws JSONException {
		// putOpt skips null values, so a null nickname, phone, email or photo url adds no key.
		JSONObject json = super.toJson().putOpt("Name", info.nickname).putOpt("PhoneNumber", info.phone)
				.putOpt("Email", info.email).putOpt("UserPhoto", info.photoUrl);
		// -1 marks an unchanged sex; any other value, including 0, is sent.
		if (info.sex != -1) {
			json.put("Sex", info.sex);
		}
		// 0 means no new photo; any other photoTime goes out under "PhotoHashInt".
		if (info.photoTime != 0) {
			json.put("PhotoHashInt", info.photoTime);
		}
		return json;
	}
}
