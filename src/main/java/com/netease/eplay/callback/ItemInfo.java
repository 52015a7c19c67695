package com.netease.eplay.callback;

/**
 * Something that can describe itself in a message to the user.
 */
public interface ItemInfo {
	String getDescription();
}
