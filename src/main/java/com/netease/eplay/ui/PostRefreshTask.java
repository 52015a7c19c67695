package com.netease.eplay.ui;

/**
 * Redraws the post page after a reply was added to it.
 */
class PostRefreshTask implements Runnable {
	final PostContentView page;

	PostRefreshTask(PostContentView page) {
		this.page = page;
	}

	@Override
	public void run() {
		page.adapter.notifyDataSetChanged();
	}
}
