package com.netease.eplay.dialog;

import android.support.v4.view.ViewPager;

/**
 * Keeps the pager's current index, which the save action reads.
 */
class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {

	final ImagePagerDialog owner;

	PageChangeListener(ImagePagerDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onPageSelected(int position) {
		owner.currentIndex = position;
	}
}
