// Stand-in for the eplay server and its resource server (tests and examples only): in memory, on 127.0.0.1.
package eplay.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Frames both ways: 4-byte length (of what follows), 4-byte type code, UTF-8 JSON. A request names
 * itself in "Request"; its replies carry its type code, and "Ret" or, where a page tells the code
 * only in OnMessageRecvFailed, "Error". Pushes: 21 add-friend result, 22 friend
 * list, 100 news status. The resource port takes ResourceRequest; uploads are served over HTTP.
 */
public class EplayServer {
	static final int PAGE = 10;

	static class User {
		int uid, sex = 2, photoHash;
		String account, name, photo = "", email = "", phone = "";
		long lastLogin, blockTime; // told at login: no posts or replies until then (-1: for good)
		final Set<Integer> friends = new LinkedHashSet<>(), asks = new LinkedHashSet<>(),
				invited = new LinkedHashSet<>(), blocked = new LinkedHashSet<>();
		final Map<Long, Long> liked = new LinkedHashMap<>(); // item id -> time
		final List<Long> news = new ArrayList<>(); // reply ids
		int unread;
	}

	/** A post (postId == id) or a reply (id: its post's id * 100000 + its floor). */
	static class Item {
		long id, postId, to, time, lastReply;
		int uid, type, reads, replyCount, floor;
		String text;
		JSONArray images;
		boolean top;
		final List<Long> replies = new ArrayList<>();
		final Set<Integer> likes = new LinkedHashSet<>();
	}

	private final Map<Integer, User> users = new LinkedHashMap<>();
	private final Map<Long, Item> items = new LinkedHashMap<>();
	private final Map<Integer, String> types = new TreeMap<>();
	private final Map<Integer, JSONObject> games = new LinkedHashMap<>();
	private final List<byte[]> images = new ArrayList<>();
	private final List<long[]> reports = new ArrayList<>();
	private final Map<Integer, Conn> online = new ConcurrentHashMap<>();
	private final Set<Conn> conns = ConcurrentHashMap.newKeySet();
	private long nextId = 1, homeVersion = 1, gameVersion = 1;
	private int nextUid = 10001;
	private ServerSocket main, resource;
	private HttpServer http;

	/** Opens the server, resource and HTTP ports on 127.0.0.1, each on a free port. */
	public void start() throws IOException {
		InetAddress lo = InetAddress.getByName("127.0.0.1");
		main = listen(new ServerSocket(0, 50, lo));
		resource = listen(new ServerSocket(0, 50, lo));
		http = HttpServer.create(new InetSocketAddress(lo, 0), 0);
		http.createContext("/img/", new HttpHandler() {
			@Override
			public void handle(HttpExchange ex) throws IOException {
				byte[] data = null;
				synchronized (EplayServer.this) {
					String n = ex.getRequestURI().getPath().substring(5);
					if (n.matches("\\d{1,9}") && Integer.parseInt(n) < images.size())
						data = images.get(Integer.parseInt(n));
				}
				ex.sendResponseHeaders(data == null ? 404 : 200, data == null ? -1 : data.length);
				if (data != null) {
					OutputStream os = ex.getResponseBody();
					os.write(data);
					os.close();
				}
				ex.close();
			}
		});
		http.start();
	}

	public int getPort() {
		return main.getLocalPort();
	}

	public int getResourcePort() {
		return resource.getLocalPort();
	}

	/** Closes the ports and every open connection. */
	public void stop() {
		try {
			main.close();
			resource.close();
		} catch (IOException e) {
		}
		http.stop(0);
		for (Conn c : conns)
			c.close();
	}

	/** Adds a user as a login with this account would, and names it; returns its UID. */
	public synchronized int addUser(String account, String name) {
		User u = user(account);
		u.name = name;
		return u.uid;
	}

	/** Forbids a user to post and reply until this time (seconds; -1: for good), from the next login. */
	public synchronized void block(int uid, long until) {
		users.get(uid).blockTime = until;
	}

	public synchronized void addPostType(int id, String name) {
		types.put(id, name);
	}

