package com.netease.eplay.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.netease.eplay.R;
import com.netease.eplay.content.UserInfo;
import com.netease.eplay.core.ResponseError;
import com.netease.eplay.data.FriendManager;
import com.netease.eplay.dialog.EplayPanelDialog;
import com.netease.eplay.request.AcceptFriendRequest;
import com.netease.eplay.request.AddFriendRequest;
import com.netease.eplay.request.CrossPromotionOffRequest;
import com.netease.eplay.request.IgnoreFriendRequest;
import com.netease.eplay.request.SearchFriendRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Friend search: the players the server recommends, ticked and asked to be friends. */
@RunWith(RobolectricTestRunner.class)
public class UsersSearchTest extends PanelBase {

	private static CheckBox box(ListView list, int position) {
		return (CheckBox) row(list, position).findViewById(R.id.MarkToAddcheckBox);
	}

	private static UserInfo user(int uid) {
		UserInfo user = new UserInfo();
		user.uid = uid;
		return user;
	}

	@Test
	public void tickedPlayersGetARequest() throws Exception {
		open(EplayPanelDialog.TAB_FRIEND);
		panel.findViewById(R.id.imageTitle).performClick();
		FriendSearchView search = (FriendSearchView) page();
		assertEquals(str(R.string.etext_title_friend_search), title());
		// the search by name and the players nearby stay locked
		assertEquals(View.GONE, search.findViewById(R.id.mySearchView1).getVisibility());
		assertEquals(View.GONE, search.findViewById(R.id.findFromNeighbor).getVisibility());

		search.findViewById(R.id.findFromGame).performClick();
		FriendRecommendView page = (FriendRecommendView) page();
		assertEquals(View.GONE, page.searchView.getVisibility());
		ListView list = (ListView) page.findViewById(R.id.listView);
		waitUntil(() -> page.adapter.getCount() == 5); // everyone but alice
		assertEquals("Carol", text(row(list, 1), R.id.textUserName));

		View add = page.findViewById(R.id.buttonSendAddFriend);
		add.performClick();
		assertEquals(str(R.string.etoast_friends_select_user), toast());

		// carol becomes a friend meanwhile; alice ticks carol, dave and fred
		act(carol, new AddFriendRequest(alice));
		act(alice, new AcceptFriendRequest(carol));
		for (int i : new int[] { 1, 2, 4 }) {
			box(list, i).performClick();
		}
		add.performClick();
		assertEquals(str(R.string.etoast_friends_already_sent), toast());
		assertTrue(box(list, 2).isChecked());
		assertFalse(box(list, 2).isEnabled());
		assertTrue(box(list, 3).isEnabled());
		waitUntil(() -> toast().equals(str(R.string.etoast_friends_already_friend)));
		assertEquals(0, act(dave, new AcceptFriendRequest(alice)).getInt("Ret"));
		assertEquals(0, act(fred, new AcceptFriendRequest(alice)).getInt("Ret"));
		assertEquals(19, act(erin, new AcceptFriendRequest(alice)).getInt("Ret"));

		// a name nobody has, as the page's (hidden) search box asks for it
		page.sendRequest(new SearchFriendRequest("Nobody"));
		waitUntil(() -> toast().equals("\"Nobody\"" + str(R.string.etoast_friends_user_not_exist)));

		// a recommendation whose reply never came (the bus gave up on it): a retry is offered
		page.OnMessageRecvFailed(new CrossPromotionOffRequest(), new ResponseError(ResponseError.TIMEOUT));
		assertTrue(page.failedShown);

		// a ticked player whom the server does not know: told so, and not taken as invited
		page.selectedUsers.add(4242);
		add.performClick();
		waitUntil(() -> toast().equals(str(R.string.etoast_friends_user_not_exist)));
		assertFalse(FriendManager.isInvited(user(4242)));

		// bob and erin ticked, then back at once: their late replies open no page over the search
		box(list, 0).performClick();
		box(list, 3).performClick();
		add.performClick();
		// the request has left (bob's waiting requests, as an ignore of nobody lists them); no reply is handled yet
		for (int i = 0; act(bob, new IgnoreFriendRequest(0)).getJSONArray("Requests").length() == 0; i++) {
			assertTrue("not sent", i < 2000);
			Thread.sleep(5);
		}
		panel.findViewById(R.id.imageReturn).performClick();
		waitUntil(() -> FriendManager.isInvited(user(bob)) && FriendManager.isInvited(user(erin)));
		assertTrue(page() instanceof FriendSearchView);
	}
}
