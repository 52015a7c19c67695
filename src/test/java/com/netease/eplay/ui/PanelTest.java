package com.netease.eplay.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.eplay.EplaySdk;
import com.netease.eplay.R;
import com.netease.eplay.content.Friend;
import com.netease.eplay.content.PostContent;
import com.netease.eplay.core.AppConfig2;
import com.netease.eplay.data.FriendManager;
import com.netease.eplay.dialog.EplayPanelDialog;
import com.netease.eplay.dialog.LoginDialog;
import com.netease.eplay.dialog.Navigator;
import com.netease.eplay.request.AcceptFriendRequest;
import com.netease.eplay.request.AddFriendRequest;
import com.netease.eplay.request.SendPostRequest;
import com.netease.eplay.util.ResourceUtil;

import eplay.server.EplayServer;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The panel opened on each tab against the stand-in server; back, close and the first-login dialog. */
@RunWith(RobolectricTestRunner.class)
public class PanelTest {
	private EplayServer server;
	private Activity game;
	private EplayPanelDialog panel;
	private int alice, bob, carol;
	private long guide, hello;

	@Before
	public void start() throws Exception {
		server = new EplayServer();
		server.start();
		server.addPostType(1, "Chat");
		server.addGame(7, "http://127.0.0.1:1/icon.png", "http://127.0.0.1:1/game");
		alice = server.addUser("alice", "Alice");
		bob = server.addUser("bob", "Bob");
		carol = server.addUser("carol", "Carol");
		guide = server.act(bob, new SendPostRequest(1, "Boss guide: dodge left", null).toJson()).getLong("PostID");
		server.pin(guide);
		hello = server.act(carol, new SendPostRequest(1, "Hello, who plays tonight?", null).toJson()).getLong("PostID");
		server.act(alice, new SendPostRequest(1, "Alice here", null).toJson());
		server.act(carol, new AddFriendRequest(alice).toJson());
		server.act(alice, new AcceptFriendRequest(carol).toJson());
		server.act(bob, new AddFriendRequest(alice).toJson());
		game = Robolectric.buildActivity(Activity.class).setup().get();
		login("alice");
	}

	@After
	public void stop() throws Exception {
		if (panel != null) {
			panel.dismiss();
		}
		server.stop();
		Thread.sleep(300); // lets the client see its session close
	}

	private void login(String account) {
		FriendManager.setSelfInfo(null);
		EplaySdk.start(game, "127.0.0.1", server.getPort(), "127.0.0.1", server.getResourcePort(), "game1", account);
		waitUntil(() -> FriendManager.getSelfInfo() != null && FriendManager.getSelfInfo().name.equals(
				account.equals("alice") ? "Alice" : "Bob"));
	}

	private View open(int tab) {
		panel = new EplayPanelDialog(game);
		panel.showWithTab(tab);
		idle();
		return panel.getWindow().getDecorView();
	}

	private View page() {
		return ((ViewGroup) panel.findViewById(R.id.containerLayout)).getChildAt(0);
	}