	public synchronized void addGame(int id, String iconUrl, String url) throws JSONException {
		games.put(id, new JSONObject().put("ID", id).put("IconUrl", iconUrl).put("Url", url));
		gameVersion++;
	}

	/** Pins a post: it shows among the forum's top posts and the home banners. */
	public synchronized void pin(long postId) {
		items.get(postId).top = true;
		homeVersion++;
	}

	/** Runs a request (the JSON body a client sends) as the given user; returns the first reply. */
	public synchronized JSONObject act(int uid, JSONObject request) throws JSONException {
		return (JSONObject) handle(uid, null, 0, request).get(0)[1];
	}

	private ServerSocket listen(final ServerSocket ss) {
		Thread t = new Thread("eplay-stand-in") {
			@Override
			public void run() {
				try {
					while (true)
						new Thread(new Conn(ss.accept())).start();
				} catch (IOException closed) {
				}
			}
		};
		t.setDaemon(true);
		t.start();
		return ss;
	}

	class Conn implements Runnable {
		final Socket socket;
		DataOutputStream out;
		int uid;

		Conn(Socket socket) {
			this.socket = socket;
			conns.add(this);
		}

		@Override
		public void run() {
			try {
				DataInputStream in = new DataInputStream(socket.getInputStream());
				out = new DataOutputStream(socket.getOutputStream());
				while (true) {
					int len = in.readInt(), type = in.readInt();
					byte[] body = new byte[len - 4];
					in.readFully(body);
					JSONObject q = new JSONObject(new String(body, StandardCharsets.UTF_8));
					List<Object[]> replies;
					synchronized (EplayServer.this) {
						replies = handle(uid, this, type, q);
					}
					for (Object[] r : replies)
						send((Integer) r[0], (JSONObject) r[1]);
				}
			} catch (Exception e) { // closed, or not a frame
				close();
			}
		}

		synchronized void send(int type, JSONObject body) {
			try {
				byte[] b = body.toString().getBytes(StandardCharsets.UTF_8);
				out.writeInt(b.length + 4);
				out.writeInt(type);
				out.write(b);
				out.flush();
			} catch (IOException e) {
				close();
			}
		}

		void close() {
			online.remove(uid, this);
			conns.remove(this);
			try {
				socket.close();
			} catch (IOException e) {
			}
		}
	}

	private void push(int uid, int type, JSONObject body) {
		Conn c = online.get(uid);
		if (c != null)
			c.send(type, body);
	}

