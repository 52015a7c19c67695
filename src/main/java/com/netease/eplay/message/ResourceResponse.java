/*
 * Reads Ret and Url from the upload reply; invalid JSON leaves resultCode -1 and url null, which
 * ImageUploader reports as a server error.
 */
package com.netease.eplay.message;

import com.netease.eplay.core.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上传结果：resultCode 0 为成功，url 为图片地址。
 */
public class ResourceResponse extends Message {
	public static final int TYPE_CODE = 60;

	public int resultCode = -1;
	public String url;

	public ResourceResponse(String content) {
		try {
			JSONObject root = new JSONObject(content);
			resultCode = root.optInt("Ret", 0);
			url = root.optString("Url", null);
		} catch (JSONException e) {
			Logger.error(e);
		}
	}

	@Override
	public int getTypeCode() {
		return TYPE_CODE;
	}
}
