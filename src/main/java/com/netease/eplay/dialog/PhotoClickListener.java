/*
 * Closes the image pager when its view is clicked, reaching the dialog through the owner field of
 * the adapter that built the page.
 */
package com.netease.eplay.dialog;

import android.view.View;

import uk.co.senab.photoview.PhotoView;

/**
 * A tap on the image closes the pager.
 */
class PhotoClickListener implements View.OnClickListener {

	final ImagePagerAdapter adapter;
	private final PhotoView photoView;

	PhotoClickListener(ImagePagerAdapter adapter, PhotoView photoView) {
		this.adapter = adapter;
		this.photoView = photoView;
	}

	@Override
	public void onClick(View v) {
		adapter.owner.dismiss();
	}
}
