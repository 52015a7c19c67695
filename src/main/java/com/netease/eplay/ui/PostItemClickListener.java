/*
 * Opens the tapped post and tells the navigator whether it is one of the list's top posts. The
 * divider row yields a null item and is ignored.
 */
package com.netease.eplay.ui;

import android.view.View;
import android.widget.AdapterView;

import com.netease.eplay.content.PostContent;
import com.netease.eplay.dialog.Navigator;

class PostItemClickListener implements AdapterView.OnItemClickListener{
	final PostListView postList;
	PostItemClickListener(PostListView postList) {
		this.postList = postList;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		PostContent post = (PostContent)parent.getItemAtPosition(position);
		if (post != null){
			boolean isTopPost = postList.topPosts.contains(post);
			Navigator.openPost(post.postId, isTopPost);
		}
	}
}
