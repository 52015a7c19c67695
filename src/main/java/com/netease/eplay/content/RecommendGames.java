package com.netease.eplay.content;

/**
 * A game shown on the home page: its icon and the address that opens it.
 */
public class RecommendGames {
	public int id;
	public String iconUrl;
	public String url;
}
