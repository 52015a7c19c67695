/*
 * Uses the same frame format with a 16 MiB frame limit.
 */
package com.netease.eplay.connection;

/**
 * 资源服务器的编解码：帧格式同 MessageDecoder，帧可以大到一张图片。
 */
public class ResourceDecoder extends MessageDecoder {
	public ResourceDecoder() {
		super(16 * 1024 * 1024);
	}
}
