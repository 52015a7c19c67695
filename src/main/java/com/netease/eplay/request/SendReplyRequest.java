/*
 * Sends a reply to a post or reply identified by threadId, along with the enclosing post's section
 * id, the text and uploaded images.
 */
package com.netease.eplay.request;

import com.netease.eplay.message.ReplyMessage;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 回复 threadId（帖子或回复）；postId 为所在帖子的 sectionId（回复 14 ReplyMessage）。
 */
public class SendReplyRequest extends Request {
	private final long threadId;
	/**
	 * Sent under "PostID", though it holds the section id rather than a post id, and is an int
	 * where threadId is a long.
	 */
	private final int postId;
	private final String content;
	private final ArrayList images;

	public SendReplyRequest(long threadId, int postId, String content, ArrayList images) {
		super(ReplyMessage.TYPE_CODE);
		this.threadId = threadId;
		this.postId = postId;
		this.content = content;
		this.images = images;
	}

	@Override
	public JSONObject toJson() throws JSONException {
		// Images pass through Request.images, so a null list becomes an empty array.
		return super.toJson().put("ThreadID", threadId).put("PostID", postId).put("Content", content)
				.put("Images", images(images));
	}
}
