/*
 * Drives the panel dialog under Robolectric against a server filled by seed(). Each test opens the
 * panel on a tab or mode with open(), then reads the page it shows through page() and the panel's
 * own views. Counts and texts that come from server answers are awaited with waitUntil before they
 * are asserted. Navigator keeps the stack of pages inside the panel: return and back pop it, and
 * closing the panel empties it. The first-login dialog is counted over every dialog Robolectric
 * recorded as shown in the test.
 */
package com.netease.eplay.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.eplay.R;
import com.netease.eplay.content.Friend;
import com.netease.eplay.content.PostContent;
import com.netease.eplay.core.LoginState;
import com.netease.eplay.data.FriendManager;
import com.netease.eplay.dialog.EplayPanelDialog;
import com.netease.eplay.dialog.FirstLoginDialog;
import com.netease.eplay.dialog.Navigator;
import com.netease.eplay.request.AcceptFriendRequest;
import com.netease.eplay.request.AddFriendRequest;
import com.netease.eplay.util.ResourceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The panel opened on each tab against the stand-in server; back, close and the first-login dialog. */
@RunWith(RobolectricTestRunner.class)
public class PanelTest extends PanelBase {
	/**
	 * Post ids returned by post() in seed: bob's pinned guide and carol's greeting, used to check
	 * ordering and which post a page shows.
	 */
	private long guide, hello;

	public PanelTest() {
		// PanelBase gets 3 and Chat as the only post type, the forum 1 that every seeded post goes
		// to.
		super(3, "Chat");
	}

	@Override
	void seed() throws Exception {
		// Game 7 is the home page's single game entry, awaited as the one child of layoutC.
		server.addGame(7, "http://127.0.0.1:1/icon.png", "http://127.0.0.1:1/game");
		guide = post(bob, 1, "Boss guide: dodge left", null);
		// Pinned, the guide is the home page's only banner and the forum's only top post.
		server.pin(guide);
		hello = post(carol, 1, "Hello, who plays tonight?", null);
		// Three posts in forum 1, posted in this order, so alice's newest post comes before
		// carol's in the forum list.
		post(alice, 1, "Alice here", null);
		act(carol, new AddFriendRequest(alice));
		// carol's request, accepted by alice, makes them friends; bob's request stays pending, so
		// the friends page shows one request and one friend.
		act(alice, new AcceptFriendRequest(carol));
		act(bob, new AddFriendRequest(alice));
	}

	@Test
	public void homeTabShowsBannersPostsAndGames() {
		open(EplayPanelDialog.TAB_HOME);
		assertTrue(panel.findViewById(R.id.homeLayout).isSelected());
		HomePageView home = (HomePageView) page();
		ViewGroup posts = (ViewGroup) home.findViewById(R.id.layoutB);
		ViewGroup games = (ViewGroup) home.findViewById(R.id.layoutC);
		// One post card per seeded post and one game card.
		waitUntil(() -> posts.getChildCount() == 3 && games.getChildCount() == 1);
		assertEquals(1, home.bannerItems.size());
		assertEquals(guide, ((PostContent) home.bannerItems.get(0)).postId);
		assertEquals(ResourceUtil.getString(R.string.etext_title_home), title());
	}

	@Test
	public void forumTabListsTopPostFirstThenPosts() {
		open(EplayPanelDialog.TAB_BBS);
		assertTrue(panel.findViewById(R.id.bbsLayout).isSelected());
		PostListView list = (PostListView) page();
		waitUntil(() -> list.normalPosts.size() == 2 && list.topPosts.size() == 1);
		// Adapter rows are 0 the top post, 1 a null divider, 2 alice's newer post and 3 carol's
		// older one.
		assertEquals(guide, ((PostContent) list.adapter.getItem(0)).postId);
		assertNull(list.adapter.getItem(1)); // the divider
		assertEquals(hello, ((PostContent) list.adapter.getItem(3)).postId);
		// The title counts the forum's posts with the top post included: 1 top + 2 normal = 3.
		waitUntil(() -> ((TextView) panel.findViewById(R.id.textTitleLeft)).getText().toString().equals(
				String.format(ResourceUtil.getString(R.string.etext_title_post_list), 3L)));
	}

	@Test
	public void friendsTabShowsRequestsWithButtonsAndFriends() {
		open(EplayPanelDialog.TAB_FRIEND);
		assertTrue(panel.findViewById(R.id.friendLayout).isSelected());
		FriendsPage friends = (FriendsPage) page();
		waitUntil(() -> friends.requests.size() == 1 && friends.friends.size() == 1);
		// Position 1 holds bob's pending request and position 3 carol the friend; positions 0 and
		// 2 are not asserted.
		assertEquals(bob, ((Friend) friends.friendAdapter.getItem(1)).userId);
		assertEquals(carol, ((Friend) friends.friendAdapter.getItem(3)).userId);
		ListView list = friends.listView;
		// Only the request row carries an accept button, and that row is not enabled as a list
		// item while the friend row is.
		assertNotNull(friends.friendAdapter.getView(1, null, list).findViewById(R.id.acceptBtn));
		assertNull(friends.friendAdapter.getView(3, null, list).findViewById(R.id.acceptBtn));
		assertFalse(friends.friendAdapter.isEnabled(1));
		assertTrue(friends.friendAdapter.isEnabled(3));
	}

