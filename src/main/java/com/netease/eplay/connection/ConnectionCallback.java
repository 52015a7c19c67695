package com.netease.eplay.connection;

/**
 * 连接状态回调的类型（ConnectionManager.listener）。
 */
public interface ConnectionCallback {
}
