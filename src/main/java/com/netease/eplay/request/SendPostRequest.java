/*
 * Publishes a post with a type, its text and already uploaded images; Request.images turns the
 * image list into url, width and height objects.
 */
package com.netease.eplay.request;

import com.netease.eplay.message.SendPostResponse;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发帖，images 为已上传的 ImageContent（回复 12 SendPostResponse）。
 */
public class SendPostRequest extends Request {
	private final int postType;
	private final String text;
	private final ArrayList images;

	/**
	 * The list is stored as passed, not copied, so changes made before toJson runs show up in the
	 * body.
	 */
	public SendPostRequest(int postType, String text, ArrayList images) {
		super(SendPostResponse.TYPE_CODE);
		this.postType = postType;
		this.text = text;
		this.images = images;
	}

	@Override
	public JSONObject toJson() throws JSONException {
		return super.toJson().put("Type", postType).put("Content", text).put("Images", images(images));
	}
}
