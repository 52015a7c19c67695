package com.netease.eplay.connection;

/**
 * 连接状态回调的类型（ConnectionManager.listener）；本工程中没有调用方。
 */
public interface ConnectionCallback {
}
