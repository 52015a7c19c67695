package com.netease.eplay.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.eplay.EplaySdk;
import com.netease.eplay.R;
import com.netease.eplay.content.ImageContent;
import com.netease.eplay.callback.MessageListener;
import com.netease.eplay.connection.ConnectionManager;
import com.netease.eplay.core.EventBus;
import com.netease.eplay.core.ResponseError;
import com.netease.eplay.core.SendError;
import com.netease.eplay.data.FriendManager;
import com.netease.eplay.dialog.EplayPanelDialog;
import com.netease.eplay.message.Message;
import com.netease.eplay.request.Request;
import com.netease.eplay.request.SendPostRequest;
import com.netease.eplay.request.SendReplyRequest;
import com.netease.eplay.util.ResourceUtil;

import eplay.server.EplayServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * The stand-in server with its post types and players (six unless a suite asks for fewer; the uids
 * are the same in every test, so each test invites players that no other invites: FriendManager
 * keeps the invited for the process), the SDK logged in as alice from a game activity, and the
 * panel; with the waits on the main looper, toasts, rows and the device's photos that the widget,
 * dialog and panel tests share.
 */
public class PanelBase {
	private static final String[] NAMES = { "Alice", "Bob", "Carol", "Dave", "Erin", "Fred" };
	private final int players;
	private final String[] types;
	public EplayServer server;
	public Activity game;
	public EplayPanelDialog panel;
	public int alice, bob, carol, dave, erin, fred;

	/** The first this many players, and post types 1, 2, ... of these names. */
	public PanelBase(int players, String... types) {
		this.players = players;
		this.types = types;
	}

	public PanelBase() {
		this(6, "Chat");
	}

	/** The server with three post types and alice alone, logged in from this activity: the widget tests'. */
	public static PanelBase standIn(Activity activity) throws Exception {
		PanelBase standIn = new PanelBase(1, "Chat", "Guides", "Trade");
		standIn.start(activity);
		return standIn;
	}

	@Before
	public void startAll() throws Exception {
		start(Robolectric.buildActivity(Game.class).setup().get());
	}

	/** Starts the server, lets the players act (seed) and logs alice in from the activity. */
	public void start(Activity activity) throws Exception {
		server = new EplayServer();
		server.start();
		for (int i = 0; i < types.length; i++) {
			server.addPostType(i + 1, types[i]);
		}
		int[] uids = new int[NAMES.length];
		for (int i = 0; i < players; i++) {
			uids[i] = server.addUser(NAMES[i].toLowerCase(), NAMES[i]);
		}
		alice = uids[0];
		bob = uids[1];
		carol = uids[2];
		dave = uids[3];
		erin = uids[4];
		fred = uids[5];
		seed();
		game = activity;
		login("alice");
	}

	/** The players' doings before alice logs in. */
	void seed() throws Exception {
	}

	@After
	public void stopAll() throws Exception {
		stop();
		forgetRequests();
	}

	public void stop() throws Exception {
		if (panel != null) {
			panel.dismiss();
		}
		server.stop();
		waitUntil(PanelBase::disconnected); // the client sees its session close
	}

