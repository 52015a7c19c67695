/*
 * Each Pending is both the record of an outstanding request and its timeout Runnable. Whichever of
 * reply, send failure or timeout first removes it through take is the one that calls its listener,
 * so each request gets at most one outcome. Writes run one at a time on a single background
 * thread. The last login request is remembered so that a send on a new connection can log in again
 * first.
 */
package com.netease.eplay.core;

import android.os.Handler;
import android.os.Looper;

import com.netease.eplay.callback.MessageListener;
import com.netease.eplay.connection.ConnectionManager;
import com.netease.eplay.data.FriendManager;
import com.netease.eplay.message.FriendPushMessage;
import com.netease.eplay.message.Message;
import com.netease.eplay.message.SelfInfoResponse;
import com.netease.eplay.request.LoginRequest;
import com.netease.eplay.request.Request;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 请求与消息的分发。请求在后台线程经 ConnectionManager 发出（未连接时先连接，重连后先重新登录）；
 * 回复按类型号交给最早发出、仍在等待的同类请求的监听者，推送交给订阅了该类型号的监听者。
 * 回复与失败都在主线程回调；TIMEOUT_MS 内未发出为 SendError，已发出但无回复为 ResponseError，
 * 服务器以 "Error" 报告失败的回复也是 ResponseError（其错误码）。
 */
public class EventBus {
	/**
	 * Counted from the call to send, so connecting, writing and waiting for the reply all share
	 * this budget.
	 */
	private static final int TIMEOUT_MS = 10000;
	private static EventBus instance;

	private final Handler handler;
	private final ConnectionManager connection;
	private final ExecutorService sender = Executors.newSingleThreadExecutor();
	private final ArrayList<Pending> pending = new ArrayList<Pending>();
	private final Map<MessageListener, HashSet<Integer>> subscribers = new LinkedHashMap<MessageListener, HashSet<Integer>>();
	/**
	 * The last LoginRequest that write handled; relogin sends it again after a reconnect.
	 */
	private volatile Request login;

	public static synchronized EventBus getInstance() {
		if (instance == null) {
			instance = new EventBus();
		}
		return instance;
	}

	private EventBus() {
		handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(android.os.Message msg) {
				dispatch((Message) msg.obj);
			}
		};
		connection = new ConnectionManager(handler);
	}

	public void send(Request request, MessageListener listener) {
		final Pending p = new Pending(request, listener);
		synchronized (pending) {
			pending.add(p);
		}
		// The timeout is scheduled before the write is queued, so time spent waiting behind other
		// writes or connecting counts toward it.
		handler.postDelayed(p, TIMEOUT_MS);
		// The single-thread executor writes requests in the order send was called.
		sender.execute(new Runnable() {
			@Override
			public void run() {
				write(p);
			}
		});
	}

	public void subscribe(int tag, MessageListener listener) {
		HashSet<Integer> tags = subscribers.get(listener);
		if (tags == null) {
			subscribers.put(listener, tags = new HashSet<Integer>());
		}
		tags.add(tag);
	}

	public void unsubscribe(MessageListener listener) {
		subscribers.remove(listener);
	}

	/** 丢弃该监听者仍在等待的请求，之后的回复不再交给它。 */
	public void cancelRequests(MessageListener listener) {
		synchronized (pending) {
			for (int i = pending.size() - 1; i >= 0; i--) {
				if (pending.get(i).listener == listener) {
					handler.removeCallbacks(pending.remove(i));
				}
			}
		}
	}

	// 后台线程
	private void write(Pending p) {
		synchronized (pending) {
			// A request that was cancelled or timed out before its turn is not written.
			if (!pending.contains(p)) {
				return;
			}
		}
		if (p.request instanceof LoginRequest) {
			login = p.request;
		}
		int code = 0;
		// First try the current connection; on failure connect, log in again if an earlier login
		// exists and this is not it, then retry once. For example, on a dropped connection the
		// send fails, connect succeeds, relogin succeeds and the second send works, so code stays
		// 0.
		if (!send(p)) {
			if (!connection.connect()) {
				code = SendError.CONNECT_FAILED;
			} else if (login != null && login != p.request && !relogin()) {
				code = SendError.LOGIN_FAILED;
			} else if (!send(p)) {
				code = SendError.NETWORK_ERROR;
			}
		}
		if (code != 0) {
			fail(p, code);
		}
	}

	private boolean send(Pending p) {
		// Records whether the request reached the connection, so a timeout can report a
		// ResponseError instead of a SendError.
		return p.sent = connection.send(p.request);
	}

	private boolean relogin() {
		Message reply = connection.sendAndWait(login);
		// The login counts as successful only if the reply is a SelfInfoResponse that carries self
		// info.
		return reply instanceof SelfInfoResponse && ((SelfInfoResponse) reply).selfInfo != null;
	}

	private void fail(final Pending p, final int code) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				// If a reply or the timeout already claimed this request, take returns false and
				// no second callback happens.
				if (take(p)) {
					p.listener.OnMessageSendFailed(p.request, new SendError(code));
				}
			}
		});
	}

	private boolean take(Pending p) {
		synchronized (pending) {
			// Removing the callback cancels the timeout, and the result of pending.remove tells
			// whether this caller claimed the request.
			handler.removeCallbacks(p);
			return pending.remove(p);
		}
	}

	// 主线程
	private void dispatch(Message msg) {
		int tag = msg.getTypeCode();
		// A friend push updates FriendManager before any listener sees the message.
		if (msg instanceof FriendPushMessage) {
			FriendManager.setFriendList(((FriendPushMessage) msg).friends);
			FriendManager.updateRequests(((FriendPushMessage) msg).requests);
		}
		Pending target = null;
		synchronized (pending) {
			// The first match in list order is the oldest waiting request of this type, so replies
			// of one type pair with requests in the order they were sent.
			for (Pending p : pending) {
				if (p.request.getType() == tag) {
					target = p;
					break;
				}
			}
		}
		if (target != null && take(target)) {
			deliver(target.listener, target.request, tag, msg);
		}
		// The loop runs over a copy, so a listener may subscribe or unsubscribe while messages are
		// being delivered.
		for (Map.Entry<MessageListener, HashSet<Integer>> e : new ArrayList<Map.Entry<MessageListener, HashSet<Integer>>>(subscribers.entrySet())) {
			// Skips the listener that just received the message as the request's owner, so it is
			// not told twice.
			if (e.getValue().contains(tag) && (target == null || e.getKey() != target.listener)) {
				deliver(e.getKey(), null, tag, msg);
			}
		}
	}

	/** 报告失败的回复带着服务器的错误码交给 OnMessageRecvFailed；订阅者没有请求，得到 null。 */
	private static void deliver(MessageListener listener, Request request, int tag, Message msg) {
		if (msg.errorCode != 0) {
			listener.OnMessageRecvFailed(request, new ResponseError(msg.errorCode));
		} else {
			listener.OnMessageReceived(tag, msg);
		}
	}

	private class Pending implements Runnable {
		final Request request;
		final MessageListener listener;
		volatile boolean sent;

		Pending(Request request, MessageListener listener) {
			this.request = request;
			this.listener = listener;
		}

		// 超时
		@Override
		public void run() {
			if (take(this)) {
				// If sent is true, the request reached the connection but no reply came, so it is
				// a receive timeout; otherwise it never left, so it is a send timeout.
				if (sent) {
					listener.OnMessageRecvFailed(request, new ResponseError(ResponseError.TIMEOUT));
				} else {
					listener.OnMessageSendFailed(request, new SendError(SendError.SEND_TIMEOUT));
				}
			}
		}
	}
}
