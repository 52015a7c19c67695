package com.netease.eplay.util;

import android.graphics.drawable.Drawable;

import com.netease.eplay.R;

/**
 * Backgrounds of the rows of a popup list, by the row's place in the list and its colour.
 */
public class ItemBackgrounds {

	public static final int SINGLE = 0;
	public static final int FIRST = 1;
	public static final int MIDDLE = 2;
	public static final int LAST = 3;

	public static final int WHITE = 0;
	public static final int GREY = 1;

	private static final int[][] DRAWABLES = {
			{ R.drawable.pop_single_white, R.drawable.pop_single_grey },
			{ R.drawable.pop_top_white, R.drawable.pop_top_grey },
			{ R.drawable.pop_middle_white, R.drawable.pop_middle_grey },
			{ R.drawable.pop_bottom_white, R.drawable.pop_bottom_grey } };

	public static Drawable getBackground(int position, int color) {
		return ResourceUtil.getDrawable(DRAWABLES[position][color]);
	}
}
