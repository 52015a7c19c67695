package com.netease.eplay.cache;

import com.netease.eplay.content.PostContent;
import com.netease.eplay.content.PostDraft;

/**
 * One slot for the post being written: the unsent draft, or once it is sent, the sent post until
 * the post list takes it. While the slot is taken the editor saves no new draft.
 */
public class DraftCache {
	/** A new post may be sent this long after the last one. */
	static final long SEND_INTERVAL_MS = 15 * 1000;

	private static PostDraft draft;
	private static PostContent sentPost;
	private static long lastSentAt;

	public static synchronized PostDraft getDraft() {
		return draft;
	}

	/** An empty draft is not kept: it would hold the slot against later drafts. */
	public static synchronized void saveDraft(PostDraft d) {
		draft = d.content.length() == 0 && d.images.isEmpty() ? null : d;
	}

	/** The post was sent: it replaces the draft and waits for the list. */
	public static synchronized void recordPost(PostContent post) {
		draft = null;
		sentPost = post;
		lastSentAt = System.currentTimeMillis();
	}

	public static synchronized boolean hasRecordedPost() {
		return sentPost != null;
	}

	/** Hands the sent post to the list once. */
	public static synchronized PostContent getRecordedPost() {
		PostContent post = sentPost;
		sentPost = null;
		return post;
	}

	public static synchronized boolean canSend() {
		return lastSentAt == 0 || System.currentTimeMillis() - lastSentAt >= SEND_INTERVAL_MS;
	}
}
