/*
 * Logs in with an app id and an account, both strings added to the request-name JSON.
 */
package com.netease.eplay.request;

import com.netease.eplay.message.SelfInfoResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录，账号不存在时服务器新建（回复 10 SelfInfoResponse）。
 */
public class LoginRequest extends Request {
	private final String appId;
	private final String account;

	public LoginRequest(String appId, String account) {
		super(SelfInfoResponse.TYPE_CODE);
		this.appId = appId;
		this.account = account;
	}

	@Override
	public JSONObject toJson() throws JSONException {
		// With org.json, putting a null value removes the key, so a null app id or account is left
		// out of the body.
		return super.toJson().put("AppID", appId).put("Account", account);
	}
}