	private List<Object[]> handle(int uid, Conn conn, int type, JSONObject q) throws JSONException {
		List<Object[]> out = new ArrayList<>();
		JSONObject r = new JSONObject().put("Ret", 0);
		out.add(new Object[] { type, r });
		String name = q.optString("Request");
		User me = users.get(uid);
		long now = System.currentTimeMillis() / 1000;
		if (me == null && !name.equals("LoginRequest") && !name.equals("ResourceRequest")) {
			r.put("Ret", 2); // not logged in
			return out;
		}
		switch (name) {
		case "LoginRequest": {
			String account = q.optString("Account");
			if (account.isEmpty()) {
				r.put("Ret", 1);
				break;
			}
			me = user(account);
			self(me, r);
			if (!q.optString("AppID").isEmpty())
				r.put("GameID", q.optString("AppID"));
			me.lastLogin = now;
			if (conn != null) {
				conn.uid = me.uid;
				online.put(me.uid, conn);
			}
			out.add(new Object[] { 22, friends(me) });
			break;
		}
		case "PageRequest":
			r.put("Count", me.unread);
			break;
		case "TypeListRequest": {
			JSONArray a = new JSONArray();
			for (Map.Entry<Integer, String> t : types.entrySet())
				a.put(new JSONObject().put("ID", t.getKey()).put("Name", t.getValue()));
			r.put("Types", a);
			break;
		}
		case "ForumInfoRequest":
			r.put("PostCount", posts(q.optInt("ForumID"), 0, null).size());
			break;
		case "PostListRequest": {
			int forum = q.optInt("ForumID");
			r.put("TopPosts", json(posts(forum, 0, true)));
			r.put("Posts", json(page(posts(forum, 0, false), q.optInt("Page"), PAGE)));
			break;
		}
		case "UserPostListRequest":
			r.put("Posts", json(page(posts(0, q.optInt("UID"), null), q.optInt("Page"), PAGE)));
			break;
		case "PostContentRequest": {
			Item p = items.get(q.optLong("PostID"));
			if (p == null || p.postId != p.id)
				break;
			if (q.optInt("Page") == 0)
				p.reads++;
			r.put("Post", item(p));
			List<Item> rs = new ArrayList<>();
			for (long id : p.replies)
				rs.add(items.get(id));
			r.put("Replies", json(page(rs, q.optInt("Page"), PAGE)));
			break;
		}
		case "SendPostRequest":
		case "SendReplyRequest": {
			boolean post = name.equals("SendPostRequest");
			String text = q.optString("Content").trim();
			JSONArray imgs = q.optJSONArray("Images");
			Item to = post ? null : items.get(q.optLong("ThreadID"));
			to = to == null || to.postId != q.optLong("PostID") ? null : to;
			int code = post && !types.containsKey(q.optInt("Type")) ? 14 : !post && to == null ? 27
					: text.length() < 4 && (imgs == null || imgs.length() == 0) ? 23
					: text.length() > (post ? 500 : 200) ? 21 : 0;
			r.put("Ret", code);
			if (code != 0)
				break;
			Item it = new Item();
			// a thread's replies are numbered on without gaps: the post page shows a sent reply that follows the last
			it.id = post ? nextId++ : to.postId * 100000 + items.get(to.postId).replies.size() + 1;
			it.uid = uid;
			it.text = text;
			it.images = imgs == null ? new JSONArray() : imgs;
			it.time = it.lastReply = now;
			if (post) {
				it.postId = it.id;
				it.type = q.optInt("Type");
				r.put("PostID", it.id);
			} else {
				Item p = items.get(to.postId);
				it.postId = p.id;
				it.to = to.id;
				it.type = p.type;
				p.replies.add(it.id);
				it.floor = p.replies.size();
				p.lastReply = now;
				if (to != p)
					to.replyCount++;
				for (int u : new LinkedHashSet<>(Arrays.asList(p.uid, to.uid)))
					if (u != uid) {
						users.get(u).news.add(0, it.id);
						users.get(u).unread++;
						push(u, 100, new JSONObject().put("Status", 1));
					}
				r.put("ReplyID", it.id);
			}
			items.put(it.id, it);
			homeVersion++;
			break;
		}
		case "LikeRequest":
		case "ReportRequest": {
			Item it = items.get(q.optLong(name.equals("LikeRequest") ? "ID" : "ReportID"));
			if (it == null)
				r.put("Ret", 27);
			else if (name.equals("ReportRequest"))
				reports.add(new long[] { uid, q.optInt("ReportType"), it.id });
			else if (!it.likes.add(uid))
				r.put("Ret", 1); // already liked
			else
				me.liked.put(it.id, now);
			break;
		}
		case "HomeDataRequest":
			if (q.optLong("Timestamp") == homeVersion) {
				r.put("Ret", 1); // unchanged
				break;
			}
			r.put("Banners", json(posts(0, 0, true)));
			r.put("Posts", json(page(posts(0, 0, null), 0, PAGE)));
			r.put("Timestamp", homeVersion);
			break;
		case "CrossPromotionRequest":
			if (q.optLong("Timestamp") == gameVersion) {
				r.put("Ret", 1);
				break;
			}
			r.put("Games", new JSONArray(games.values()));
			r.put("Timestamp", gameVersion);
			break;
		case "OpenGameRequest":
			r.put("Ret", games.containsKey(q.optInt("GameID")) ? 0 : 27);
			break;
		case "CrossPromotionOffRequest": {
			JSONArray a = new JSONArray();
			for (User u : users.values())
				if (u != me && !me.friends.contains(u.uid) && !me.blocked.contains(u.uid))
					a.put(friend(u));
			r.put("Friends", a);
			break;
		}
		case "FriendListRequest": {
			User u = users.get(q.optInt("UID"));
			r.put("Friends", friends(u == null ? me : u).get("Friends"));
			break;
		}
		case "AcceptFriendRequest":
		case "IgnoreFriendRequest":
		case "BlockFriendRequest": {
			User u = users.get(q.optInt("UID"));
			if (u == null || !me.asks.remove(u.uid)) {
				r.put("Ret", 19);
			} else {
				u.invited.remove(me.uid);
				if (name.startsWith("Accept")) {
					me.friends.add(u.uid);
					u.friends.add(me.uid);
					push(u.uid, 22, friends(u));
					r.put("User", friend(u)); // the new friend
				} else if (name.startsWith("Block")) {
					me.blocked.add(u.uid);
				}
				out.add(new Object[] { 22, friends(me) });
			}
			JSONArray a = new JSONArray();
			for (int id : me.asks)
				a.put(friend(users.get(id)));
			r.put("Requests", a);
			break;
		}
		case "SearchFriendRequest":
		case "AddFriendRequest": {
			List<Integer> ids = new ArrayList<>();
			if (name.startsWith("Search")) {
				String n = q.optString("Name");
				for (User u : users.values())
					if (u != me && u.name.equals(n) && ids.isEmpty())
						ids.add(u.uid);
				r.put("Name", n).put("Ret", ids.isEmpty() ? 19 : 0);
				if (ids.isEmpty())
					break;
				out.add(new Object[] { 21, new JSONObject() });
			} else {
				JSONArray a = q.optJSONArray("UIDs");
				for (int i = 0; a != null && i < a.length(); i++)
					ids.add(a.optInt(i));
				if (ids.isEmpty())
					r.put("Error", 19); // the pages tell a missing player in OnMessageRecvFailed
				for (int i = 1; i < ids.size(); i++)
					out.add(new Object[] { type, new JSONObject() });
			}
			for (int i = 0; i < ids.size(); i++) {
				JSONObject a = (JSONObject) out.get(out.size() - ids.size() + i)[1];
				User u = users.get(ids.get(i));
				a.put("UID", ids.get(i)).put(u == null ? "Error" : "Ret", u == null ? 19 : me.friends.contains(u.uid) ? 11 : 0);
				if (u == null || me.friends.contains(u.uid))
					continue;
				if (!u.blocked.contains(me.uid) && u.asks.add(me.uid)) {
					me.invited.add(u.uid);
					push(u.uid, 22, friends(u));
				}
			}
			break;
		}
		case "UserInfoRequest": {
			User u = users.get(q.optInt("UID"));
			if (u == null)
				r.put("Ret", 19);
			else
				r.put("Name", u.name).put("UserPhoto", u.photo).put("Sex", u.sex)
						.put("TalkCount", posts(0, u.uid, null).size()).put("LikeCount", u.liked.size())
						.put("CheckUID", u.uid);
			break;
		}
		case "UserLikeRequest": {
			User u = users.get(q.optInt("UID"));
			List<Long> ids = new ArrayList<>(u == null ? Collections.<Long>emptySet() : u.liked.keySet());
			Collections.reverse(ids);
			JSONArray a = new JSONArray();
			for (long id : page(ids, q.optInt("Page"), PAGE)) {
				Item it = items.get(id);
				User author = users.get(it.uid);
				a.put(new JSONObject().put("PostID", it.postId).put("Name", author.name)
						.put("UserPhoto", author.photo).put("Time", u.liked.get(id)));
			}
			r.put("Likes", a);
			break;
		}
		case "NewsListRequest": {
			JSONArray a = new JSONArray();
			for (long id : page(me.news, q.optInt("Page") - 1, 2 * PAGE)) {
				Item re = items.get(id), p = items.get(re.postId), own = items.get(re.to);
				own = own.uid == me.uid ? own : p; // the user's own item that was answered
				a.put(new JSONObject().put("PostID", p.id).put("PostContent", own.text).put("PostImages", own.images)
						.put("ReplyName", users.get(re.uid).name).put("ReplyContent", re.text)
						.put("ReplyImages", re.images).put("Time", re.time));
			}
			me.unread = 0;
			r.put("News", a);
			break;
		}
		case "ProfileSaveRequest": {
			String n = q.optString("Name", null);
			for (User u : users.values())
				if (n != null && u != me && u.name.equals(n))
					r.put("Ret", 5);
			if (n != null && n.length() > 14)
				r.put("Ret", 21);
			if (r.getInt("Ret") != 0)
				break;
			me.name = n == null ? me.name : n;
			me.sex = q.optInt("Sex", -1) < 0 ? me.sex : q.optInt("Sex");
			me.email = q.optString("Email", me.email);
			me.phone = q.optString("PhoneNumber", me.phone);
			me.photo = q.optString("UserPhoto", me.photo);
			me.photoHash = q.optInt("PhotoHashInt", me.photoHash);
			break;
		}
		case "ResourceRequest":
			images.add(Base64.getDecoder().decode(q.optString("Data")));
			InetSocketAddress at = http.getAddress();
			r.put("Url", "http://" + at.getHostString() + ":" + at.getPort() + "/img/" + (images.size() - 1));
			break;
		default:
			r.put("Ret", 1);
		}
		return out;
	}

