/*
 * MINA handler that moves each decoded message from the network thread to an Android Handler and
 * logs session exceptions.
 */
package com.netease.eplay.connection;

import android.os.Handler;

import com.netease.eplay.core.Logger;
import com.netease.eplay.message.Message;

import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.session.IoSession;

/**
 * 把收到的每条消息交给 Android 的 Handler（what 为消息类型号，obj 为消息）。
 */
public class HandlerListener extends IoHandlerAdapter {
	private final Handler handler;

	public HandlerListener(Handler handler) {
		this.handler = handler;
	}

	@Override
	public void messageReceived(IoSession session, Object message) {
		Message msg = (Message) message;
		// The type code becomes the Handler message's what and the message itself its obj, which
		// EventBus's main-thread handler reads back.
		handler.obtainMessage(msg.getTypeCode(), msg).sendToTarget();
	}

	@Override
	public void exceptionCaught(IoSession session, Throwable cause) {
		Logger.error(cause);
	}
}
