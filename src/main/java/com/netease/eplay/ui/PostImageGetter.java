package com.netease.eplay.ui;

import android.graphics.drawable.Drawable;
import android.text.Html;

import com.netease.eplay.util.ResourceUtil;

/**
 * Gives the drawable whose resource id is the img source, as high as the text line.
 */
class PostImageGetter implements Html.ImageGetter {
	final PostContentAdapter adapter;
	private final float edge;

	PostImageGetter(PostContentAdapter adapter, float edge) {
		this.adapter = adapter;
		this.edge = edge;
	}

	@Override
	public Drawable getDrawable(String source) {
		Drawable drawable = ResourceUtil.getDrawable(Integer.parseInt(source));
		int height = Math.round(edge);
		int width = drawable.getIntrinsicHeight() > 0
				? height * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight() : height;
		drawable.setBounds(0, 0, width, height);
		return drawable;
	}
}
