/*
 * Opens an image pager dialog over a post's images at the tapped thumbnail's index, so tapping the
 * third thumbnail opens the pager on image index 2.
 */
package com.netease.eplay.ui;

import android.view.View;

import com.netease.eplay.R;
import com.netease.eplay.content.PostContent;
import com.netease.eplay.dialog.ImagePagerDialog;
import com.netease.eplay.util.ResourceUtil;

class UserPostImageClickListener implements View.OnClickListener {
	private final PostContent post;
	final UserPostListAdapter adapter;
	/**
	 * Thumbnail slot index, 0 to 2, set by UserPostListAdapter.
	 */
	private final int index;

	UserPostImageClickListener(UserPostListAdapter adapter, PostContent post, int index) {
		this.adapter = adapter;
		this.post = post;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		ImagePagerDialog dialog = new ImagePagerDialog(ResourceUtil.getContext(),
				R.style.dialog_image_preview, post.images,
				this.index);
		dialog.show();
	}

}
