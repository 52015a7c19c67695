/*
 * Sets up the SDK for a game and starts its login. start stores the context for ResourceUtil and
 * the server settings, then uses one listener in two roles: it subscribes to the self-info reply
 * and is the listener of a LoginRequest sent through EventBus. The listener turns every outcome
 * into LoginState: the received self info on success, and null on a receive or send failure.
 * Because it stays subscribed, any later self-info reply that EventBus dispatches also reaches
 * LoginState.
 */
package com.netease.eplay;

import android.app.Activity;

import com.netease.eplay.callback.MessageListener;
import com.netease.eplay.core.AppConfig;
import com.netease.eplay.core.LoginState;
import com.netease.eplay.core.EventBus;
import com.netease.eplay.core.ResponseError;
import com.netease.eplay.core.SendError;
import com.netease.eplay.message.Message;
import com.netease.eplay.message.SelfInfoResponse;
import com.netease.eplay.request.LoginRequest;
import com.netease.eplay.request.Request;
import com.netease.eplay.util.ResourceUtil;

/**
 * SDK 的入口。游戏在自己的 Activity 里调用 start，登录结束后（LoginState.isReady()）即可打开面板：
 * new EplayPanelDialog(activity).showWithTab(tab)。
 */
public class EplaySdk {
	/** 登录（及断线重连后的重新登录）的结果：填好 SelfInfo，LoginState 就绪并通知其监听者。 */
	private static final MessageListener LOGIN = new MessageListener() {
		@Override
		public void OnMessageReceived(int tag, Message msg) {
			LoginState.getInstance().setLoggedIn(((SelfInfoResponse) msg).selfInfo);
		}

		@Override
		public void OnMessageRecvFailed(Request req, ResponseError error) {
			LoginState.getInstance().setLoggedIn(null);
		}

		@Override
		public void OnMessageSendFailed(Request req, SendError error) {
			LoginState.getInstance().setLoggedIn(null);
		}
	};

	/**
	 * 记下游戏的 Activity 与服务器设置，连接服务器并以 appId 与游戏的账号 account 登录（账号在服务器上
	 * 不存在时新建）。在主线程调用；登录的结果在主线程到达。
	 */
	public static void start(Activity activity, String host, int port, String resHost, int resPort,
			String appId, String account) {
		ResourceUtil.init(activity);
		AppConfig config = AppConfig.getInstance();
		config.setServer(host, port);
		config.setResourceServer(resHost, resPort);
		config.setAppId(appId);
		EventBus bus = EventBus.getInstance();
		// The listener is subscribed before the request is sent, so it is registered when the
		// reply arrives. dispatch gives the reply once to the request's listener and skips that
		// same listener as a subscriber, so the login result is not reported twice.
		bus.subscribe(SelfInfoResponse.TYPE_CODE, LOGIN);
		// The result comes back on the main thread through EventBus's handler. A timeout, a send
		// failure or a nonzero server error code all end in setLoggedIn(null).
		bus.send(new LoginRequest(appId, account), LOGIN);
	}
}
