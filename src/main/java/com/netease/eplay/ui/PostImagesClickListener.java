/*
 * Opens an image pager dialog over all of a post's images, starting at the first one, when the
 * single preview image of the tablet post layout is tapped.
 */
package com.netease.eplay.ui;

import android.view.View;

import com.netease.eplay.R;
import com.netease.eplay.content.PostContent;
import com.netease.eplay.dialog.ImagePagerDialog;
import com.netease.eplay.util.ResourceUtil;

class PostImagesClickListener implements View.OnClickListener {
	private final PostContent post;
	final UserPostListAdapter adapter;

	PostImagesClickListener(UserPostListAdapter adapter, PostContent post) {
		this.adapter = adapter;
		this.post = post;
	}

	@Override
	public void onClick(View v) {
		ImagePagerDialog dialog = new ImagePagerDialog(ResourceUtil.getContext(),
				R.style.dialog_image_preview, post.images,
				0);
		dialog.show();
	}

}
