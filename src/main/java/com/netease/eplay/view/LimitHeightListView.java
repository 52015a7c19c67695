/*
 * Caps a list's measured height: while maxHeight is positive, onMeasure replaces the parent's
 * height spec with an AT_MOST spec of that size. The list then takes its content height up to the
 * cap, and zero restores normal measuring.
 */
package com.netease.eplay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A list that grows with its rows up to a maximum height, then scrolls.
 */
public class LimitHeightListView extends ListView {

	private int maxHeight = 0;

	public LimitHeightListView(Context context) {
		super(context);
	}

	public LimitHeightListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setMaxHeight(int maxHeight) {
		this.maxHeight = maxHeight;
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (maxHeight > 0) {
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
