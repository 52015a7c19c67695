package com.netease.eplay.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.netease.eplay.EplaySdk;
import com.netease.eplay.callback.LoginStateListener;
import com.netease.eplay.callback.MessageListener;
import com.netease.eplay.content.Friend;
import com.netease.eplay.content.ImageContent;
import com.netease.eplay.content.MyNewsItem;
import com.netease.eplay.content.PostContent;
import com.netease.eplay.content.ReplyContent;
import com.netease.eplay.content.UserLike;
import com.netease.eplay.data.FriendManager;
import com.netease.eplay.message.*;
import com.netease.eplay.request.*;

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
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			idle();
		}
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
		try {
			Thread.sleep(5);
		} catch (InterruptedException e) {
		}
	}

	static <T> T ask(Request request, Class<T> reply) {
		Inbox inbox = new Inbox();
		EventBus.getInstance().send(request, inbox);
		return inbox.next(reply);
	}

	private void login(String account) {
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
		server.addPostType(2, "Guides");
		alice = server.addUser("alice", "Alice");
		bob = server.addUser("bob", "Bob");
		login("alice");
		waitUntil(() -> FriendManager.getSelfInfo() != null);
	}

	@After
	public void stopServer() throws Exception {
		server.stop();
		Thread.sleep(300); // lets the client see its session close
	}

	private long post(int type, String text) {
		SendPostResponse sent = ask(new SendPostRequest(type, text, new ArrayList()), SendPostResponse.class);
		assertEquals(0, sent.code);
		return sent.postId;
	}

	@Test
	public void loginFillsSelfInfoAndTellsListeners() {
		assertTrue(AppConfig2.getInstance().isLoggedIn());
		assertEquals("Alice", FriendManager.getSelfInfo().name);
		assertEquals(alice, FriendManager.getSelfInfo().uid);

		final ArrayList<Boolean> told = new ArrayList<Boolean>();
		LoginStateListener listener = new LoginStateListener() {
			@Override
			public void onLoginStateChanged(boolean loggedIn) {
				told.add(loggedIn);
			}
		};
		AppConfig2.getInstance().addListener(listener);
		login("");
		waitUntil(() -> !told.isEmpty());
		AppConfig2.getInstance().removeListener(listener);
		assertEquals(Arrays.asList(false), told);
		assertTrue(AppConfig2.getInstance().isReady());
		assertFalse(AppConfig2.getInstance().isLoggedIn());
	}

	@Test
	public void postTypesListsAndHomeData() {
		PostTypesResponse types = ask(new TypeListRequest(), PostTypesResponse.class);
		assertEquals(2, types.types.size());
		assertEquals("Guides", types.types.get(2));

		long id = post(1, "Hello there\nsecond line");
		assertEquals(14, ask(new SendPostRequest(7, "No such type", null), SendPostResponse.class).code);
		server.pin(post(1, "Read this first"));

		PostListResponse chat = ask(new PostListRequest(1, 0), PostListResponse.class);
		assertEquals(1, chat.topPosts.size());
		PostContent first = (PostContent) chat.posts.get(0);
		assertEquals(id, first.postId);
		assertEquals("Alice", first.userName);
		assertEquals("Hello there", first.title);
		assertTrue(ask(new PostListRequest(2, 0), PostListResponse.class).posts.isEmpty());
		assertEquals(2, ask(new ForumInfoRequest(1), ForumInfoResponse.class).postCount);
		assertEquals(2, ask(new UserPostListRequest(alice, 0), PostListMessage.class).posts.size());

		HomeDataResult home = ask(new HomeDataRequest(0), HomeDataResult.class);
		assertEquals(0, home.resultCode);
		assertEquals(1, home.banners.size());
		assertEquals(1, ask(new HomeDataRequest(home.timestamp), HomeDataResult.class).resultCode);
	}

	@Test
	public void sentPostAndRepliesShowInThePost() {
		ArrayList images = new ArrayList(Arrays.asList(new ImageContent("http://127.0.0.1/img/0", 4, 3)));
		long id = post(1, "A post with a picture");
		ReplyMessage toPost = ask(new SendReplyRequest(id, (int) id, "First answer", images), ReplyMessage.class);
		assertEquals(0, toPost.resultCode);
		ReplyMessage toReply = ask(new SendReplyRequest(toPost.replyId, (int) id, "Answer to it", null), ReplyMessage.class);
		assertEquals(0, toReply.resultCode);
		assertEquals(23, ask(new SendReplyRequest(id, (int) id, "ok", null), ReplyMessage.class).resultCode);
		assertEquals(27, ask(new SendReplyRequest(id + 99, (int) id, "Lost answer", null), ReplyMessage.class).resultCode);

		PostPageMessage page = ask(new PostContentRequest(id, 0), PostPageMessage.class);
		assertEquals(2, page.post.replyCount);
		ReplyContent a = (ReplyContent) page.replies.get(0), b = (ReplyContent) page.replies.get(1);
		assertEquals(toPost.replyId, a.id);
		assertEquals(1, a.replyCount);
		assertEquals(4, ((ImageContent) a.images.get(0)).size.getWidth());
		assertEquals(2, b.getFloor());
		assertEquals(1, b.getReplyToFloor());
		assertEquals(a.id, b.replyToId);
		assertNull(ask(new PostContentRequest(toPost.replyId, 0), PostPageMessage.class).post);
	}

	@Test
	public void likeCountsOnceAndReportNeedsATarget() {
		long id = post(2, "Like me please");
		assertEquals(0, ask(new LikeRequest(id), ResponseMessage.class).result);
		assertEquals(1, ask(new LikeRequest(id), ResponseMessage.class).result);
		assertEquals(1, ask(new PostContentRequest(id, 0), PostPageMessage.class).post.likeCount);
		assertEquals(0, ask(new ReportRequest(0, id), ResponseMessage.class).result);
		assertEquals(27, ask(new ReportRequest(0, id + 5), ResponseMessage.class).result);
	}

	@Test
	public void userInfoAndLikes() throws Exception {
		long id = post(1, "Bob will like this");
		server.act(bob, new LikeRequest(id).toJson());
		UserInfoResponse info = ask(new UserInfoRequest(bob), UserInfoResponse.class);
		assertEquals("Bob", info.userInfo.name);
		assertEquals(1, info.userInfo.likeCount);
		assertEquals(0, info.userInfo.talkCount);
		UserLike like = (UserLike) ask(new UserLikeRequest(bob, 0), UserLikeListResponse.class).likes.get(0);
		assertEquals(id, like.postId);
		assertEquals("Alice", like.nickname);
		assertEquals(19, ask(new UserInfoRequest(1), UserInfoResponse.class).resultCode);
	}

	@Test
	public void friendRequestsArePushedAcceptedAndSearched() throws Exception {
		Inbox pushes = new Inbox();
		EventBus bus = EventBus.getInstance();
		try {
			server.act(bob, new AddFriendRequest(alice).toJson());
			waitUntil(() -> !FriendManager.getRequests().isEmpty());
			assertEquals(bob, ((Friend) FriendManager.getRequests().get(0)).userId);

			FriendRequestAction action = ask(new AcceptFriendRequest(bob), FriendRequestAction.class);
			assertEquals(bob, action.user.userId);
			assertTrue(action.requests.isEmpty());
			waitUntil(() -> !FriendManager.getFriends().isEmpty());
			assertEquals(bob, ((Friend) FriendManager.getFriends().get(0)).userId);
			assertEquals("Bob", ((Friend) ask(new FriendListRequest(alice), FriendListMessage.class).friends.get(0)).name);
			assertEquals(11, ask(new AddFriendRequest(new HashSet<Integer>(Arrays.asList(bob))), AddFriendResponse.class).resultCode);

			assertEquals(19, ask(new SearchFriendRequest("Nobody"), FriendOperationResponse.class).resultCode);
			int carol = server.addUser("carol", "Carol");
			bus.subscribe(21, pushes); // the search's add-friend result comes as a push
			assertEquals(0, ask(new SearchFriendRequest("Carol"), FriendOperationResponse.class).resultCode);
			assertEquals(carol, pushes.next(AddFriendResponse.class).userId);
			assertEquals(carol, ((Friend) ask(new CrossPromotionOffRequest(), FriendListResult.class).friends.get(0)).userId);
		} finally {
			bus.unsubscribe(pushes);
		}
	}

	@Test
	public void newsArrivesWhenSomeoneReplies() throws Exception {
		long id = post(1, "Tell me something");
		Inbox pushes = new Inbox();
		EventBus.getInstance().subscribe(100, pushes);
		server.act(bob, new SendReplyRequest(id, (int) id, "Something new", null).toJson());
		assertEquals(1, pushes.next(StatusResponse.class).status);
		EventBus.getInstance().unsubscribe(pushes);

		assertEquals(1, ask(new PageRequest(1), CountResponse.class).count);
		MyNewsItem news = (MyNewsItem) ask(new NewsListRequest(1), NewsListMessage.class).newsList.get(0);
		assertEquals("Bob", news.replyName);
		assertEquals("Tell me something", news.postContent);
		assertEquals(0, ask(new PageRequest(1), CountResponse.class).count);
	}

	@Test
	public void sendFailsWhileTheServerIsDownAndLogsInAgainAfter() throws Exception {
		server.stop();
		Thread.sleep(300);
		assertEquals(SendError.CONNECT_FAILED, ask(new TypeListRequest(), SendError.class).getCode());

		server = new EplayServer();
		server.start();
		server.addPostType(3, "News");
		AppConfig.getInstance().setServer("127.0.0.1", server.getPort());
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
		Thread.sleep(300);
		idle();
		assertTrue(inbox.got.isEmpty());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
		assertEquals(ResponseError.TIMEOUT, inbox.next(ResponseError.class).getCode());
	}
}
