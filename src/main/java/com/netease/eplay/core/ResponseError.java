/*
 * Holds the code of a request that got no reply; only TIMEOUT is defined.
 */
package com.netease.eplay.core;

/**
 * 请求已发出但没有得到回复的原因。
 */
public class ResponseError {
	public static final int TIMEOUT = 1;

	private final int code;

	public ResponseError(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
