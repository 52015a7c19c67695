/*
 * Retry for the recommendations: it puts the page back into its default loading state, then sends
 * a new CrossPromotionOffRequest. The request takes no arguments, so every retry is the same.
 */
package com.netease.eplay.ui;

import android.view.View;

import com.netease.eplay.request.CrossPromotionOffRequest;

/**
 * Retry of the recommendations after a failed send.
 */
class RecommendRefresher implements View.OnClickListener {
	final FriendRecommendView page;

	RecommendRefresher(FriendRecommendView page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.showLoadingDefault();
		page.sendRequest(new CrossPromotionOffRequest());
	}
}
