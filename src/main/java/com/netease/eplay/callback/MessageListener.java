package com.netease.eplay.callback;

import com.netease.eplay.core.ResponseError;
import com.netease.eplay.core.SendError;
import com.netease.eplay.message.Message;
import com.netease.eplay.request.Request;

/**
 * Receives what EventBus delivers: a reply or push by its tag, or the failure of a request.
 */
public interface MessageListener {
	void OnMessageReceived(int tag, Message msg);

	void OnMessageRecvFailed(Request request, ResponseError error);

	void OnMessageSendFailed(Request request, SendError error);
}
