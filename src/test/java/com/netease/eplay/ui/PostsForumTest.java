/*
 * Tests the forum list: a pinned post above a divider, paging through the foot view,
 * pull-to-refresh, the post-type menu in the title bar, and the new-post button refused to a
 * blocked player. seed gives 12 normal posts and one top post across the two types. The list loads
 * 10 at a time, newest first, so the first page runs from Chat number 11 down and the next page
 * adds Chat number 1 and the tips post. forum() opens the forum tab and waits for that first page.
 */
package com.netease.eplay.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.netease.eplay.R;
import com.netease.eplay.content.PostContent;
import com.netease.eplay.dialog.EplayPanelDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PostsForumTest extends PostsBase {
	/**
	 * Post ids from seed, both in forum 2: the pinned guide and the unpinned tips.
	 */
	long guide, tips;

	@Override
	void seed() throws Exception {
		guide = post(bob, 2, "Boss guide: dodge left", null);
		server.pin(guide);
		tips = post(bob, 2, "Map tips: the north gate", null);
		// Eleven chats after the tips post make tips the oldest normal post.
		for (int i = 1; i <= 11; i++) {
			post(carol, 1, "Chat number " + i, null);
		}
	}

	private PostListView forum() {
		PostListView list = (PostListView) open(EplayPanelDialog.TAB_BBS);
		waitUntil(() -> list.normalPosts.size() == 10 && list.topPosts.size() == 1);
		return list;
	}

	private static PostContent item(PostListView list, int position) {
		// Adapter positions count the top post and the null divider at 1.
		return (PostContent) list.adapter.getItem(position);
	}

	@Test
	public void topPostsFirstThenPagesAndPullToRefresh() throws Exception {
		PostListView list = forum();
		assertEquals(guide, item(list, 0).postId);
		assertNull(item(list, 1)); // the divider
		assertEquals("Chat number 11", item(list, 2).content);

		// the foot of the list loads the next page: the last chat and the other guide
		ListView view = (ListView) list.findViewById(R.id.listView1);
		((View) list.findViewById(R.id.textViewInFootView).getParent()).performClick();
		waitUntil(() -> list.normalPosts.size() == 12);
		// tips, posted first, ends the list at index 11.
		assertEquals(tips, ((PostContent) list.normalPosts.get(11)).postId);

		// a new post, then a pull on the list's head: it comes first
		long news = post(carol, 1, "Fresh news", null);
		// A drag from y 10 to 900, with down, move and up, pulls the head far enough to refresh.
		long t = SystemClock.uptimeMillis();
		view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		view.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 900, 0));
		view.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 900, 0));
		// The refresh replaces both pages with the first 10, the new post at adapter position 2,
		// after the top post and the divider.
		waitUntil(() -> list.normalPosts.size() == 10 && item(list, 2).postId == news);

		// the top post opens with its badge before the text
		tapRow(view, 0);
		PostContentView top = (PostContentView) page();
		waitUntil(() -> top.post != null);
		// The pinned post opens with showTopBadge set, and row 0 ends with the post text that
		// follows the badge.
		assertTrue(top.showTopBadge);
		assertTrue(text(row(top, 0), R.id.textContent).endsWith("Boss guide: dodge left"));
	}

	@Test
	public void typeMenuListsTheServersTypesAndSwitchesTheList() {
		forum();
		Button types = (Button) panel.findViewById(R.id.buttonTitleRight);
		// Once the types arrive, the button names Chat, the first type.
		waitUntil(() -> types.getText().toString().equals("Chat"));
		types.performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		ListView menu = (ListView) popup.getContentView().findViewById(R.id.listView1);
		assertTrue(popup.isShowing());
		// Two types in the menu, with Guides at position 1.
		assertEquals(2, menu.getAdapter().getCount());
		assertEquals("Guides", text(menu.getAdapter().getView(1, null, menu), R.id.textView1));
		menu.performItemClick(null, 1, 1);
		assertEquals("Guides", types.getText().toString());
		PostListView guides = (PostListView) page();
		// Forum 2 lists tips as its one normal post, with the guide on top.
		waitUntil(() -> guides.normalPosts.size() == 1 && guides.topPosts.size() == 1);
		assertEquals(tips, ((PostContent) guides.normalPosts.get(0)).postId);

		// the forum tab again lists every type; Guides, picked again, switches the list again
		panel.findViewById(R.id.homeLayout).performClick();
		panel.findViewById(R.id.bbsLayout).performClick();
		types.performClick();
		menu.performItemClick(null, 1, 1);
		assertEquals(2, ((PostListView) page()).forumId);
	}

	@Test
	public void newPostButtonOpensTheEditorUnlessForbidden() {
		PostListView list = forum();
		list.findViewById(R.id.newPostButton).performClick();
		assertTrue(page() instanceof PostEditorView);

		panel.dismiss();
		// alice is blocked on the server and logs in again before the forum opens.
		server.block(alice, -1);
		login("alice");
		list = forum();
		list.findViewById(R.id.newPostButton).performClick();
		// The editor is not pushed; a forbid toast shows instead.
		assertTrue(page() == list);
		assertEquals(str(R.string.etoast_send_post_or_reply_forbid), toast());
	}
}
