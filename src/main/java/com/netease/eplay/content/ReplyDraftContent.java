package com.netease.eplay.content;

import java.util.ArrayList;

/**
 * An unsent reply: what it answers, its text and the Uris of its chosen images.
 */
public class ReplyDraftContent {
	public long threadId;
	public ArrayList images;
	public String content;

	public ReplyDraftContent(long threadId, ArrayList images, String content) {
		this.threadId = threadId;
		this.images = images != null ? images : new ArrayList();
		this.content = content;
	}
}
