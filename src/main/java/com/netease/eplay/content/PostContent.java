package com.netease.eplay.content;

import com.netease.eplay.data.FriendManager;

import java.util.ArrayList;

/**
 * A forum post. Posts are ordered newest first by postId, and one postId is one post.
 */
public class PostContent extends Content implements Comparable {
	private static long lastLocalId;

	public long postId;
	/** The forum (post type) it was posted in. */
	public int forumId;
	/** Sent back as the second argument of SendReplyRequest when replying. */
	public int sectionId;
	public String userName;
	public String avatarUrl;
	public String title;
	public String content;
	/** ImageContent; never null. */
	public ArrayList images;
	public int replyCount;
	public int likeCount;
	public int readCount;
	/** Seconds since the epoch. */
	public long time;
	public long lastReplyTime;
	/** 0 means visible. */
	public int status;
	/** Set by prepare() on a post built here, before the server has given it a postId. */
	public long localId;
	public long sentPostId;

	public PostContent() {
		images = new ArrayList();
	}

	public PostContent(int postType, String text, ArrayList images) {
		this.forumId = postType;
		this.content = text;
		this.images = images != null ? images : new ArrayList();
	}

	/**
	 * Makes a post built here ready to show: the author is the logged-in user, the times are now
	 * and it gets a new local id.
	 */
	public void prepare() {
		SelfInfo self = FriendManager.getSelfInfo();
		if (self != null) {
			userId = self.uid;
			userName = self.name;
			avatarUrl = self.userPhoto;
		}
		time = System.currentTimeMillis() / 1000;
		lastReplyTime = time;
		synchronized (PostContent.class) {
			localId = ++lastLocalId;
		}
	}

	/**
	 * Changes whenever something that a row shows changes, so a row bound to the same key is
	 * still current.
	 */
	public String getKey() {
		return postId + ":" + replyCount + ":" + likeCount + ":" + readCount + ":" + lastReplyTime;
	}

	@Override
	public int compareTo(Object o) {
		return Long.compare(((PostContent) o).postId, postId);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof PostContent && ((PostContent) o).postId == postId;
	}

	@Override
	public int hashCode() {
		return (int) (postId ^ (postId >>> 32));
	}
}
