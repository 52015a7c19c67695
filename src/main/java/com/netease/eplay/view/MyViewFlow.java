package com.netease.eplay.view;

import android.content.Context;
import android.util.AttributeSet;

import org.taptwo.android.widget.ViewFlow;

/**
 * The home page's banner flow. Its adapter repeats the banners without end, so the indicator
 * takes the real number of banners from setCount.
 */
public class MyViewFlow extends ViewFlow {

	private int count;

	public MyViewFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setCount(int count) {
		this.count = count;
	}

	@Override
	public int getViewsCount() {
		return count;
	}
}
