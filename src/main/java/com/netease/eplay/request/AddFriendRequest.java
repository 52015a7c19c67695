package com.netease.eplay.request;

import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 向一个或多个用户发出好友请求，每个用户回复一条 21 AddFriendResponse。
 */
public class AddFriendRequest extends Request {
	private final ArrayList<Object> userIds = new ArrayList<Object>();

	public AddFriendRequest(int userId) {
		super(21);
		userIds.add(userId);
	}

	/** 复制一份：调用方发出请求后就清空了它的集合。 */
	public AddFriendRequest(Collection<?> userIds) {
		super(21);
		this.userIds.addAll(userIds);
	}

	@Override
	public JSONObject toJson() throws JSONException {
		return super.toJson().put("UIDs", new JSONArray(userIds));
	}
}
