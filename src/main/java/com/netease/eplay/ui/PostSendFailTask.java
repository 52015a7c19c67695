package com.netease.eplay.ui;

/**
 * Retry of a post whose request could not be sent.
 */
class PostSendFailTask extends PostLoadFailTask {

	PostSendFailTask(PostContentView page) {
		super(page);
	}
}
