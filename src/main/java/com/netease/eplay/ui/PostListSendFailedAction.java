package com.netease.eplay.ui;

/**
 * A page of a user's posts could not be asked for; handled as a failed reply.
 */
class PostListSendFailedAction extends PostListRecvFailedAction {

	PostListSendFailedAction(UserDiscussPage page) {
		super(page);
	}
}
