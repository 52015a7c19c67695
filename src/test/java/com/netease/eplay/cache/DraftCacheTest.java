/*
 * Drives the static post and reply draft caches through a draft's life: an empty save, a kept
 * draft, a send that clears it, and a one-time hand-out of what was sent. Each step relies on the
 * state the earlier ones left, so the order of calls matters.
 */
package com.netease.eplay.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.netease.eplay.content.PostContent;
import com.netease.eplay.content.PostDraft;
import com.netease.eplay.content.ReplyContent;
import com.netease.eplay.content.ReplyDraftContent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class DraftCacheTest {

	@Test
	public void postDraftComesBackUntilThePostIsSentAndTheListTakesTheSentPostOnce() {
		DraftCache.saveDraft(new PostDraft(new ArrayList(), "")); // an editor left untouched
		// An empty draft is not kept.
		assertNull(DraftCache.getDraft());
		PostDraft draft = new PostDraft(new ArrayList(), "hello");
		DraftCache.saveDraft(draft);
		assertSame(draft, DraftCache.getDraft());
		// Reading twice gives the same draft: getDraft does not use it up, unlike getRecordedPost.
		assertSame(draft, DraftCache.getDraft());

		PostContent sent = new PostContent(3, "hello", null);
		sent.prepare();
		sent.postId = 42;
		// Recording the sent post drops the draft and makes canSend false.
		DraftCache.recordPost(sent);
		assertNull(DraftCache.getDraft());
		assertFalse(DraftCache.canSend());

		assertTrue(DraftCache.hasRecordedPost());
		PostContent shown = DraftCache.getRecordedPost();
		assertSame(sent, shown);
		assertNull(DraftCache.getRecordedPost());
		assertFalse(DraftCache.hasRecordedPost());

		// the server's copy of the same post and the sent one make one row, newest first
		PostContent fromServer = new PostContent();
		fromServer.postId = 42;
		PostContent older = new PostContent();
		older.postId = 41;
		TreeSet rows = new TreeSet();
		rows.add(older);
		rows.add(fromServer);
		rows.add(shown);
		// TreeSet removes duplicates through compareTo, so the two posts with postId 42 count as
		// one, and 42 sorts before 41.
		assertEquals(2, rows.size());
		assertEquals(42, ((PostContent) rows.first()).postId);
	}

	@Test
	public void replyDraftIsDroppedOnlyBySendingToItsOwnThread() {
		ReplyDraft.save(new ReplyDraftContent(5, new ArrayList(), ""));
		assertFalse(ReplyDraft.hasDraft());
		ReplyDraftContent draft = new ReplyDraftContent(5, null, "text");
		ReplyDraft.save(draft);

		ReplyContent other = new ReplyContent("elsewhere", null, 9);
		// A reply to thread 9 leaves the draft for thread 5 in place, yet is still handed out once
		// as pending.
		ReplyDraft.recordSentReply(other);
		assertSame(draft, ReplyDraft.get());
		assertFalse(ReplyDraft.canSend());
		assertSame(other, ReplyDraft.getPending());
		assertFalse(ReplyDraft.hasPending());

		ReplyDraft.recordSentReply(new ReplyContent("text", null, 5));
		assertNull(ReplyDraft.get());
		// After the matching send, get returns null but hasDraft stays true until the pending
		// reply is taken.
		assertTrue(ReplyDraft.hasDraft());
		ReplyDraft.getPending();
		assertFalse(ReplyDraft.hasDraft());
	}
}
