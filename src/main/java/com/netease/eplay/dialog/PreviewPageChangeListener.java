/*
 * Passes each newly selected pager position to the preview dialog, so its indicator follows the
 * page shown.
 */
package com.netease.eplay.dialog;

import android.support.v4.view.ViewPager;

class PreviewPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

	final ImagePreviewDialog owner;

	PreviewPageChangeListener(ImagePreviewDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onPageSelected(int position) {
		owner.updateIndicator(position);
	}
}
