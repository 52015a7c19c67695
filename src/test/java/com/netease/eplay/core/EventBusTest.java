/*
 * Runs a new local EplayServer for each test with users alice and bob, logs the client in as alice
 * through EplaySdk.start and waits for its self info. Requests then go through the EventBus
 * singleton, and each test checks the typed replies and pushes. waitUntil alternates idling the
 * Robolectric main looper with short sleeps until a condition holds. Inbox records everything a
 * listener receives, and next takes out the first item of a wanted class; ask pairs one send with
 * a new Inbox. After each test the server stops and the test waits for the client to see the
 * disconnect.
 */
package com.netease.eplay.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.netease.eplay.EplaySdk;
import com.netease.eplay.callback.LoginStateListener;
import com.netease.eplay.callback.MessageListener;
import com.netease.eplay.content.Friend;
import com.netease.eplay.data.FriendManager;
import com.netease.eplay.message.*;
import com.netease.eplay.request.*;
import com.netease.eplay.ui.PanelBase;

import eplay.server.EplayServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each family of requests through EventBus and ConnectionManager to the stand-in server and back. */
@RunWith(RobolectricTestRunner.class)
public class EventBusTest {
	private EplayServer server;
	private int alice, bob;

	/** What the bus hands a listener, in order. */
	static class Inbox implements MessageListener {
		final ArrayList<Object> got = new ArrayList<Object>();

		@Override
		public void OnMessageReceived(int tag, Message msg) {
			// Every message must arrive tagged with its own type code.
			assertEquals(msg.getTypeCode(), tag);
			got.add(msg);
		}

		@Override
		public void OnMessageRecvFailed(Request req, ResponseError error) {
			got.add(error);
		}

		@Override
		public void OnMessageSendFailed(Request req, SendError error) {
			got.add(error);
		}

		/** The first thing of that type to arrive; others are left. */
		<T> T next(final Class<T> type) {
			// Waits until something of that type is present; items of other types stay for later
			// calls, so pushes and replies may arrive in any order.
			waitUntil(new BooleanSupplier() {
				@Override
				public boolean getAsBoolean() {
					return find(type) >= 0;
				}
			});
			return type.cast(got.remove(find(type)));
		}

		private int find(Class<?> type) {
			for (int i = 0; i < got.size(); i++) {
				if (type.isInstance(got.get(i))) {
					return i;
				}
			}
			return -1;
		}
	}

