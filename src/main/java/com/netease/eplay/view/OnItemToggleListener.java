package com.netease.eplay.view;

public interface OnItemToggleListener {
	/** Returns the item's new checked state. */
	boolean onItemToggle(int position);
}
