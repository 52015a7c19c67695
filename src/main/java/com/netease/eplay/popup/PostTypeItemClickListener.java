package com.netease.eplay.popup;

import android.view.View;
import android.widget.AdapterView;

class PostTypeItemClickListener implements AdapterView.OnItemClickListener {
	final PostTypePopup popup;

	PostTypeItemClickListener(PostTypePopup popup) {
		this.popup = popup;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Dismissing first means onDismissed reaches the listener before onSelectionChanged.
		popup.dismiss();
		if (popup.listener != null) {
			int key = PostTypePopup.postTypes.keyAt(position);
			String name = (String) PostTypePopup.postTypes.valueAt(position);
			// The old key is passed before it is overwritten. The position is read against
			// postTypes.
			popup.listener.onSelectionChanged(popup.selectedKey, key, name);
			popup.selectedKey = key;
			popup.selectedPosition = position;
		}
	}

}
