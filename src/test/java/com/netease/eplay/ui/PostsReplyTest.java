/*
 * Drives the forum tab in a Robolectric-run panel to check replying. seed() makes two threads with
 * one reply each. postPage() taps list row 1 and waits for that post and its single reply. The
 * test then writes a draft for the post and a reply with an image to Bob's reply. back() presses
 * the panel's return image, which the draft checks rely on; the other helpers come from PostsBase.
 */
package com.netease.eplay.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;

import com.netease.eplay.R;
import com.netease.eplay.content.ImageContent;
import com.netease.eplay.content.ReplyContent;
import com.netease.eplay.dialog.EplayPanelDialog;
import com.netease.eplay.dialog.ImageSelectDialog;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PostsReplyTest extends PostsBase {
	/**
	 * Ids of Carol's opening post and of Bob's reply to it; the test later checks that answering
	 * Bob's row targets bobs.
	 */
	long hello, bobs;

	@Override
	void seed() throws Exception {
		hello = post(carol, 1, "Hello, who plays tonight?", null);
		bobs = reply(bob, hello, hello, "Count me in!");
		long guide = post(bob, 2, "Boss guide", null);
		// A reply on the other thread, so the opened post must still show only its own single
		// reply.
		reply(carol, guide, guide, "Thanks!"); // elsewhere, meanwhile
	}

	private PostContentView postPage() {
		PostListView list = (PostListView) open(EplayPanelDialog.TAB_BBS);
		// Both seeded posts must be listed before the tap, otherwise row 1 may not exist yet.
		waitUntil(() -> list.normalPosts.size() == 2);
		tapRow((ListView) list.findViewById(R.id.listView1), 1);
		PostContentView post = (PostContentView) page();
		// Loading is asynchronous; waiting for the post and its one reply keeps the later row
		// positions stable.
		waitUntil(() -> post.post != null && post.replies.size() == 1);
		return post;
	}

	private void back() {
		panel.findViewById(R.id.imageReturn).performClick();
	}

	@Test
	public void replyToAReplyWithAnImageShowsOnThePost() {
		PostContentView page = postPage();

		// to the post: 200 characters at most; left unsent, the text comes back
		page.findViewById(R.id.newReplyButton).performClick();
		ReplyComposeView compose = (ReplyComposeView) page();
		EditText text = (EditText) compose.findViewById(R.id.textContent);
		// 250 NUL characters turned into 'a' exceed the limit by 50, so the field keeps 200 and
		// the remaining-count label reads 0.
		text.setText(new String(new char[250]).replace('\0', 'a'));
		assertEquals(200, text.length());
		assertEquals("0", text(compose, R.id.textRemainCount));
		text.setText("I'll bring potions");
		// Leaving the composer unsent keeps the draft: reopening from the same button shows it
		// again, and an edited draft replaces the older one.
		back();
		page.findViewById(R.id.newReplyButton).performClick();
		assertEquals("I'll bring potions", text(page(), R.id.textContent));
		((EditText) page().findViewById(R.id.textContent)).setText("I'll bring potions and a map");
		back();
		page.findViewById(R.id.newReplyButton).performClick();
		assertEquals("I'll bring potions and a map", text(page(), R.id.textContent));
		back();

		// to Bob's reply, with one image (a second is refused)
		row(page, 1).findViewById(R.id.replyView).performClick();
		// Row 1 of the post page is Bob's reply; its reply button opened a composer whose threadId
		// is bobs and whose text is empty, so the post's draft is not carried over.
		compose = (ReplyComposeView) page();
		assertEquals(bobs, compose.threadId);
		assertEquals("", text(compose, R.id.textContent));
		((EditText) compose.findViewById(R.id.textContent)).setText("Me too, at nine");
		compose.findViewById(R.id.btnAddImage).performClick();
		ImageSelectDialog picker = (ImageSelectDialog) ShadowDialog.getLatestDialog();
		// Ticking a second image is refused with a toast; after confirming, the composer holds
		// exactly photo(2).
		tick(picker, 1);
		tick(picker, 2);
		assertEquals(str(R.string.etoast_image_select_exceed_num), toast());
		picker.findViewById(R.id.ok_button).performClick();
		idle();
		assertEquals(Arrays.asList(photo(2)), compose.images);
		compose.findViewById(R.id.buttonSend).performClick();
		// Sending returns to the same post page, and the wait covers its reload until it shows two
		// replies.
		waitUntil(() -> page() == page && page.replies.size() == 2);
		assertEquals(str(R.string.etoast_send_reply_success), toast());
		ReplyContent mine = (ReplyContent) page.replies.get(1);
		assertEquals("Me too, at nine", mine.text);
		assertEquals(30, ((ImageContent) mine.images.get(0)).size.getWidth());
		// Bob's reply now counts one answer, and the post counts two replies: Bob's and the new
		// one.
		assertEquals(1, ((ReplyContent) page.replies.get(0)).replyCount);
		assertEquals(2, page.post.replyCount);
		// Row 2 draws the new reply, with an image view for its picture.
		assertEquals("Me too, at nine", text(row(page, 2), R.id.textContent));
		assertTrue(row(page, 2).findViewById(R.id.replyImageView) != null);
	}
}
