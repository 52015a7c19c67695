/*
 * Retry button handler for the home page after a send failure: it asks again for home data and,
 * depending on the cross-promotion setting, for recommendations or the off notice.
 */
package com.netease.eplay.ui;

import android.view.View;

import com.netease.eplay.core.AppConfig;
import com.netease.eplay.request.CrossPromotionOffRequest;
import com.netease.eplay.request.CrossPromotionRequest;
import com.netease.eplay.request.HomeDataRequest;

class RetryAfterSendFailListener implements View.OnClickListener {

	final HomePageView page;

	RetryAfterSendFailListener(HomePageView page) {
		this.page = page;
	}
	
	@Override
	public void onClick(View v) {
		// Passes 0 for the timestamp, as initView does when nothing is cached.
		HomeDataRequest request = new HomeDataRequest(0);
		page.sendRequest(request);

		AppConfig appConfig = AppConfig.getInstance();
		if (appConfig.getConfig().disableCrossPromotion) {
			CrossPromotionOffRequest request2 = new CrossPromotionOffRequest();
			page.sendRequest(request2);
		}
		else {
			CrossPromotionRequest request2 = new CrossPromotionRequest(0);
			page.sendRequest(request2);
		}
	}
}