	private User user(String account) {
		for (User u : users.values())
			if (u.account.equals(account))
				return u;
		User u = new User();
		u.uid = nextUid++;
		u.account = u.name = account;
		users.put(u.uid, u);
		return u;
	}

	private void self(User u, JSONObject r) throws JSONException {
		r.put("Name", u.name).put("UID", u.uid).put("Sex", u.sex).put("UserPhoto", u.photo)
				.put("PhotoHashInt", u.photoHash).put("LikeCount", u.liked.size())
				.put("TalkCount", posts(0, u.uid, null).size()).put("BlockTime", u.blockTime)
				.put("LastLoginTime", u.lastLogin).put("Email", u.email).put("PhoneNumber", u.phone);
	}

	/** Posts of a forum (0: all) or of a user (0: all), newest first; top: only pinned, only not, or both. */
	private List<Item> posts(int forum, int uid, Boolean top) {
		List<Item> list = new ArrayList<>();
		for (Item it : items.values())
			if (it.postId == it.id && (forum == 0 || it.type == forum) && (uid == 0 || it.uid == uid)
					&& (top == null || top == it.top))
				list.add(0, it);
		return list;
	}

	private static <T> List<T> page(List<T> list, int page, int size) {
		int from = Math.max(0, page) * size;
		return from >= list.size() ? new ArrayList<T>() : list.subList(from, Math.min(list.size(), from + size));
	}

