/*
 * Opens the image pager dialog over the current activity, starting at the first of the post's
 * images. The adapter argument is accepted but not kept.
 */
package com.netease.eplay.ui;

import android.app.Activity;
import android.view.View;

import com.netease.eplay.R;
import com.netease.eplay.content.PostContent;
import com.netease.eplay.dialog.ImagePagerDialog;
import com.netease.eplay.util.ResourceUtil;

class ImagePreviewClickListener implements View.OnClickListener{
	
	private final PostContent content;

	
	ImagePreviewClickListener(PostListAdapter adapter,PostContent content){
		this.content = content;
	}
	
	@Override
	public void onClick(View v) {
		Activity activity = ResourceUtil.getActivity();
		ImagePagerDialog dialog = new ImagePagerDialog(activity, R.style.dialog_image_preview,
				content.images, 0);
		dialog.show();
	}
}
