/*
 * Called by MyListView when its footer asks for the next page.
 */
package com.netease.eplay.view;

public interface OnGetMoreListener {
	void loadMore();
}