	/** Whether the SDK's connection manager holds no live session. */
	public static boolean disconnected() {
		try {
			Field connection = EventBus.class.getDeclaredField("connection");
			Method connected = ConnectionManager.class.getDeclaredMethod("isConnected");
			connection.setAccessible(true);
			connected.setAccessible(true);
			return !(Boolean) connected.invoke(connection.get(EventBus.getInstance()));
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Requests left waiting at a test's end would take later tests' replies: let their timeouts run. */
	static void forgetRequests() {
		later(11000);
	}

	void login(String account) {
		FriendManager.setSelfInfo(null);
		EplaySdk.start(game, "127.0.0.1", server.getPort(), "127.0.0.1", server.getResourcePort(), "game1", account);
		waitUntil(() -> FriendManager.getSelfInfo() != null && FriendManager.getSelfInfo().name.equalsIgnoreCase(account));
	}

	/** The game's part; it may ship preset photos in its assets. */
	public static class Game extends Activity {
		AssetManager assets;

		@Override
		public AssetManager getAssets() {
			return assets != null ? assets : super.getAssets();
		}
	}

	JSONObject act(int uid, Request request) throws Exception {
		return server.act(uid, request.toJson());
	}

	long post(int uid, int type, String text, ArrayList images) throws Exception {
		return act(uid, new SendPostRequest(type, text, images)).getLong("PostID");
	}

	long reply(int uid, long to, long post, String text) throws Exception {
		return act(uid, new SendReplyRequest(to, (int) post, text, null)).getLong("ReplyID");
	}

	StatusView open(int tab) {
		panel = new EplayPanelDialog(game);
		panel.showWithTab(tab);
		idle();
		return page();
	}

	StatusView page() {
		return (StatusView) ((ViewGroup) panel.findViewById(R.id.containerLayout)).getChildAt(0);
	}

	String title() {
		return ((TextView) panel.findViewById(R.id.textTitle)).getText().toString();
	}

	/** The view of the row at this position of the list's own adapter (after the list's headers). */
	static View row(ListView list, int position) {
		return list.getAdapter().getView(position + list.getHeaderViewsCount(), null, list);
	}

	/** The row at this position of the page's list, as the list would draw it. */
	static View row(StatusView page, int position) {
		return row((ListView) page.findViewById(R.id.listView1), position);
	}

	/** The row that the list shows at this position, once the list is laid out. */
	static View shown(ListView list, int position) {
		idle();
		return list.getChildAt(position + list.getHeaderViewsCount() - list.getFirstVisiblePosition());
	}

	/** The row that the page's list shows at this position. */
	static View shown(StatusView page, int position) {
		return shown((ListView) page.findViewById(R.id.listView1), position);
	}

	/** Taps that row as the user would. */
	static void tapRow(ListView list, int position) {
		int at = position + list.getHeaderViewsCount();
		list.performItemClick(row(list, position), at, at);
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	static String str(int id) {
		return ResourceUtil.getString(id);
	}

	static int bitmapWidth(ImageView view) {
		Drawable d = view.getDrawable();
		return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap().getWidth() : -1;
	}

	static int resId(ImageView view) {
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets this much time pass on the main looper (delayed taps, posted tasks). */
	static void later(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	public static void waitUntil(BooleanSupplier done) {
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

	/** Runs the action and waits for the next message of that tag, which it returns. */
	public static Message awaitMessage(int tag, Runnable action) {
		final Message[] got = new Message[1];
		MessageListener inbox = new MessageListener() {
			@Override
			public void OnMessageReceived(int t, Message msg) {
				got[0] = msg;
			}

			@Override
			public void OnMessageRecvFailed(Request request, ResponseError error) {
			}

			@Override
			public void OnMessageSendFailed(Request request, SendError error) {
			}
		};
		EventBus.getInstance().subscribe(tag, inbox);
		action.run();
		waitUntil(() -> got[0] != null);
		EventBus.getInstance().unsubscribe(inbox);
		return got[0];
	}

	/** The text of the last toast, plain or the SDK's own; "" before any. */
	public static String toast() {
		if (ShadowToast.getLatestToast() == null) {
			return "";
		}
		View view = ShadowToast.getLatestToast().getView();
		return view == null ? ShadowToast.getTextOfLatestToast() : text(view, R.id.textView1);
	}

	/** A PNG of this size, as an upload would carry it. */
	public static byte[] png(int width, int height) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
		return out.toByteArray();
	}

	/** This many images of a post, on a server that is gone: none of them loads. */
	static ArrayList lostImages(int count) {
		ArrayList images = new ArrayList();
		for (int i = 1; i <= count; i++) {
			images.add(new ImageContent("http://127.0.0.1:1/" + i + ".png", 8, 8));
		}
		return images;
	}

	/** The media store's image of this id. */
	public static Uri photo(int id) {
		return Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + id);
	}

	/** The device's media store: images 1..4, in folders A, B, A, B. */
	public static class Media extends ContentProvider {
		@Override
		public Cursor query(Uri uri, String[] projection, String where, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(projection);
			for (int i = 1; i <= 4; i++) {
				cursor.addRow(new Object[] { i, i % 2 == 1 ? "A" : "B" });
			}
			return cursor;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String where, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String where, String[] args) {
			return 0;
		}
	}
}
