/*
 * Reuses the friend-list parsing unchanged and differs only in the type code it reports.
 */
package com.netease.eplay.message;

/**
 * 推荐的用户（Friend），与好友列表同样解析。
 */
public class FriendListResult extends FriendListMessage {
	public static final int TYPE_CODE = 29;

	public FriendListResult(String content) {
		super(content);
	}

	@Override
	public int getTypeCode() {
		return TYPE_CODE;
	}
}
