/*
 * Checks the friends tab and the separate request page. seed() makes carol alice's friend and
 * leaves bob, dave and erin asking, in that order. Tests open FriendsPage and wait for its
 * requests and friends lists to load. They tap accept, ignore and block on rows and compare the
 * page lists with FriendManager and with the server's recommendations. oneRowOpensAndFolds checks
 * the expanding button rows, including after scrolling redraws them; the large-screen tests reach
 * FriendRequestView by tapping the summary row.
 */
package com.netease.eplay.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.netease.eplay.R;
import com.netease.eplay.content.Friend;
import com.netease.eplay.data.FriendManager;
import com.netease.eplay.dialog.EplayPanelDialog;
import com.netease.eplay.request.AcceptFriendRequest;
import com.netease.eplay.request.AddFriendRequest;
import com.netease.eplay.request.CrossPromotionOffRequest;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The friends page and the request page: carol is a friend, bob, dave and erin ask alice. */
@RunWith(RobolectricTestRunner.class)
public class UsersFriendsTest extends PanelBase {

	@Override
	void seed() throws Exception {
		// Carol asks and alice accepts, so carol is the only friend before any test.
		act(carol, new AddFriendRequest(alice));
		act(alice, new AcceptFriendRequest(carol));
		// The asking order sets the order of the request rows: bob first, then dave and erin.
		for (int asker : new int[] { bob, dave, erin }) {
			act(asker, new AddFriendRequest(alice));
		}
	}

	/**
	 * Maps a raw list of Friend objects to their userIds, so tests compare ids in list order.
	 */
	private static ArrayList<Integer> ids(ArrayList list) {
		ArrayList<Integer> ids = new ArrayList<Integer>();
		for (Object f : list) {
			ids.add(((Friend) f).userId);
		}
		return ids;
	}

