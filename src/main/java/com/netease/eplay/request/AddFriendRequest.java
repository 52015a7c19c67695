/*
 * Sends friend invitations to one or more users, with their ids sent as a "UIDs" JSON array.
 */
package com.netease.eplay.request;

import com.netease.eplay.message.AddFriendResponse;

import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 向一个或多个用户发出好友请求，每个用户回复一条 21 AddFriendResponse。
 */
public class AddFriendRequest extends Request {
	/**
	 * Holds boxed ids: the single-id constructor autoboxes an int, while the collection
	 * constructor copies whatever elements it is given.
	 */
	private final ArrayList<Object> userIds = new ArrayList<Object>();

	public AddFriendRequest(int userId) {
		super(AddFriendResponse.TYPE_CODE);
		userIds.add(userId);
	}

	/** 复制一份：调用方发出请求后就清空了它的集合。 */
	public AddFriendRequest(Collection<?> userIds) {
		super(AddFriendResponse.TYPE_CODE);
		this.userIds.addAll(userIds);
	}

	@Override
	public JSONObject toJson() throws JSONException {
		// An empty list still sends "UIDs" as an empty array rather than leaving the key out.
		return super.toJson().put("UIDs", new JSONArray(userIds));
	}
}
