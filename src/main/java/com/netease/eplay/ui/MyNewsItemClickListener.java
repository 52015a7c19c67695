package com.netease.eplay.ui;

import android.view.View;
import android.widget.AdapterView;

import com.netease.eplay.content.MyNewsItem;
import com.netease.eplay.dialog.Navigator;

/**
 * A news row opens its post. The list's header row has no item.
 */
class MyNewsItemClickListener implements AdapterView.OnItemClickListener {
	final MyNewsView page;

	MyNewsItemClickListener(MyNewsView page) {
		this.page = page;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getItemAtPosition(position);
		if (item instanceof MyNewsItem) {
			Navigator.openPost(((MyNewsItem) item).postId, false);
		}
	}
}
