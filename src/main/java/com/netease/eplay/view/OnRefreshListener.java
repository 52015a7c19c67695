/*
 * Called by MyListView when a pull is released past the header.
 */
package com.netease.eplay.view;

public interface OnRefreshListener {
	void onRefresh();
}
