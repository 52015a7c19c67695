/*
 * Tests the home page: the banner flow of pinned posts, the post cards, the game entry, the failed
 * view and its retry, and players listed in place of games when cross promotion is off. seed pins
 * one post in each forum and registers game 7, whose icon and page both use the URL of a resource
 * uploaded to the server. loaded() opens the home tab and waits for two post cards with the
 * loading view gone. Each tap is checked by the page or the started Intent it leads to.
 */
package com.netease.eplay.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.eplay.R;
import com.netease.eplay.content.PostContent;
import com.netease.eplay.core.AppConfig;
import com.netease.eplay.dialog.EplayPanelDialog;
import com.netease.eplay.request.ResourceRequest;
import com.netease.eplay.view.MyViewFlow;

import eplay.server.EplayServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PostsHomeTest extends PostsBase {
	long hello;
	String gameUrl;

	@Override
	void seed() throws Exception {
		server.pin(post(bob, 2, "Boss guide: dodge left", null));
		hello = post(carol, 1, "Hello, who plays tonight?", null);
		server.pin(hello); // two banners: the flow is endless
		// Uploading three bytes returns a URL on this server, used as both the game's icon and its
		// address.
		gameUrl = server.act(bob, new ResourceRequest(new byte[] { 1, 2, 3 }).toJson()).getString("Url");
		server.addGame(7, gameUrl, gameUrl);
	}

	private HomePageView loaded() {
		HomePageView home = (HomePageView) open(EplayPanelDialog.TAB_HOME);
		ViewGroup posts = (ViewGroup) home.findViewById(R.id.layoutB);
		waitUntil(() -> posts.getChildCount() == 2 && !home.loadingShown);
		return home;
	}

	@Test
	public void bannerPostCardAndGameOpenWhatTheyShow() {
		HomePageView home = loaded();
		MyViewFlow flow = (MyViewFlow) home.findViewById(R.id.viewflow);
		flow.setSelection(flow.getSelectedItemPosition() + 2); // two swipes on: the first banner again
		String shown = text(flow.getSelectedView(), R.id.content);
		// A tap on the selected banner opens the post that banner shows.
		flow.performItemClick(flow.getSelectedView(), flow.getSelectedItemPosition(), 0);
		waitUntil(() -> page() instanceof PostContentView && ((PostContentView) page()).post != null);
		assertEquals(shown, ((PostContentView) page()).post.content);

		panel.findViewById(R.id.imageReturn).performClick();
		((ViewGroup) home.findViewById(R.id.layoutB)).getChildAt(0).performClick();
		assertEquals(hello, ((PostContentView) page()).postId);

		panel.findViewById(R.id.imageReturn).performClick();
		ViewGroup games = (ViewGroup) home.findViewById(R.id.layoutC);
		waitUntil(() -> games.getChildCount() == 1);
		games.getChildAt(0).performClick();
		Intent[] started = new Intent[1];
		// The array lets the lambda keep the Intent; the tap starts an ACTION_VIEW activity from
		// game.
		waitUntil(() -> (started[0] = shadowOf(game).getNextStartedActivity()) != null);
		assertEquals(Intent.ACTION_VIEW, started[0].getAction());
		assertEquals(gameUrl, started[0].getDataString());
	}

	@Test
	public void failedLoadOffersRetryAndTheLoadedPageIsKeptForTheNextOpen() throws Exception {
		server.stop();
		// disconnected is awaited, so the open starts with no connection.
		waitUntil(PanelBase::disconnected);
		HomePageView home = (HomePageView) open(EplayPanelDialog.TAB_HOME);
		waitUntil(() -> home.failedShown);

		// the server is back (at another address): a tap on the failed view loads the page
		EplayServer back = server = new EplayServer();
		back.start();
		back.addPostType(1, "Chat");
		back.addUser("alice", "Alice");
		// dan's post is the only pinned post on the new server, so one banner is expected.
		back.pin(post(back.addUser("dan", "Dan"), 1, "Back online", null));
		// The client is pointed at the new port before the retry tap.
		AppConfig.getInstance().setServer("127.0.0.1", back.getPort());
		// The failed view is the home page's last child.
		home.getChildAt(home.getChildCount() - 1).performClick();
		later(500);
		waitUntil(() -> home.bannerItems.size() == 1 && !home.failedShown);
		assertEquals("Back online", ((PostContent) home.bannerItems.get(0)).content);

		// gone again: the next open shows what was loaded, and no retry
		panel.dismiss();
		back.stop();
		waitUntil(PanelBase::disconnected);
		HomePageView again = (HomePageView) open(EplayPanelDialog.TAB_HOME);
		// The banner from the earlier load is present at once, before the new load ends.
		assertEquals("Back online", ((PostContent) again.bannerItems.get(0)).content);
		waitUntil(() -> !again.loadingShown); // the load failed
		assertFalse(again.failedShown);
		// One card, dan's post, kept from the earlier load.
		assertEquals(1, ((ViewGroup) again.findViewById(R.id.layoutB)).getChildCount());
	}

	@Test
	public void withoutCrossPromotionPlayersToMeetShowAndOpen() {
		AppConfig.getInstance().getConfig().disableCrossPromotion = true;
		try {
			HomePageView home = loaded();
			ViewGroup people = (ViewGroup) home.findViewById(R.id.layoutC);
			// alice, the logged-in player, is not listed.
			waitUntil(() -> people.getChildCount() == 2); // bob and carol
			ViewGroup column = (ViewGroup) people.getParent().getParent();
			// The title is the sibling just before the people row's parent in its column.
			View title = column.getChildAt(column.indexOfChild((View) people.getParent()) - 1);
			assertEquals(str(R.string.etext_home_C_title2), ((TextView) title).getText().toString());
			people.getChildAt(1).performClick();
			assertEquals(carol, ((OtherUserInfoView) page()).userId);
		} finally {
			// AppConfig is a shared instance, so the flag is reset even when an assertion fails,
			// for the tests that follow.
			AppConfig.getInstance().getConfig().disableCrossPromotion = false;
		}
	}
}
