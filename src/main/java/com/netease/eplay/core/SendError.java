/*
 * Holds the code of a request that was never sent; the four defined codes run from 3 to 11 with
 * gaps.
 */
package com.netease.eplay.core;

/**
 * 请求未能发出的原因。
 */
public class SendError {
	public static final int NETWORK_ERROR = 3;
	public static final int CONNECT_FAILED = 4;
	public static final int LOGIN_FAILED = 5;
	public static final int SEND_TIMEOUT = 11;

	private final int code;

	public SendError(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
