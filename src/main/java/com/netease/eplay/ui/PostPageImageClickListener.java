/*
 * Opens the post's images in an image pager dialog at the tapped image, using the index fixed when
 * the adapter built this listener for that image view.
 */
package com.netease.eplay.ui;

import android.view.View;

import com.netease.eplay.R;
import com.netease.eplay.content.PostContent;
import com.netease.eplay.dialog.ImagePagerDialog;
import com.netease.eplay.util.ResourceUtil;

class PostPageImageClickListener implements View.OnClickListener {
	private final PostContent post;
	private final int imageIndex;
	final PostContentAdapter owner;

	PostPageImageClickListener(PostContentAdapter owner, PostContent post, int imageIndex) {
		this.owner = owner;
		this.post = post;
		this.imageIndex = imageIndex;
	}

	@Override
	public void onClick(View v) {
		new ImagePagerDialog(ResourceUtil.getContext(), R.style.dialog_image_preview, post.images, imageIndex).show();
	}
}
