/*
 * Builds content objects from JSON objects for the message classes. list() maps each array element
 * through post(), reply() or friend() according to the kind, and post() and reply() both use
 * images() for their image arrays. Required keys are read with get methods that throw
 * JSONException, optional ones with opt methods and defaults, so one bad element aborts the whole
 * list and whatever the calling constructor parses after it.
 */
package com.netease.eplay.message;

import com.netease.eplay.content.Friend;
import com.netease.eplay.content.ImageContent;
import com.netease.eplay.content.PostContent;
import com.netease.eplay.content.ReplyContent;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 各消息共用的内容解析：帖子、回复、图片、用户。列表缺失时返回 null（图片列表除外）。
 */
final class Json {
	/**
	 * Any kind other than POST or REPLY is parsed as a friend.
	 */
	static final int POST = 0, REPLY = 1, FRIEND = 2;

	static ArrayList list(JSONArray a, int kind) throws JSONException {
		if (a == null) {
			return null;
		}
		ArrayList list = new ArrayList();
		for (int i = 0; i < a.length(); i++) {
			JSONObject o = a.getJSONObject(i);
			// getJSONObject throws for an element that is not an object, so friend() never
			// receives null here and no list element is null.
			list.add(kind == POST ? post(o) : kind == REPLY ? reply(o) : friend(o));
		}
		return list;
	}

	static PostContent post(JSONObject o) throws JSONException {
		PostContent post = new PostContent();
		// ID and UID are required; PostID is stored as sectionId and Type as forumId.
		post.postId = o.getLong("ID");
		post.sectionId = o.optInt("PostID");
		post.forumId = o.optInt("Type");
		post.userId = o.getInt("UID");
		post.userName = o.optString("Name", "");
		post.avatarUrl = o.optString("UserPhoto", "");
		post.title = o.optString("Title", "");
		post.content = o.optString("Content", "");
		post.images = images(o.optJSONArray("Images"));
		post.replyCount = o.optInt("ReplyCount");
		post.likeCount = o.optInt("LikeCount");
		post.readCount = o.optInt("ReadCount");
		post.time = o.optLong("Time");
		post.lastReplyTime = o.optLong("LastReplyTime");
		post.status = o.optInt("Status");
		return post;
	}

	static ReplyContent reply(JSONObject o) throws JSONException {
		ReplyContent reply = new ReplyContent();
		reply.id = o.getLong("ID");
		reply.replyToId = o.optLong("ReplyTo");
		reply.userId = o.getInt("UID");
		reply.userName = o.optString("Name", "");
		reply.userPhoto = o.optString("UserPhoto", "");
		reply.text = o.optString("Content", "");
		reply.images = images(o.optJSONArray("Images"));
		reply.likeCount = o.optInt("LikeCount");
		reply.replyCount = o.optInt("ReplyCount");
		reply.status = o.optInt("Status");
		reply.releaseTime = o.optLong("Time");
		reply.floor = o.optInt("Floor");
		reply.replyToFloor = o.optInt("ReplyToFloor");
		return reply;
	}

	/**
	 * Returns an empty list, never null, when the array is missing; each entry must carry a Url
	 * string.
	 */
	static ArrayList images(JSONArray a) throws JSONException {
		ArrayList list = new ArrayList();
		for (int i = 0; a != null && i < a.length(); i++) {
			JSONObject o = a.getJSONObject(i);
			list.add(new ImageContent(o.getString("Url"), o.optInt("Width"), o.optInt("Height")));
		}
		return list;
	}

	static Friend friend(JSONObject o) throws JSONException {
		// Null in gives null out, so callers can pass an optJSONObject result directly.
		if (o == null) {
			return null;
		}
		Friend friend = new Friend();
		friend.userId = o.getInt("UID");
		friend.name = o.optString("Name", "");
		friend.photoUrl = o.optString("UserPhoto", "");
		return friend;
	}
}
