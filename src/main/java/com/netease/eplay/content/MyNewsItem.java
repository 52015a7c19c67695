package com.netease.eplay.content;

import java.util.ArrayList;

/**
 * A reply to one of the user's posts: the post, and who replied with what.
 */
public class MyNewsItem {
	public long postId;
	public String postContent;
	public String replyName;
	public String replyContent;
	/** ImageContent; never null. */
	public ArrayList postImages = new ArrayList();
	/** ImageContent; never null. */
	public ArrayList replyImages = new ArrayList();
}