	private JSONArray json(List<Item> list) throws JSONException {
		JSONArray a = new JSONArray();
		for (Item it : list)
			a.put(item(it));
		return a;
	}

	private JSONObject item(Item it) throws JSONException {
		User u = users.get(it.uid);
		Item to = items.get(it.to);
		return new JSONObject().put("ID", it.id).put("PostID", it.postId).put("ReplyTo", it.to)
				.put("Type", it.type).put("UID", u.uid).put("Name", u.name).put("UserPhoto", u.photo)
				.put("Title", it.text.split("\n")[0]).put("Content", it.text).put("Images", it.images)
				.put("ReplyCount", it.postId == it.id ? it.replies.size() : it.replyCount)
				.put("LikeCount", it.likes.size()).put("ReadCount", it.reads).put("Time", it.time)
				.put("LastReplyTime", it.lastReply).put("Floor", it.floor)
				.put("ReplyToFloor", to == null ? 0 : to.floor).put("Status", 0);
	}

	/** The user's friends and the requests waiting for them (the body of push 22). */
	private JSONObject friends(User u) throws JSONException {
		JSONArray f = new JSONArray(), a = new JSONArray();
		for (int id : u.friends)
			f.put(friend(users.get(id)));
		for (int id : u.asks)
			a.put(friend(users.get(id)));
		return new JSONObject().put("Friends", f).put("Requests", a);
	}

	private static JSONObject friend(User u) throws JSONException {
		return new JSONObject().put("UID", u.uid).put("Name", u.name).put("UserPhoto", u.photo);
	}
}
