package com.netease.eplay.content;

/**
 * A user's public profile, as UserInfoResponse fills it.
 */
public class UserInfo {
	public int uid;
	public String name;
	public String userPhoto;
	/** 0 woman, 1 man, other unknown. */
	public int sex;
	/** Number of posts. */
	public int talkCount;
	public int likeCount;
}
