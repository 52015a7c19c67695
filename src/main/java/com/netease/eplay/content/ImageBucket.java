package com.netease.eplay.content;

/**
 * A folder of local images: its name, the path of its first image and how many it holds.
 */
public class ImageBucket {
	public String name;
	public String path;
	public int count;

	public ImageBucket(String name, String path, int count) {
		this.name = name;
		this.path = path;
		this.count = count;
	}
}
