package com.netease.eplay.dialog;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * PhotoView reports taps here rather than as clicks: a tap closes the pager.
 */
class PhotoTapListener implements PhotoViewAttacher.OnViewTapListener {

	final ImagePagerAdapter adapter;

	PhotoTapListener(ImagePagerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onViewTap(View view, float x, float y) {
		adapter.owner.dismiss();
	}
}
