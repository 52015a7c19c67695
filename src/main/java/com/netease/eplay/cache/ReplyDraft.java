package com.netease.eplay.cache;

import com.netease.eplay.content.ReplyContent;
import com.netease.eplay.content.ReplyDraftContent;

/**
 * One slot for the reply being written: the unsent draft (for any thread), or once a reply is
 * sent, that reply until the post page takes it. While the slot is taken no new draft is saved.
 */
public class ReplyDraft {
	/** A new reply may be sent this long after the last one. */
	static final long SEND_INTERVAL_MS = 15 * 1000;

	private static ReplyDraftContent draft;
	private static ReplyContent pending;
	private static long lastSentAt;

	public static synchronized ReplyDraftContent get() {
		return draft;
	}

	/** An empty draft is not kept: it would hold the slot against later drafts. */
	public static synchronized void save(ReplyDraftContent d) {
		draft = d.content.length() == 0 && d.images.isEmpty() ? null : d;
	}

	public static synchronized boolean hasDraft() {
		return draft != null || pending != null;
	}

	/** The reply was sent: the draft it came from is dropped and the reply waits for the post page. */
	public static synchronized void recordSentReply(ReplyContent reply) {
		if (draft != null && draft.threadId == reply.replyToId) {
			draft = null;
		}
		pending = reply;
		lastSentAt = System.currentTimeMillis();
	}

	public static synchronized boolean hasPending() {
		return pending != null;
	}

	/** Hands the sent reply to the post page once. */
	public static synchronized ReplyContent getPending() {
		ReplyContent reply = pending;
		pending = null;
		return reply;
	}

	public static synchronized boolean canSend() {
		return lastSentAt == 0 || System.currentTimeMillis() - lastSentAt >= SEND_INTERVAL_MS;
	}
}
