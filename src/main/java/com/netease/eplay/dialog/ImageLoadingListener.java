/*
 * Follows one pager page's image load. It shows the page's progress bar while loading and hides it
 * when the load completes or fails. A loaded bitmap is stored in ImagePagerDialog.bitmaps at the
 * page's position for the save action, and a failure shows a short toast.
 */
package com.netease.eplay.dialog;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.netease.eplay.R;
import com.netease.eplay.util.ResourceUtil;
import com.netease.eplay.view.CustomToast;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class ImageLoadingListener extends SimpleImageLoadingListener {

	final ImagePagerAdapter owner;
	private final ProgressBar progressBar;
	private final int position;

	ImageLoadingListener(ImagePagerAdapter owner, ProgressBar bar, int pos) {
		super();
		this.owner = owner;
		progressBar = bar;
		position = pos;
	}

	@Override
	public void onLoadingStarted(String url, View view) {
		progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void onLoadingComplete(String url, View view, Bitmap bm) {
		// Storing is skipped when bitmaps is missing or too short for this position, so an
		// out-of-range position is dropped instead of throwing.
		if ((owner.owner.bitmaps != null)
				&& position < owner.owner.bitmaps.length) {
			owner.owner.bitmaps[position] = bm;
		}
		progressBar.setVisibility(View.GONE);
	}

	@Override
	public void onLoadingFailed(String url, View view, FailReason reason) {
		// 提示下载失败
		String message = ResourceUtil
				.getString(R.string.etoast_download_image_failed);
		CustomToast.makeText(owner.owner.context, message, Toast.LENGTH_SHORT)
				.show();
		progressBar.setVisibility(View.GONE);
	}

}
