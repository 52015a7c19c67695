package com.netease.eplay.message;

/**
 * 服务器发来的消息。子类由 JSON 正文构造，类型号即页面收到的 tag。
 */
public abstract class Message {
	public abstract int getTypeCode();
}
