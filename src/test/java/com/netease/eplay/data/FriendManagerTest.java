/*
 * Checks that a profile edit counts as a change only when a field differs from the logged-in
 * user's info, and that applying it updates only the fields it sets. The @Before step logs in a
 * SelfInfo through LoginState and checks that a listener hears the login. The test then compares
 * edits against that same self object, which updateSelfInfo changes in place.
 */
package com.netease.eplay.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.netease.eplay.callback.LoginStateListener;
import com.netease.eplay.content.ProfileEditInfo;
import com.netease.eplay.content.SelfInfo;
import com.netease.eplay.core.LoginState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FriendManagerTest {
	private SelfInfo self;

	@Before
	public void login() {
		// These values mirror the first edit in the test (name, email, empty phone, photo 100), so
		// that edit has nothing new.
		self = new SelfInfo();
		self.name = "ann";
		self.sex = 0;
		self.email = "ann@example.org";
		self.phoneNumber = "";
		self.photoHash = 100;
		// Index 0 records that the callback ran and index 1 the flag it got. An array is used
		// because the anonymous listener can only capture a final local.
		final boolean[] told = new boolean[2];
		LoginStateListener l = new LoginStateListener() {
			@Override
			public void onLoginStateChanged(boolean loggedIn) {
				told[0] = true;
				told[1] = loggedIn;
			}
		};
		LoginState.getInstance().addListener(l);
		LoginState.getInstance().setLoggedIn(self);
		// The listener is removed at once, so it hears only this login.
		LoginState.getInstance().removeListener(l);
		assertTrue(told[0] && told[1]);
	}

	@Test
	public void profileEditsCountOnlyWhenTheyDifferAndApplyOnlySetFields() {
		ProfileEditInfo edit = new ProfileEditInfo();
		edit.nickname = "ann";
		edit.email = "ann@example.org";
		edit.phone = "";
		edit.photoTime = 100;
		// Every field set here equals self's: "ann", the same email, "" and photo time 100 against
		// photoHash 100.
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
}