	@Test
	public void userTabShowsOwnProfile() {
		open(EplayPanelDialog.TAB_USER);
		assertTrue(panel.findViewById(R.id.userLayout).isSelected());
		UserInfoView user = (UserInfoView) page();
		TextView name = (TextView) user.findViewById(R.id.userName);
		TextView posts = (TextView) user.findViewById(R.id.myDiscuss);
		// The profile's post count line starts with 1, alice's single post from seed.
		waitUntil(() -> name.getText().toString().equals("Alice") && posts.getText().toString().startsWith("1\n"));
		assertEquals(alice, FriendManager.getCurrentUser().uid);
	}

	@Test
	public void mode21ShowsTheLastPostOverTheForum() {
		open(EplayPanelDialog.TAB_BBS);
		PostListView list = (PostListView) page();
		waitUntil(() -> list.normalPosts.size() == 2);
		// Pushes carol's post over the forum list; the panel is then closed with the stack left in
		// place.
		Navigator.openPost(hello, false);
		panel.dismiss();
		// Reopening with MODE_FRIEND brings that stack back: the forum tab is selected and the
		// post is still the page shown.
		open(EplayPanelDialog.MODE_FRIEND);
		assertTrue(panel.findViewById(R.id.bbsLayout).isSelected());
		// Two pages stay stacked; getTopPage reports the forum list while page() is the post.
		assertEquals(2, Navigator.getStackSize());
		assertTrue(Navigator.getTopPage() instanceof PostListView);
		PostContentView post = (PostContentView) page();
		waitUntil(() -> post.post != null);
		assertEquals("Hello, who plays tonight?", post.post.content);
		assertEquals(View.VISIBLE, panel.findViewById(R.id.imageReturn).getVisibility());
		// the forum count came for the covered list, but the title bar is still the post's
		assertEquals(str(R.string.etext_title_post_content), title());
		// The forum's type button is hidden while the post page is shown.
		assertEquals(View.GONE, panel.findViewById(R.id.buttonTitleRight).getVisibility());
	}

	@Test
	public void mode31ShowsSearchOverTheFriendList() {
		open(EplayPanelDialog.MODE_SEARCH);
		assertTrue(panel.findViewById(R.id.friendLayout).isSelected());
		// MODE_SEARCH puts the search page over the friends page of the friend tab.
		assertTrue(page() instanceof FriendSearchView);
		assertEquals(ResourceUtil.getString(R.string.etext_title_friend_search), title());
		// Return pops the search page; only carol is listed as a friend because bob's request is
		// still pending.
		panel.findViewById(R.id.imageReturn).performClick();
		FriendsPage friends = (FriendsPage) page();
		waitUntil(() -> friends.friends.size() == 1);
		assertEquals(carol, ((Friend) friends.friends.get(0)).userId);
	}

	@Test
	public void backReturnsAndCloses() {
		open(EplayPanelDialog.TAB_BBS);
		PostListView list = (PostListView) page();
		waitUntil(() -> list.normalPosts.size() == 2);
		// performItemClick takes a ListView position, which counts header views, so the header
		// count is added to adapter position 3, carol's post.
		View row = list.adapter.getView(3, null, list);
		ListView listView = (ListView) list.findViewById(R.id.listView1);
		listView.performItemClick(row, listView.getHeaderViewsCount() + 3, 3);
		assertTrue(page() instanceof PostContentView);
		assertEquals(View.VISIBLE, panel.findViewById(R.id.imageReturn).getVisibility());
		// A full press, down then up, on the post page pops back to the list and hides the return
		// arrow.
		panel.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		panel.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(page() == list);
		assertEquals(View.GONE, panel.findViewById(R.id.imageReturn).getVisibility());
		// at the root the back key closes the panel, and so does the close button
		panel.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// A lone ACTION_UP at the root is enough to close, and closing leaves the Navigator stack
		// empty.
		assertFalse(panel.isShowing());
		assertEquals(0, Navigator.getStackSize());
		open(EplayPanelDialog.TAB_HOME);
		// the game hides the panel and shows it again; once closed, it stays closed
		panel.hideContent();
		// hideContent hides the dialog and showContent shows it again.
		assertFalse(panel.isShowing());
		panel.showContent();
		assertTrue(panel.isShowing());
		panel.hideContent();
		// After the close button, showContent no longer shows the panel.
		panel.findViewById(R.id.imageClose).performClick();
		panel.showContent();
		assertFalse(panel.isShowing());
	}

	@Test
	public void firstLoginDialogOncePerUser() {
		// Login has to be ready before the first open, which is where the dialog appears.
		waitUntil(LoginState.getInstance()::isReady);
		open(EplayPanelDialog.TAB_HOME);
		assertEquals(1, loginDialogs());
		panel.dismiss();
		open(EplayPanelDialog.TAB_HOME);
		// A second open by the same user adds no dialog: the count over the whole test stays 1.
		assertEquals(1, loginDialogs());
		panel.dismiss();
		// Another user logs in, so his first open shows the dialog again.
		login("bob");
		open(EplayPanelDialog.TAB_HOME);
		assertEquals(2, loginDialogs());
	}

	/**
	 * Counts FirstLoginDialog instances among all dialogs recorded as shown during the test,
	 * dismissed ones included, so the number only grows from open to open.
	 */
	private static int loginDialogs() {
		int n = 0;
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (d instanceof FirstLoginDialog) {
				n++;
			}
		}
		return n;
	}
}
