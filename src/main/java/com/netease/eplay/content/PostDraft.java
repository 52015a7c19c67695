package com.netease.eplay.content;

import java.util.ArrayList;

/**
 * An unsent post: its text and the Uris of its chosen images.
 */
public class PostDraft {
	public ArrayList images;
	public String content;

	public PostDraft(ArrayList images, String content) {
		this.images = images != null ? images : new ArrayList();
		this.content = content;
	}
}
