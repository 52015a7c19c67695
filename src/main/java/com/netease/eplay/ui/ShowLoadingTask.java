package com.netease.eplay.ui;

/**
 * Adds the loading view that showLoading asked for, unless the state was hidden meanwhile. So a
 * quick reply shows no loading view at all.
 */
class ShowLoadingTask implements Runnable {
	final StatusView view;

	ShowLoadingTask(StatusView view) {
		this.view = view;
	}

	@Override
	public void run() {
		if (view.loadingShown && view.loadingView.getParent() == null) {
			view.addView(view.loadingView);
		}
	}
}
