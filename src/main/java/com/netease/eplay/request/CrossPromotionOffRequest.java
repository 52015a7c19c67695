/*
 * Has no fields, so its body is only the base JSON holding the request name.
 */
package com.netease.eplay.request;

import com.netease.eplay.message.FriendListResult;

/**
 * 关闭游戏推荐时改为推荐用户（回复 29 FriendListResult）。
 */
public class CrossPromotionOffRequest extends Request {
	public CrossPromotionOffRequest() {
		super(FriendListResult.TYPE_CODE);
	}
}
