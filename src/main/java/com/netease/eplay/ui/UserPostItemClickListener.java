/*
 * A tap on a row of a user's posts opens that post by its postId through Navigator. A row whose
 * item is not a PostContent does nothing.
 */
package com.netease.eplay.ui;

import android.view.View;
import android.widget.AdapterView;

import com.netease.eplay.content.PostContent;
import com.netease.eplay.dialog.Navigator;

/**
 * A row of a user's posts opens the post.
 */
class UserPostItemClickListener implements AdapterView.OnItemClickListener {
	final UserDiscussPage page;

	UserPostItemClickListener(UserDiscussPage page) {
		this.page = page;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getItemAtPosition(position);
		// instanceof also rejects null, which UserPostListAdapter.getItem returns for a position
		// past the end of visiblePosts.
		if (item instanceof PostContent) {
			Navigator.openPost(((PostContent) item).postId, false);
		}
	}
}