	/** The players the server recommends to alice: not her friends, nor whom she blocked. */
	private String recommended() {
		try {
			// act throws checked exceptions; wrapping them lets this run inside waitUntil lambdas
			// and plain assertions.
			return act(alice, new CrossPromotionOffRequest()).toString();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** Twelve more players ask alice, so that her request rows scroll on any screen. */
	private void moreAskers() throws Exception {
		// Each asker is a new server user; with the three seeded ones there are 15 requests.
		for (int i = 1; i <= 12; i++) {
			act(server.addUser("asker" + i, "Asker " + i), new AddFriendRequest(alice));
		}
	}

	/**
	 * showBtn toggles the hidden button layout of a row.
	 */
	private static void tapToggle(ListView list, int position) {
		shown(list, position).findViewById(R.id.showBtn).performClick();
	}

	private static boolean buttonsShown(ListView list, int position) {
		return shown(list, position).findViewById(R.id.hideLayout).getVisibility() == View.VISIBLE;
	}

	/**
	 * Taps on the rows that the list shows: one row is open at a time, and its button folds it,
	 * also once it is scrolled away and back.
	 */
	private static void oneRowOpensAndFolds(ListView list, int first, int second) {
		// Opening a second row folds the first, and tapping the open row folds it.
		tapToggle(list, first);
		tapToggle(list, second);
		assertFalse(buttonsShown(list, first));
		assertTrue(buttonsShown(list, second));
		tapToggle(list, second);
		assertFalse(buttonsShown(list, second));

		tapToggle(list, first);
		View drawn = shown(list, first);
		// Scrolling to the end and back recycles the row views, so a different View draws the row;
		// the assertions check that its open state survives the redraw.
		list.setSelection(list.getCount() - 1);
		idle();
		list.setSelection(0);
		assertTrue(shown(list, first) != drawn); // drawn again in another view
		assertTrue(buttonsShown(list, first));
		tapToggle(list, first);
		assertFalse(buttonsShown(list, first));
	}

	@Test
	public void oneRequestRowOpensAtATimeOnThePhonesFriendsPage() throws Exception {
		moreAskers();
		FriendsPage page = (FriendsPage) open(EplayPanelDialog.TAB_FRIEND);
		// Fifteen requests make the list longer than the screen, so scrolling really recycles
		// rows.
		waitUntil(() -> page.requests.size() == 15);
		// Position 0 holds the requests title, so positions 1 and 2 are request rows.
		oneRowOpensAndFolds(page.listView, 1, 2);
	}

	@Test
	@Config(qualifiers = "large")
	public void oneRowOpensAtATimeOnTheRequestPage() throws Exception {
		moreAskers();
		FriendsPage friends = (FriendsPage) open(EplayPanelDialog.TAB_FRIEND);
		waitUntil(() -> friends.requests.size() == 15);
		// On a large screen, row 0 is a summary row that opens the request page, whose list starts
		// its requests at position 0.
		row(friends.listView, 0).performClick();
		oneRowOpensAndFolds((ListView) page().findViewById(R.id.listView), 0, 1);
	}

	@Test
	public void requestsAreAcceptedIgnoredAndBlockedOnTheFriendsPage() throws Exception {
		FriendsPage page = (FriendsPage) open(EplayPanelDialog.TAB_FRIEND);
		waitUntil(() -> page.requests.size() == 3 && page.friends.size() == 1);
		ListView list = page.listView;
		// request rows under their title, then the friends under theirs
		assertEquals(str(R.string.etext_friends_title2), text(row(list, 0), R.id.textView));
		// With three requests, the title is at 0, the requests at 1 to 3, the friends title at 4
		// and carol at 5.
		assertEquals("Bob", text(row(list, 1), R.id.textUserName));
		assertEquals(str(R.string.etext_friends_title1), text(row(list, 4), R.id.textView));
		assertEquals("Carol", text(row(list, 5), R.id.textUserName));

		// Accepting bob moves him to the friends, matching FriendManager, and the server stops
		// recommending him.
		row(list, 1).findViewById(R.id.acceptBtn).performClick();
		waitUntil(() -> ids(page.friends).contains(bob));
		assertEquals(ids(FriendManager.getFriends()), ids(page.friends));
		assertEquals(Arrays.asList(dave, erin), ids(page.requests));
		assertFalse(recommended().contains("Bob"));

		// With bob gone, row 1 is dave; ignoring removes him at once, and erin moves up to row 1.
		row(list, 1).findViewById(R.id.ignoreBtn).performClick(); // dave
		assertEquals(Arrays.asList(erin), ids(page.requests));
		row(list, 1).findViewById(R.id.blockBtn).performClick(); // erin
		assertEquals(0, page.requests.size());
		// With no requests left, carol's row moves up to position 1.
		assertEquals("Carol", text(row(list, 1), R.id.textUserName));
		// The block reaches the server asynchronously, so the recommendation check is awaited.
		waitUntil(() -> !recommended().contains("Erin")); // the server has the block
		// a blocked player's new request does not reach alice; an ignored one's does
		act(erin, new AddFriendRequest(alice));
		act(dave, new AddFriendRequest(alice));
		// Only dave's new request shows up.
		waitUntil(() -> ids(page.requests).equals(Arrays.asList(dave)));
	}

	@Test
	@Config(qualifiers = "large")
	public void theSummaryRowOpensTheRequestPage() throws Exception {
		FriendsPage friends = (FriendsPage) open(EplayPanelDialog.TAB_FRIEND);
		waitUntil(() -> friends.requests.size() == 3);
		row(friends.listView, 0).performClick();
		FriendRequestView page = (FriendRequestView) page();
		assertEquals(str(R.string.etext_title_friend_request), title());
		ListView list = (ListView) page.findViewById(R.id.listView);
		assertEquals("Bob", text(row(list, 0), R.id.textUserName));

		row(list, 0).findViewById(R.id.acceptBtn).performClick();
		waitUntil(() -> page.requests.size() == 2);
		assertEquals(Arrays.asList(dave, erin), ids(page.requests));
		assertTrue(ids(FriendManager.getFriends()).contains(bob));
		row(list, 0).findViewById(R.id.ignoreBtn).performClick();
		row(list, 0).findViewById(R.id.blockBtn).performClick();
		// Subtracting the header views leaves only request rows, and none remain after accept,
		// ignore and block.
		assertEquals(0, list.getAdapter().getCount() - list.getHeaderViewsCount());
		assertTrue(FriendManager.getRequests().isEmpty());

		panel.findViewById(R.id.imageReturn).performClick();
		assertTrue(page() == friends);
		// Back on the friends page, bob is listed after carol.
		assertEquals(Arrays.asList(carol, bob), ids(friends.friends));
	}
}
