/*
 * Uploads raw image bytes as a Base64 string under "Data", with its own fixed timeout of 30
 * seconds.
 */
package com.netease.eplay.request;

import android.util.Base64;

import com.netease.eplay.message.ResourceResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上传一张图片到资源服务器（经 ResourceConnection，回复 ResourceResponse）。
 */
public class ResourceRequest extends Request {
	private static final long TIMEOUT_MS = 30000;
	private final byte[] data;

	public ResourceRequest(byte[] data) {
		super(ResourceResponse.TYPE_CODE);
		this.data = data;
	}

	public long getTimeout() {
		return TIMEOUT_MS;
	}

	@Override
	public JSONObject toJson() throws JSONException {
		// NO_WRAP keeps the Base64 text on one line, with no newline characters inside the JSON
		// string.
		return super.toJson().put("Data", Base64.encodeToString(data, Base64.NO_WRAP));
	}
}
