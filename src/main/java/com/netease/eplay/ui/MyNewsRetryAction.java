package com.netease.eplay.ui;

import android.view.View;

import com.netease.eplay.request.NewsListRequest;

/**
 * Retry of the news list after a failed send.
 */
class MyNewsRetryAction implements View.OnClickListener {
	final MyNewsView page;

	MyNewsRetryAction(MyNewsView page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.showLoadingDefault();
		page.sendRequest(new NewsListRequest(1));
	}
}
