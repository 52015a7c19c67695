package com.netease.eplay.ui;

import android.os.AsyncTask;

import com.netease.eplay.dialog.Navigator;

/**
 * Returns from a page whose work is done (a post or reply sent, a profile saved, a post that no
 * longer exists) to the page it was opened from, after delayMs. With true it returns to the tab's
 * first page.
 */
class GoBackTask extends AsyncTask<Boolean, Void, Boolean> {
	final StatusView page;
	private final int delayMs;

	GoBackTask(StatusView page) {
		this(page, 0);
	}

	GoBackTask(StatusView page, int delayMs) {
		this.page = page;
		this.delayMs = delayMs;
	}

	@Override
	protected Boolean doInBackground(Boolean... first) {
		try {
			Thread.sleep(delayMs);
		} catch (InterruptedException e) {
			// returns at once
		}
		return first[0];
	}

	@Override
	protected void onPostExecute(Boolean first) {
		// Only while the page is still the one shown.
		if (page.getParent() == null) {
			return;
		}
		do {
			Navigator.goBack();
		} while (first && Navigator.getStackSize() > 1);
	}
}
