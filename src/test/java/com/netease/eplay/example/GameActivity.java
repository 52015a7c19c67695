package com.netease.eplay.example;

import android.app.Activity;
import android.os.Bundle;

import com.netease.eplay.EplaySdk;
import com.netease.eplay.callback.LoginStateListener;
import com.netease.eplay.core.LoginState;
import com.netease.eplay.dialog.EplayPanelDialog;
import com.netease.eplay.request.AcceptFriendRequest;
import com.netease.eplay.request.AddFriendRequest;
import com.netease.eplay.request.SendPostRequest;
import com.netease.eplay.request.SendReplyRequest;

import eplay.server.EplayServer;

import org.json.JSONObject;

/**
 * The game's part: starts the stand-in servers on loopback (other players have posted and asked
 * for friendship), starts the SDK with their address as the player "alice" and, once logged in,
 * opens the panel on the tab given in the intent ("tab").
 */
public class GameActivity extends Activity implements LoginStateListener {
	EplayServer server;
	EplayPanelDialog panel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			server = new EplayServer();
			server.start();
			seed(server);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		LoginState.getInstance().addListener(this);
		EplaySdk.start(this, "127.0.0.1", server.getPort(), "127.0.0.1", server.getResourcePort(), "game1",
				"alice");
	}

	@Override
	public void onLoginStateChanged(boolean loggedIn) {
		LoginState.getInstance().removeListener(this);
		panel = new EplayPanelDialog(this);
		panel.showWithTab(getIntent().getIntExtra("tab", EplayPanelDialog.TAB_HOME));
	}

	@Override
	protected void onDestroy() {
		if (panel != null) {
			panel.dismiss();
		}
		server.stop();
		super.onDestroy();
	}

	/** Two forums, three players: Bob and Carol post and reply, Carol is a friend, Bob asks to be one. */
	static void seed(EplayServer s) throws Exception {
		s.addPostType(1, "Chat");
		s.addPostType(2, "Guides");
		int alice = s.addUser("alice", "Alice");
		int bob = s.addUser("bob", "Bob");
		int carol = s.addUser("carol", "Carol");
		long tips = post(s, bob, 2, "Boss guide: dodge left, then strike");
		s.pin(tips);
		long hello = post(s, carol, 1, "Hello everyone, who wants to team up tonight?");
		s.act(bob, new SendReplyRequest(hello, (int) hello, "Count me in!", null).toJson());
		post(s, alice, 1, "Alice here, new to the game");
		s.act(carol, new AddFriendRequest(alice).toJson());
		s.act(alice, new AcceptFriendRequest(carol).toJson());
		s.act(bob, new AddFriendRequest(alice).toJson());
	}

	private static long post(EplayServer s, int uid, int type, String text) throws Exception {
		JSONObject reply = s.act(uid, new SendPostRequest(type, text, null).toJson());
		return reply.getLong("PostID");
	}
}
