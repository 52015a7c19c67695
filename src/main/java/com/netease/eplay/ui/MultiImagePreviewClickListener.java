/*
 * Opens the image pager dialog for a post's images, starting at the tapped thumbnail. Each of the
 * up to three thumbnails in a row gets its own instance carrying its index.
 */
package com.netease.eplay.ui;

import android.app.Activity;
import android.view.View;

import com.netease.eplay.R;
import com.netease.eplay.content.PostContent;
import com.netease.eplay.dialog.ImagePagerDialog;
import com.netease.eplay.util.ResourceUtil;

class MultiImagePreviewClickListener implements View.OnClickListener{
	
	private final PostContent content;
	private final int position;
	
	MultiImagePreviewClickListener(PostListAdapter adapter, PostContent content, int position){
		this.content = content;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		Activity activity = ResourceUtil.getActivity();
		ImagePagerDialog dialog = new ImagePagerDialog(activity, R.style.dialog_image_preview,
				content.images, position);
		dialog.show();
	}
}
