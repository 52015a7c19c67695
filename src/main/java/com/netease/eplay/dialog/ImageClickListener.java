package com.netease.eplay.dialog;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tap on a grid image previews the gallery from that image.
 */
class ImageClickListener implements AdapterView.OnItemClickListener {

	final ImageSelectDialog owner;

	ImageClickListener(ImageSelectDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		owner.showPreview(position);
	}
}