	private String title() {
		return ((TextView) panel.findViewById(R.id.textTitle)).getText().toString();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void waitUntil(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			idle();
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
			}
		}
	}

	@Test
	public void homeTabShowsBannersPostsAndGames() {
		View root = open(EplayPanelDialog.TAB_HOME);
		assertTrue(root.findViewById(R.id.homeLayout).isSelected());
		HomePageView home = (HomePageView) page();
		ViewGroup posts = (ViewGroup) home.findViewById(R.id.layoutB);
		ViewGroup games = (ViewGroup) home.findViewById(R.id.layoutC);
		waitUntil(() -> posts.getChildCount() == 3 && games.getChildCount() == 1);
		assertEquals(1, home.bannerItems.size());
		assertEquals(guide, ((PostContent) home.bannerItems.get(0)).postId);
		assertEquals(ResourceUtil.getString(R.string.etext_title_home), title());
	}

	@Test
	public void forumTabListsTopPostFirstThenPosts() {
		View root = open(EplayPanelDialog.TAB_BBS);
		assertTrue(root.findViewById(R.id.bbsLayout).isSelected());
		PostListView list = (PostListView) page();
		waitUntil(() -> list.normalPosts.size() == 2 && list.topPosts.size() == 1);
		assertEquals(guide, ((PostContent) list.adapter.getItem(0)).postId);
		assertNull(list.adapter.getItem(1)); // the divider
		assertEquals(hello, ((PostContent) list.adapter.getItem(3)).postId);
		waitUntil(() -> ((TextView) panel.findViewById(R.id.textTitleLeft)).getText().toString().equals(
				String.format(ResourceUtil.getString(R.string.etext_title_post_list), 3L)));
	}

	@Test
	public void friendsTabShowsRequestsWithButtonsAndFriends() {
		View root = open(EplayPanelDialog.TAB_FRIEND);
		assertTrue(root.findViewById(R.id.friendLayout).isSelected());
		FriendsPage friends = (FriendsPage) page();
		waitUntil(() -> friends.friends.size() == 1 && friends.requests.size() == 1);
		assertEquals(bob, ((Friend) friends.friendAdapter.getItem(1)).userId);
		assertEquals(carol, ((Friend) friends.friendAdapter.getItem(3)).userId);
		ListView list = friends.listView;
		assertNotNull(friends.friendAdapter.getView(1, null, list).findViewById(R.id.acceptBtn));
		assertNull(friends.friendAdapter.getView(3, null, list).findViewById(R.id.acceptBtn));
		assertFalse(friends.friendAdapter.isEnabled(1));
		assertTrue(friends.friendAdapter.isEnabled(3));
	}

	@Test
	public void userTabShowsOwnProfile() {
		View root = open(EplayPanelDialog.TAB_USER);
		assertTrue(root.findViewById(R.id.userLayout).isSelected());
		UserInfoView user = (UserInfoView) page();
		TextView name = (TextView) user.findViewById(R.id.userName);
		TextView posts = (TextView) user.findViewById(R.id.myDiscuss);
		waitUntil(() -> name.getText().toString().equals("Alice") && posts.getText().toString().startsWith("1\n"));
		assertEquals(alice, FriendManager.getCurrentUser().uid);
	}

	@Test
	public void mode21ShowsTheLastPostOverTheForum() {
		open(EplayPanelDialog.TAB_BBS);
		PostListView list = (PostListView) page();
		waitUntil(() -> list.normalPosts.size() == 2);
		Navigator.openPost(hello, false);
		panel.dismiss();
		View root = open(EplayPanelDialog.MODE_FRIEND);
		assertTrue(root.findViewById(R.id.bbsLayout).isSelected());
		assertEquals(2, Navigator.getStackSize());
		assertTrue(Navigator.getTopPage() instanceof PostListView);
		PostContentView post = (PostContentView) page();
		waitUntil(() -> post.post != null);
		assertEquals("Hello, who plays tonight?", post.post.content);
		assertEquals(View.VISIBLE, root.findViewById(R.id.imageReturn).getVisibility());
	}

	@Test
	public void mode31ShowsSearchOverTheFriendList() {
		View root = open(EplayPanelDialog.MODE_SEARCH);
		assertTrue(root.findViewById(R.id.friendLayout).isSelected());
		assertTrue(page() instanceof FriendSearchView);
		assertEquals(ResourceUtil.getString(R.string.etext_title_friend_search), title());
		root.findViewById(R.id.imageReturn).performClick();
		FriendsPage friends = (FriendsPage) page();
		waitUntil(() -> friends.requests.size() == 1);
		assertEquals(carol, ((Friend) friends.requests.get(0)).userId);
	}

	@Test
	public void backReturnsAndCloses() {
		View root = open(EplayPanelDialog.TAB_BBS);
		PostListView list = (PostListView) page();
		waitUntil(() -> list.normalPosts.size() == 2);
		View row = list.adapter.getView(3, null, list);
		ListView listView = (ListView) list.findViewById(R.id.listView1);
		listView.performItemClick(row, listView.getHeaderViewsCount() + 3, 3);
		assertTrue(page() instanceof PostContentView);
		assertEquals(View.VISIBLE, root.findViewById(R.id.imageReturn).getVisibility());
		panel.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		panel.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(page() == list);
		assertEquals(View.GONE, root.findViewById(R.id.imageReturn).getVisibility());
		// at the root the back key closes the panel, and so does the close button
		panel.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(panel.isShowing());
		assertEquals(0, Navigator.getStackSize());
		root = open(EplayPanelDialog.TAB_HOME);
		root.findViewById(R.id.imageClose).performClick();
		assertFalse(panel.isShowing());
	}

	@Test
	public void firstLoginDialogOncePerUser() {
		waitUntil(AppConfig2.getInstance()::isReady);
		open(EplayPanelDialog.TAB_HOME);
		assertEquals(1, loginDialogs());
		panel.dismiss();
		open(EplayPanelDialog.TAB_HOME);
		assertEquals(1, loginDialogs());
		panel.dismiss();
		login("bob");
		open(EplayPanelDialog.TAB_HOME);
		assertEquals(2, loginDialogs());
	}

	private static int loginDialogs() {
		int n = 0;
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (d instanceof LoginDialog) {
				n++;
			}
		}
		return n;
	}
}
