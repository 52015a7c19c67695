package com.netease.eplay.dialog;

import android.view.View;

/**
 * Told when a picking page is done; the view is the page, which holds the choice.
 */
public interface SelectListener {
	void onSelected(View v);
}
