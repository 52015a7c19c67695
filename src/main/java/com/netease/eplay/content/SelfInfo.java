package com.netease.eplay.content;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * The logged-in user, as SelfInfoResponse fills it.
 */
public class SelfInfo {
	private static final Pattern PHONE = Pattern.compile("\\+?[0-9]{5,20}");
	private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

	public String name;
	public int uid;
	/** 0 woman, 1 man. */
	public int sex;
	public String userPhoto;
	/** Identifies the current photo; a new photo brings a new value. */
	public int photoHash;
	public int likeCount;
	public int talkCount;
	/** Posting and replying are blocked until this time (seconds); -1 blocks for good. */
	public long blockTime;
	public long lastLoginTime;
	public String email;
	public String phoneNumber;

	public static boolean isValidNickname(String nickname) {
		return !TextUtils.isEmpty(nickname);
	}

	/** An empty phone number is allowed: the user may have none. */
	public static boolean isValidPhone(String phone) {
		return TextUtils.isEmpty(phone) || PHONE.matcher(phone).matches();
	}

	/** An empty address is allowed: the user may have none. */
	public static boolean isValidEmail(String email) {
		return TextUtils.isEmpty(email) || EMAIL.matcher(email).matches();
	}
}
