package com.netease.eplay.content;

/**
 * A post or a reply: both have an author.
 */
public class Content {
	public int userId;
}
