package com.netease.eplay.message;

/**
 * 服务器发来的消息。子类由 JSON 正文构造，类型号即页面收到的 tag。
 */
public abstract class Message {
	/** 非 0 时为服务器报告请求失败的错误码（正文的 "Error"），这样的回复交给 OnMessageRecvFailed。 */
	public int errorCode;

	public abstract int getTypeCode();
}
