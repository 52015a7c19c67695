/*
 * Checks alice's own user page and another player's page. seed() gives alice an uploaded photo and
 * sex 0, one post that bob replied to and one liked post, and makes carol her friend. The test
 * waits for the user page's counts and photo. It then opens carol's page through the friends list,
 * where no add action is offered. Last it opens erin's page from the recommended players and sends
 * her a friend request, which erin can then accept.
 */
package com.netease.eplay.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.netease.eplay.R;
import com.netease.eplay.content.ProfileEditInfo;
import com.netease.eplay.dialog.EplayPanelDialog;
import com.netease.eplay.request.AcceptFriendRequest;
import com.netease.eplay.request.AddFriendRequest;
import com.netease.eplay.request.LikeRequest;
import com.netease.eplay.request.ProfileSaveRequest;
import com.netease.eplay.request.ResourceRequest;
import com.netease.eplay.request.SendPostRequest;
import com.netease.eplay.request.SendReplyRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** One's own page and another player's, with add friend. */
@RunWith(RobolectricTestRunner.class)
public class UsersProfileTest extends PanelBase {

	@Override
	void seed() throws Exception {
		ProfileEditInfo edit = new ProfileEditInfo();
		edit.sex = 0;
		// A 6 by 4 PNG uploaded as a resource becomes alice's photo, so the page later waits for a
		// bitmap 6 wide.
		edit.photoUrl = act(alice, new ResourceRequest(png(6, 4))).getString("Url");
		act(alice, new ProfileSaveRequest(edit));
		long post = act(alice, new SendPostRequest(1, "Alice here, new in town", null)).getLong("PostID");
		// Bob's reply is alice's one news item; her post and her like each count 1.
		act(bob, new SendReplyRequest(post, (int) post, "Welcome Alice!", null));
		long bobs = act(bob, new SendPostRequest(1, "Bob's tips for the boss", null)).getLong("PostID");
		act(alice, new LikeRequest(bobs));
		act(carol, new AddFriendRequest(alice));
		act(alice, new AcceptFriendRequest(carol));
	}

	@Test
	public void ownPageAndAnotherPlayersPage() throws Exception {
		UserInfoView me = (UserInfoView) open(EplayPanelDialog.TAB_USER);
		ImageView photo = (ImageView) me.findViewById(R.id.userPhoto);
		waitUntil(() -> text(me, R.id.myNews).startsWith("1\n") && bitmapWidth(photo) == 6);
		assertEquals("Alice", text(me, R.id.userName));
		assertEquals(R.drawable.sex_woman, resId((ImageView) me.findViewById(R.id.imageGender)));
		assertEquals("1\n" + str(R.string.etext_user_info_my_discuss), text(me, R.id.myDiscuss));
		assertEquals("1\n" + str(R.string.etext_user_info_my_like), text(me, R.id.myLike));
		assertEquals(View.VISIBLE, me.findViewById(R.id.myNewsRedPoint).getVisibility());

		// a friend's page offers no add
		panel.findViewById(R.id.friendLayout).performClick();
		FriendsPage friends = (FriendsPage) page();
		waitUntil(() -> friends.friends.size() == 1);
		// Row 0 holds the friends title, so row 1 is carol.
		tapRow(friends.listView, 1);
		OtherUserInfoView carolsPage = (OtherUserInfoView) page();
		waitUntil(() -> text(carolsPage, R.id.userName).equals("Carol"));
		View add = carolsPage.findViewById(R.id.btn_add_friend);
		assertEquals(str(R.string.etext_user_info_have_been_friend), text(carolsPage, R.id.btn_add_friend));
		// Carol's button shows the already-friends text and has no click listener.
		assertFalse(add.hasOnClickListeners());

		// erin, found among the recommended players
		panel.findViewById(R.id.imageReturn).performClick();
		// The title image opens the find page, and findFromGame lists the recommended players.
		panel.findViewById(R.id.imageTitle).performClick();
		page().findViewById(R.id.findFromGame).performClick();
		FriendRecommendView recommended = (FriendRecommendView) page();
		// The test waits for all four recommended players before it reads any row.
		waitUntil(() -> recommended.adapter.getCount() == 4);
		ListView list = (ListView) recommended.findViewById(R.id.listView);
		row(list, 2).findViewById(R.id.infoLayout).performClick(); // bob dave erin
		OtherUserInfoView erinsPage = (OtherUserInfoView) page();
		waitUntil(() -> text(erinsPage, R.id.userName).equals("Erin"));
		// Erin never set a sex, so the unknown icon shows.
		assertEquals(R.drawable.sex_unknown, resId((ImageView) erinsPage.findViewById(R.id.imageGender)));
		assertEquals(str(R.string.etext_user_info_add_friend), text(erinsPage, R.id.btn_add_friend));
		erinsPage.findViewById(R.id.btn_add_friend).performClick();
		// Once the request is sent, the label turns to the invited text, and erin can accept alice
		// with the server answering Ret 0.
		waitUntil(() -> text(erinsPage, R.id.btn_add_friend).equals(str(R.string.etext_user_info_have_invited)));
		assertEquals(0, act(erin, new AcceptFriendRequest(alice)).getInt("Ret"));
	}
}
