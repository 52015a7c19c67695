/*
 * MINA service listener that keeps a ConnectionManager's connection fields current. A new session
 * clears closed and stamps connectedAt and lastActiveAt, and a destroyed session sets closed and
 * stamps lastActiveAt; the other service events are ignored.
 */
package com.netease.eplay.connection;

import org.apache.mina.core.service.IoService;
import org.apache.mina.core.service.IoServiceListener;
import org.apache.mina.core.session.IdleStatus;
import org.apache.mina.core.session.IoSession;

/**
 * 记录连接状态：建立时清除 closed 并记下时间，销毁时置 closed。
 */
public class ConnectionListener implements IoServiceListener {
	private final ConnectionManager manager;

	public ConnectionListener(ConnectionManager manager) {
		this.manager = manager;
	}

	@Override
	public void sessionCreated(IoSession session) {
		manager.closed = false;
		// Both timestamps take one clock reading, so a fresh session starts with lastActiveAt
		// equal to connectedAt.
		manager.connectedAt = manager.lastActiveAt = System.currentTimeMillis();
	}

	@Override
	public void sessionDestroyed(IoSession session) {
		manager.closed = true;
		manager.lastActiveAt = System.currentTimeMillis();
	}

	@Override
	public void sessionClosed(IoSession session) {
	}

	@Override
	public void serviceActivated(IoService service) {
	}

	@Override
	public void serviceIdle(IoService service, IdleStatus idleStatus) {
	}

	@Override
	public void serviceDeactivated(IoService service) {
	}
}
