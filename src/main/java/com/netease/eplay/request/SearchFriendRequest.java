/*
 * Looks up a user by nickname, sent under "Name"; unlike the other requests here, its one field is
 * public and can be read after sending.
 */
package com.netease.eplay.request;

import com.netease.eplay.message.FriendOperationResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 按昵称查找用户并向其发出好友请求（回复 31 FriendOperationResponse，找到时另有 21 AddFriendResponse）。
 */
public class SearchFriendRequest extends Request {
	public final String userName;

	public SearchFriendRequest(String userName) {
		super(FriendOperationResponse.TYPE_CODE);
		this.userName = userName;
	}

	@Override
	public JSONObject toJson() throws JSONException {
		return super.toJson().put("Name", userName);
	}
}
