package com.netease.eplay.popup;

import android.util.SparseArray;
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
		// Dismissing first means onDismissed reaches the listener before onTypePicked.
		popup.dismiss();
		if (popup.listener != null) {
			// The position is read against the list the rows were drawn from.
			SparseArray types = popup.customMode ? popup.filteredTypes : PostTypePopup.postTypes;
			int key = types.keyAt(position);
			String name = (String) types.valueAt(position);
			// The old key is passed before it is overwritten.
			popup.listener.onTypePicked(popup.selectedKey, key, name);
			popup.selectedKey = key;
			popup.selectedPosition = position;
		}
	}

}
