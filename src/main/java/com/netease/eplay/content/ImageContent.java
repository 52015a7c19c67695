package com.netease.eplay.content;

import android.util.Size;

/**
 * An image on the resource server: its address and its size in pixels.
 */
public class ImageContent {
	public String url;
	public Size size;

	public ImageContent(String url, int width, int height) {
		this.url = url;
		this.size = new Size(width, height);
	}
}
