/*
 * Tests the post page opened from the forum: the post and its replies in pages of ten, likes, the
 * report popup, the author link, a load failure in the foot view, and the image pager with its
 * long-press save. seed gives carol's post two uploaded images and twelve replies, eleven from bob
 * and a last one from alice whose image is missing from the server. postPage() opens the forum,
 * taps its only post, and waits for the post and the first ten replies; the foot view loads the
 * other two.
 */
package com.netease.eplay.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.netease.eplay.R;
import com.netease.eplay.cache.ReplyDraft;
import com.netease.eplay.content.ImageContent;
import com.netease.eplay.content.ReplyContent;
import com.netease.eplay.dialog.EplayPanelDialog;
import com.netease.eplay.dialog.ImagePagerDialog;
import com.netease.eplay.request.ResourceRequest;
import com.netease.eplay.request.SendReplyRequest;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PostsPostPageTest extends PostsBase {
	long hello;

	/**
	 * Uploads a PNG of this size as bob and pairs the returned URL with that size, so the post
	 * carries images the pager can load.
	 */
	private ImageContent upload(int width, int height) throws Exception {
		String url = act(bob, new ResourceRequest(png(width, height))).getString("Url");
		return new ImageContent(url, width, height);
	}

	@Override
	void seed() throws Exception {
		hello = post(carol, 1, "Hello, who plays tonight?", new ArrayList(Arrays.asList(upload(40, 30), upload(50, 20))));
		for (int i = 1; i <= 11; i++) {
			reply(bob, hello, hello, "Reply number " + i);
		}
		// Sent straight to the server, so alice's reply is the twelfth and last.
		server.act(alice, new SendReplyRequest(hello, (int) hello, "Mine, with an image gone", lostImages(1)).toJson());
	}

	/** The post page, opened from the forum list. */
	private PostContentView postPage() {
		PostListView list = (PostListView) open(EplayPanelDialog.TAB_BBS);
		waitUntil(() -> list.normalPosts.size() == 1);
		// Row 0 is the only post in forum 1.
		tapRow((ListView) list.findViewById(R.id.listView1), 0);
		PostContentView post = (PostContentView) page();
		waitUntil(() -> post.post != null && post.replies.size() == 10);
		return post;
	}

	@Test
	public void postRepliesMoreRepliesLikesReportAndAuthor() {
		// a reply sent from another post's page comes back after the user left that page
		ReplyDraft.recordSentReply(new ReplyContent("Elsewhere", null, 9));
		PostContentView page = postPage();
		// Row 0 is the post itself, and reply rows follow from row 1.
		View post = shown(page, 0);
		assertEquals("Hello, who plays tonight?", text(post, R.id.textContent));
		// The first reply still follows the post, so the reply recorded for post 9 is not put into
		// this page.
		assertEquals("Reply number 1", text(shown(page, 1), R.id.textContent));

		((View) page.findViewById(R.id.textViewInFootView).getParent()).performClick();
		waitUntil(() -> page.replies.size() == 12);

		// a like counts once, on the post and on a reply
		post.findViewById(R.id.likeView).performClick();
		waitUntil(() -> text(post, R.id.likeView).equals("1"));
		// A second tap on the post's like leaves its count at 1.
		post.findViewById(R.id.likeView).performClick();
		View reply = shown(page, 1);
		reply.findViewById(R.id.likeView).performClick();
		waitUntil(() -> ((ReplyContent) page.replies.get(0)).likeCount == 1);
		assertEquals(1, page.post.likeCount);
		assertEquals("1", text(post, R.id.likeView));

		post.findViewById(R.id.showReportView).performClick();
		// The report menu is the latest popup shown.
		PopupWindow report = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		report.getContentView().findViewById(R.id.reportButton).performClick();
		assertEquals(str(R.string.etoast_post_report_success), toast());

		post.findViewById(R.id.textUserName).performClick();
		assertTrue(page() instanceof OtherUserInfoView);
	}

	@Test
	public void aPageThatFailsToLoadIsOfferedAgain() {
		PostContentView page = postPage();
		server.stop();
		waitUntil(PanelBase::disconnected);
		((View) page.findViewById(R.id.textViewInFootView).getParent()).performClick();
		later(11000); // past the wait for an answer, should the send itself not fail at once
		// The foot view then shows the load-failed text, offering the load again.
		waitUntil(() -> text(page, R.id.textViewInFootView).equals(str(R.string.etext_load_failed)));
	}

	/** A long press on the image the pager shows, then the save button of the popup it opens. */
	private static void longPressAndSave(ImagePagerDialog pager) {
		// The image view sits two levels under the ViewPager.
		ViewPager pages = (ViewPager) pager.findViewById(R.id.image).getParent().getParent();
		View shown = pages.getChildAt(0);
		for (int i = 0; i < pages.getChildCount(); i++) {
			// The child whose left edge equals the scroll position is the page on screen.
			if (pages.getChildAt(i).getLeft() == pages.getScrollX()) {
				shown = pages.getChildAt(i);
			}
		}
		long t = SystemClock.uptimeMillis();
		shown.findViewById(R.id.image).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
		// Two seconds without ACTION_UP pass the long-press timeout, which opens the save popup.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		PopupWindow save = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(save.isShowing());
		save.getContentView().findViewById(R.id.save).performClick();
	}

	@Test
	public void pagerShowsThePostsImagesAndSavesTheOneShown() {
		// Saving needs external storage reported as mounted.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		PostContentView page = postPage();
		((ViewGroup) shown(page, 0).findViewById(R.id.layoutImages)).getChildAt(0).performClick();
		idle();
		ImagePagerDialog pager = (ImagePagerDialog) ShadowDialog.getLatestDialog();
		ViewPager pages = (ViewPager) pager.findViewById(R.id.image).getParent().getParent();
		// Both post images are in the pager, and it starts at the first.
		assertEquals(2, pages.getAdapter().getCount());
		assertEquals(0, pages.getCurrentItem());
		pages.setCurrentItem(1); // a swipe to the second image
		// Both pages must finish loading before the save.
		waitUntil(() -> pages.getChildCount() == 2 && pages.getChildAt(0).findViewById(R.id.loading).getVisibility() == View.GONE
				&& pages.getChildAt(1).findViewById(R.id.loading).getVisibility() == View.GONE);

		longPressAndSave(pager);
		waitUntil(() -> toast().equals(str(R.string.etoast_save_image_success)));
		File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "eplay");
		// The eplay folder under Pictures holds just one file, 1.jpg.
		assertEquals(Arrays.asList("1.jpg"), Arrays.asList(saved.list()));
		pager.dismiss();

		// alice's own reply, whose image is gone from the server: nothing loads, so nothing is saved
		((View) page.findViewById(R.id.textViewInFootView).getParent()).performClick();
		waitUntil(() -> page.replies.size() == 12);
		// Row 12 is alice's reply, the last one after the post at row 0.
		row(page, 12).findViewById(R.id.replyImageView).performClick();
		idle();
		ImagePagerDialog lost = (ImagePagerDialog) ShadowDialog.getLatestDialog();
		waitUntil(() -> toast().equals(str(R.string.etoast_download_image_failed)));
		longPressAndSave(lost);
		waitUntil(() -> toast().equals(str(R.string.etoast_save_image_failed_title) + str(R.string.etoast_save_image_failed_null_image)));
		// The failed save writes nothing: the folder still holds one file.
		assertEquals(1, saved.list().length);
	}
}
