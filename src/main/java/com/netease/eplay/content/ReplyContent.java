package com.netease.eplay.content;

import com.netease.eplay.data.FriendManager;

import java.util.ArrayList;

/**
 * A reply in a post's thread. Floors count the replies of a thread from 1.
 */
public class ReplyContent extends Content {
	public long id;
	/** What it answers: the post's id or another reply's id. */
	public long replyToId;
	public String userName;
	public String userPhoto;
	public String text;
	/** ImageContent; null or empty when the reply has none. */
	public ArrayList images;
	public int likeCount;
	public int replyCount;
	/** 0 means visible. */
	public int status;
	/** Seconds since the epoch. */
	public long releaseTime;
	public int floor;
	/** Floor of the reply it answers; 0 when it answers the post. */
	public int replyToFloor;

	public ReplyContent() {
	}

	/**
	 * A reply written here by the logged-in user.
	 */
	public ReplyContent(String content, ArrayList images, long threadId) {
		this.text = content;
		this.images = images;
		this.replyToId = threadId;
		SelfInfo self = FriendManager.getSelfInfo();
		if (self != null) {
			userId = self.uid;
			userName = self.name;
			userPhoto = self.userPhoto;
		}
		releaseTime = System.currentTimeMillis() / 1000;
	}

	/**
	 * Resets it to a reply that was just accepted: visible, released now, no likes or replies.
	 */
	public void clear() {
		status = 0;
		likeCount = 0;
		replyCount = 0;
		releaseTime = System.currentTimeMillis() / 1000;
	}

	public String getKey() {
		return id + ":" + replyCount + ":" + likeCount;
	}

	public int getFloor() {
		return floor;
	}

	public int getReplyToFloor() {
		return replyToFloor;
	}

	/** Position among the thread's replies, from 0. */
	public int getIndex() {
		return floor - 1;
	}

	/** A copy for PostCache, so later changes to this reply do not reach the cache. */
	public ReplyContent toCacheData() {
		ReplyContent copy = new ReplyContent();
		copy.userId = userId;
		copy.id = id;
		copy.replyToId = replyToId;
		copy.userName = userName;
		copy.userPhoto = userPhoto;
		copy.text = text;
		copy.images = images == null ? null : new ArrayList(images);
		copy.likeCount = likeCount;
		copy.replyCount = replyCount;
		copy.status = status;
		copy.releaseTime = releaseTime;
		copy.floor = floor;
		copy.replyToFloor = replyToFloor;
		return copy;
	}
}