	static void waitUntil(BooleanSupplier done) {
		// A real-time deadline: the assert fails the test with "timed out" after ten seconds.
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			idle();
		}
	}

	static void idle() {
		// Runs the main looper's queued tasks, then sleeps 5 ms so other threads can make
		// progress.
		shadowOf(Looper.getMainLooper()).idle();
		try {
			Thread.sleep(5);
		} catch (InterruptedException e) {
		}
	}

	static <T> T ask(Request request, Class<T> reply) {
		// A new Inbox for each request, so replies to an earlier request cannot be picked up.
		Inbox inbox = new Inbox();
		EventBus.getInstance().send(request, inbox);
		return inbox.next(reply);
	}

	private void login(String account) {
		// Clears FriendManager's cached self info, friends and requests, so later waits see only
		// the new session's data.
		FriendManager.setSelfInfo(null);
		FriendManager.setFriendList(new ArrayList());
		FriendManager.updateRequests(null);
		EplaySdk.start(Robolectric.buildActivity(Activity.class).setup().get(), "127.0.0.1", server.getPort(),
				"127.0.0.1", server.getResourcePort(), "game1", account);
	}

	@Before
	public void startServer() throws Exception {
		server = new EplayServer();
		server.start();
		server.addPostType(1, "Chat");
		alice = server.addUser("alice", "Alice");
		bob = server.addUser("bob", "Bob");
		login("alice");
		waitUntil(() -> FriendManager.getSelfInfo() != null);
	}

	@After
	public void stopServer() throws Exception {
		server.stop();
		waitUntil(PanelBase::disconnected); // the client sees its session close
	}

	private long post(int type, String text) {
		SendPostResponse sent = ask(new SendPostRequest(type, text, new ArrayList()), SendPostResponse.class);
		assertEquals(0, sent.code);
		return sent.postId;
	}

	@Test
	public void loginFillsSelfInfoAndTellsListeners() {
		assertTrue(LoginState.getInstance().isLoggedIn());
		assertEquals("Alice", FriendManager.getSelfInfo().name);
		assertEquals(alice, FriendManager.getSelfInfo().uid);

		final ArrayList<Boolean> told = new ArrayList<Boolean>();
		LoginStateListener listener = new LoginStateListener() {
			@Override
			public void onLoginStateChanged(boolean loggedIn) {
				told.add(loggedIn);
			}
		};
		LoginState.getInstance().addListener(listener);
		// Starting again with an empty account must tell the listener exactly once, with false,
		// and leave the state ready but logged out.
		login("");
		waitUntil(() -> !told.isEmpty());
		LoginState.getInstance().removeListener(listener);
		assertEquals(Arrays.asList(false), told);
		assertTrue(LoginState.getInstance().isReady());
		assertFalse(LoginState.getInstance().isLoggedIn());
	}

	@Test
	public void friendRequestsArePushedAcceptedAndSearched() throws Exception {
		Inbox pushes = new Inbox();
		EventBus bus = EventBus.getInstance();
		try {
			// server.act sends the add-friend request as bob, and it reaches alice's client,
			// filling FriendManager's request list.
			server.act(bob, new AddFriendRequest(alice).toJson());
			waitUntil(() -> !FriendManager.getRequests().isEmpty());
			assertEquals(bob, ((Friend) FriendManager.getRequests().get(0)).userId);

			FriendRequestAction action = ask(new AcceptFriendRequest(bob), FriendRequestAction.class);
			assertEquals(bob, action.user.userId);
			assertTrue(action.requests.isEmpty());
			// Accepting also updates FriendManager's friend list, which the test waits for.
			waitUntil(() -> !FriendManager.getFriends().isEmpty());
			assertEquals(bob, ((Friend) FriendManager.getFriends().get(0)).userId);
			assertEquals("Bob", ((Friend) ask(new FriendListRequest(alice), FriendListMessage.class).friends.get(0)).name);
			assertEquals(11, ask(new AddFriendRequest(new HashSet<Integer>(Arrays.asList(bob))), AddFriendResponse.class).resultCode);

			assertEquals(19, ask(new SearchFriendRequest("Nobody"), FriendOperationResponse.class).resultCode);
			int carol = server.addUser("carol", "Carol");
			bus.subscribe(21, pushes); // the search's add-friend result comes as a push
			// The subscription is made before this search, so its pushed result is already
			// collected when next looks for it.
			assertEquals(0, ask(new SearchFriendRequest("Carol"), FriendOperationResponse.class).resultCode);
			assertEquals(carol, pushes.next(AddFriendResponse.class).userId);
			assertEquals(carol, ((Friend) ask(new CrossPromotionOffRequest(), FriendListResult.class).friends.get(0)).userId);
		} finally {
			// The bus is one shared instance, so the inbox is unsubscribed even when an assert
			// fails.
			bus.unsubscribe(pushes);
		}
	}

	@Test
	public void newsArrivesWhenSomeoneReplies() throws Exception {
		long id = post(1, "Tell me something");
		Inbox pushes = new Inbox();
		// Subscribed to type 100 before bob replies, so the status push is caught.
		EventBus.getInstance().subscribe(100, pushes);
		server.act(bob, new SendReplyRequest(id, (int) id, "Something new", null).toJson());
		assertEquals(1, pushes.next(StatusResponse.class).status);
		EventBus.getInstance().unsubscribe(pushes);
	}

	@Test
	public void sendFailsWhileTheServerIsDownAndLogsInAgainAfter() throws Exception {
		server.stop();
		waitUntil(PanelBase::disconnected);
		// With the server down, the request fails on send with CONNECT_FAILED, not with a receive
		// error.
		assertEquals(SendError.CONNECT_FAILED, ask(new TypeListRequest(), SendError.class).getCode());

		server = new EplayServer();
		server.start();
		server.addPostType(3, "News");
		// The new server listens on its own port, so the client is pointed at it before the next
		// request.
		AppConfig.getInstance().setServer("127.0.0.1", server.getPort());
		// Clearing self info lets the wait below prove that the client logged in again.
		FriendManager.setSelfInfo(null);
		assertEquals("News", ask(new TypeListRequest(), PostTypesResponse.class).types.get(3));
		waitUntil(() -> FriendManager.getSelfInfo() != null);
		assertEquals("alice", FriendManager.getSelfInfo().name);
	}

	@Test
	public void receiveFailsWhenNoReplyComes() throws Exception {
		Inbox inbox = new Inbox();
		// the server answers a request it does not know under a type that nothing decodes
		EventBus.getInstance().send(new Request(999) {
		}, inbox);
		// 300 ms of real time with the looper idled delivers nothing yet, so no error comes early.
		Thread.sleep(300);
		idle();
		assertTrue(inbox.got.isEmpty());
		// idleFor advances the main looper's clock by 11 seconds without real waiting, which must
		// pass the bus's reply timeout.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
		assertEquals(ResponseError.TIMEOUT, inbox.next(ResponseError.class).getCode());
	}
}
