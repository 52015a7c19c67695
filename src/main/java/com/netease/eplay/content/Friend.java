/*
 * Plain holder for a friend's user id, name and photo address.
 */
package com.netease.eplay.content;

public class Friend {
	public int userId;
	public String name;
	public String photoUrl;
}
