package com.netease.eplay.content;

/**
 * A post that a user liked. Newest like first; the same like twice counts once.
 */
public class UserLike implements Comparable {
	public long postId;
	public String nickname;
	public String photoUrl;
	/** Seconds since the epoch. */
	public long time;

	@Override
	public int compareTo(Object o) {
		UserLike other = (UserLike) o;
		if (time != other.time) {
			return time > other.time ? -1 : 1;
		}
		return Long.compare(other.postId, postId);
	}
}
