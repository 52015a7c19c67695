package com.netease.eplay.popup;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.netease.eplay.EplaySdk;
import com.netease.eplay.R;
import com.netease.eplay.callback.MessageListener;
import com.netease.eplay.core.EventBus;
import com.netease.eplay.core.ResponseError;
import com.netease.eplay.core.SendError;
import com.netease.eplay.message.Message;
import com.netease.eplay.request.Request;
import com.netease.eplay.data.FriendManager;

import eplay.server.EplayServer;

import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowToast;

/** The stand-in servers with a user logged in, and waits on the main looper, for the widget tests. */
public class StandIn {
	public final EplayServer server = new EplayServer();
	public int user;

	/** Starts the servers with three post types and logs "alice" in from the activity. */
	public StandIn(Activity activity) throws Exception {
		server.start();
		server.addPostType(1, "Chat");
		server.addPostType(2, "Guides");
		server.addPostType(3, "Trade");
		user = server.addUser("alice", "Alice");
		FriendManager.setSelfInfo(null);
		EplaySdk.start(activity, "127.0.0.1", server.getPort(), "127.0.0.1", server.getResourcePort(), "game1", "alice");
		waitUntil(() -> FriendManager.getSelfInfo() != null);
	}

	public void stop() throws Exception {
		server.stop();
		Thread.sleep(300); // lets the client see its session close
	}

	public static void waitUntil(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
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
	public static String lastToast() {
		if (ShadowToast.getLatestToast() == null) {
			return "";
		}
		View view = ShadowToast.getLatestToast().getView();
		return view == null ? ShadowToast.getTextOfLatestToast()
				: ((TextView) view.findViewById(R.id.textView1)).getText().toString();
	}
}
