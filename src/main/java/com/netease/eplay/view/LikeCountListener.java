/*
 * Told by LikeView when the server counts a new like.
 */
package com.netease.eplay.view;

public interface LikeCountListener {
	void onLikeSuccess();
}
