package com.netease.eplay.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.eplay.EplaySdk;
import com.netease.eplay.R;
import com.netease.eplay.cache.DraftCache;
import com.netease.eplay.cache.ReplyDraft;
import com.netease.eplay.data.FriendManager;
import com.netease.eplay.dialog.EplayPanelDialog;
import com.netease.eplay.dialog.ImageSelectDialog;
import com.netease.eplay.request.SendPostRequest;
import com.netease.eplay.request.SendReplyRequest;

import eplay.server.EplayServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The stand-in server with two forums and three players, the SDK logged in as alice, and the panel. */
abstract class PostsBase {
	EplayServer server;
	Activity game;
	EplayPanelDialog panel;
	int alice, bob, carol;

	@Before
	public void startAll() throws Exception {
		server = new EplayServer();
		server.start();
		server.addPostType(1, "Chat");
		server.addPostType(2, "Guides");
		alice = server.addUser("alice", "Alice");
		bob = server.addUser("bob", "Bob");
		carol = server.addUser("carol", "Carol");
		seed();
		game = Robolectric.buildActivity(Activity.class).setup().get();
		Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
		for (int i = 1; i <= 4; i++) {
			ByteArrayOutputStream png = new ByteArrayOutputStream();
			ImageIO.write(new BufferedImage(10 + 10 * i, 30, BufferedImage.TYPE_INT_RGB), "png", png);
			shadowOf(game.getContentResolver()).registerInputStreamSupplier(photo(i),
					() -> new ByteArrayInputStream(png.toByteArray()));
		}
		DraftCache.saveDraft(null); // drafts outlive a test
		DraftCache.getRecordedPost();
		ReplyDraft.save(null);
		ReplyDraft.getPending();
		FriendManager.setSelfInfo(null);
		forgetRequests();
		EplaySdk.start(game, "127.0.0.1", server.getPort(), "127.0.0.1", server.getResourcePort(), "game1", "alice");
		waitUntil(() -> FriendManager.getSelfInfo() != null);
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
		forgetRequests();
	}

	/** Requests left waiting at a test's end would take later tests' replies: let their timeouts run. */
	static void forgetRequests() {
		later(11000);
	}

	long post(int uid, int type, String text, ArrayList images) throws Exception {
		return server.act(uid, new SendPostRequest(type, text, images).toJson()).getLong("PostID");
	}

	long reply(int uid, long to, long post, String text) throws Exception {
		return server.act(uid, new SendReplyRequest(to, (int) post, text, null).toJson()).getLong("ReplyID");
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

	/** Taps the row at this adapter position as the user would. */
	static void tapRow(ListView list, int position) {
		int at = position + list.getHeaderViewsCount();
		list.performItemClick(list.getAdapter().getView(at, null, list), at, at);
	}

	/** The row at this position of the page's list, as the list would draw it. */
	static View row(StatusView page, int position) {
		ListView list = (ListView) page.findViewById(R.id.listView1);
		return list.getAdapter().getView(position + list.getHeaderViewsCount(), null, list);
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets this much time pass on the main looper (delayed taps, posted tasks). */
	static void later(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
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

	/** The device's photos: images 1..4 (PNGs of 20x30 to 50x30, see startAll), in folders A, B, A, B. */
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

	static Uri photo(int id) {
		return Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + id);
	}

	/** Taps the check mark of the picker's image at this position. */
	static void tick(ImageSelectDialog picker, int position) {
		GridView grid = (GridView) picker.findViewById(R.id.myGrid);
		grid.getAdapter().getView(position, null, grid).findViewById(R.id.imageSelector).performClick();
	}

	static String str(int id) {
		return com.netease.eplay.util.ResourceUtil.getString(id);
	}
}
