package com.netease.eplay.ui;

import android.view.View;

import com.netease.eplay.content.RecommendGames;

/**
 * A recommended game's icon: its address is checked, then opened.
 */
class RecommendItemClickListener implements View.OnClickListener {
	final HomePageView page;
	private final RecommendGames game;
	/** Result of the last address check, read by OpenGameUrlTask. */
	int urlCheckResult;

	RecommendItemClickListener(HomePageView page, RecommendGames game) {
		this.page = page;
		this.game = game;
	}

	@Override
	public void onClick(View v) {
		new OpenGameUrlTask(this, game).execute();
	}
}
