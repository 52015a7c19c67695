package com.netease.eplay.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.netease.eplay.callback.LoginStateListener;
import com.netease.eplay.content.Friend;
import com.netease.eplay.content.ProfileEditInfo;
import com.netease.eplay.content.SelfInfo;
import com.netease.eplay.core.AppConfig2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FriendManagerTest {
	private SelfInfo self;

	@Before
	public void login() {
		self = new SelfInfo();
		self.uid = 7;
		self.name = "ann";
		self.sex = 0;
		self.email = "ann@example.org";
		self.phoneNumber = "";
		self.photoHash = 100;
		self.blockTime = -1;
		FriendManager.setFriendList(new ArrayList());
		FriendManager.updateRequests(null);
		final boolean[] told = new boolean[2];
		LoginStateListener l = new LoginStateListener() {
			@Override
			public void onLoginStateChanged(boolean loggedIn) {
				told[0] = true;
				told[1] = loggedIn;
			}
		};
		AppConfig2.getInstance().addListener(l);
		AppConfig2.getInstance().setLoggedIn(self);
		AppConfig2.getInstance().removeListener(l);
		assertTrue(told[0] && told[1]);
	}

	@Test
	public void loginMakesTheSelfInfoTheCurrentUserAndItsBlockTheForbidTime() {
		assertTrue(AppConfig2.getInstance().isReady() && AppConfig2.getInstance().isLoggedIn());
		assertEquals(7, FriendManager.getCurrentUser().uid);
		assertTrue(FriendManager.isSelf(7) && FriendManager.isSelf("ann"));
		assertFalse(FriendManager.isSelf(8) || FriendManager.isSelf("bob"));
		assertEquals(-1, FriendManager.getInstance().forbidUntil);
	}

	@Test
	public void acceptedRequestBecomesAFriendAndUnreadFollowsTheWaitingRequests() {
		Friend a = friend(1), b = friend(2);
		FriendManager.updateRequests(new ArrayList(Arrays.asList(a, b)));
		assertTrue(FriendManager.hasUnread());

		// a page that clears its own copy must not empty the manager's list
		FriendManager.getRequests().clear();
		assertEquals(2, FriendManager.getRequests().size());

		FriendManager.handleRequestAction(a);
		assertEquals(1, FriendManager.getRequests().size());
		assertEquals(1, FriendManager.getFriends().size());
		assertEquals(1, ((Friend) FriendManager.getFriends().get(0)).userId);

		FriendManager.removeRequest(2);
		assertFalse(FriendManager.hasUnread());
		FriendManager.removeById(1);
		assertTrue(FriendManager.getFriends().isEmpty());
	}

	@Test
	public void profileEditsCountOnlyWhenTheyDifferAndApplyOnlySetFields() {
		ProfileEditInfo edit = new ProfileEditInfo();
		edit.nickname = "ann";
		edit.email = "ann@example.org";
		edit.phone = "";
		edit.photoTime = 100;
		assertFalse(edit.hasChanges());
		assertFalse(edit.hasNewPhoto());

		edit.photoTime = 200;
		edit.photoUrl = "http://h/p.png";
		edit.email = null;
		edit.sex = 1;
		assertTrue(edit.hasNewPhoto() && edit.hasChanges());
		FriendManager.updateSelfInfo(edit);
		assertEquals(1, self.sex);
		assertEquals(200, self.photoHash);
		assertEquals("ann@example.org", self.email);
		assertEquals("http://h/p.png", FriendManager.getCurrentUser().userPhoto);
	}

	@Test
	public void failedLoginLeavesNoUser() {
		AppConfig2.getInstance().setLoggedIn(null);
		assertTrue(AppConfig2.getInstance().isReady());
		assertFalse(AppConfig2.getInstance().isLoggedIn());
		assertNull(FriendManager.getCurrentUser());
	}

	private static Friend friend(int id) {
		Friend f = new Friend();
		f.userId = id;
		return f;
	}
}
