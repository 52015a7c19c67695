/*
 * Base of every request: each subclass fixes a reply type code in its constructor and extends
 * toJson, which starts from an object holding only the "Request" name.
 */
package com.netease.eplay.request;

import com.netease.eplay.content.ImageContent;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发往服务器的请求。类型号也是回复消息的 tag；正文是 JSON，"Request" 键写请求名。
 */
public abstract class Request {
	private final int type;

	protected Request(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}

	public String getName() {
		// The simple class name is the wire name, so renaming a subclass changes what is sent.
		return getClass().getSimpleName();
	}

	public JSONObject toJson() throws JSONException {
		return new JSONObject().put("Request", getName());
	}

	/** 已上传图片（ImageContent）的地址与尺寸。 */
	static JSONArray images(ArrayList images) throws JSONException {
		JSONArray a = new JSONArray();
		// A null list gives an empty array, so callers may pass null images.
		for (int i = 0; images != null && i < images.size(); i++) {
			// Each element must be an ImageContent with a size set; any other element throws
			// ClassCastException.
			ImageContent image = (ImageContent) images.get(i);
			a.put(new JSONObject().put("Url", image.url).put("Width", image.size.getWidth())
					.put("Height", image.size.getHeight()));
		}
		return a;
	}
}
