/*
 * Handles the new-post button. When the user is logged in, it opens the post editor only if
 * forbidUntil is not -1 and the current time in seconds is past it; otherwise it shows the forbid
 * toast. Taps while logged out do nothing.
 */
package com.netease.eplay.ui;

import android.view.View;

import com.netease.eplay.R;
import com.netease.eplay.core.LoginState;
import com.netease.eplay.data.FriendManager;
import com.netease.eplay.dialog.Navigator;

class NewPostClickListener implements View.OnClickListener{

	final PostListView postList;
	NewPostClickListener(PostListView postList) {
		this.postList = postList;
	}
	
	@Override
	public void onClick(View v) {
        if (LoginState.getInstance().isLoggedIn()) {
        	if (!(FriendManager.getInstance().forbidUntil != -1
        			&& System.currentTimeMillis()/1000 > FriendManager.getInstance().forbidUntil)) {
        		postList.showToastRes(R.string.etoast_send_post_or_reply_forbid);
        		return;
			}
			Navigator.openPostEditor();
		}
	}
	
}
