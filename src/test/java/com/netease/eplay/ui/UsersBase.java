package com.netease.eplay.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.eplay.EplaySdk;
import com.netease.eplay.R;
import com.netease.eplay.data.FriendManager;
import com.netease.eplay.dialog.EplayPanelDialog;
import com.netease.eplay.request.Request;
import com.netease.eplay.util.ResourceUtil;

import eplay.server.EplayServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * The stand-in server with six players (the uids are the same in every test, so each test invites
 * players that no other invites: FriendManager keeps the invited for the process), the SDK logged
 * in as alice from a game activity, and the panel.
 */
abstract class UsersBase {
	EplayServer server;
	Game game;
	EplayPanelDialog panel;
	int alice, bob, carol, dave, erin, fred;

	@Before
	public void startAll() throws Exception {
		server = new EplayServer();
		server.start();
		server.addPostType(1, "Chat");
		alice = server.addUser("alice", "Alice");
		bob = server.addUser("bob", "Bob");
		carol = server.addUser("carol", "Carol");
		dave = server.addUser("dave", "Dave");
		erin = server.addUser("erin", "Erin");
		fred = server.addUser("fred", "Fred");
		seed();
		game = Robolectric.buildActivity(Game.class).setup().get();
		login("alice");
	}

	void login(String account) {
		FriendManager.setSelfInfo(null);
		EplaySdk.start(game, "127.0.0.1", server.getPort(), "127.0.0.1", server.getResourcePort(), "game1", account);
		waitUntil(() -> FriendManager.getSelfInfo() != null);
	}

	/** The game's part; it may ship preset photos in its assets. */
	public static class Game extends Activity {
		AssetManager assets;

		@Override
		public AssetManager getAssets() {
			return assets != null ? assets : super.getAssets();
		}
	}

	/** The players' doings before alice logs in. */
	void seed() throws Exception {
	}

	@After
	public void stopAll() throws Exception {
		if (panel != null) {
			panel.dismiss();
		}
		server.stop();
		Thread.sleep(300); // lets the client see its session close
	}

	JSONObject act(int uid, Request request) throws Exception {
		return server.act(uid, request.toJson());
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

	/** Taps that row as the user would. */
	static void tapRow(ListView list, int position) {
		int at = position + list.getHeaderViewsCount();
		list.performItemClick(row(list, position), at, at);
	}

	/** A PNG of this size, as an upload would carry it. */
	static byte[] png(int width, int height) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
		return out.toByteArray();
	}

	static int bitmapWidth(ImageView view) {
		Drawable d = view.getDrawable();
		return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap().getWidth() : -1;
	}

	static int resId(ImageView view) {
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	static String str(int id) {
		return ResourceUtil.getString(id);
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void waitUntil(BooleanSupplier done) {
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

	/** The text of the last toast; "" before any. */
	static String toast() {
		if (ShadowToast.getLatestToast() == null) {
			return "";
		}
		View view = ShadowToast.getLatestToast().getView();
		return ((TextView) view.findViewById(R.id.textView1)).getText().toString();
	}
}
