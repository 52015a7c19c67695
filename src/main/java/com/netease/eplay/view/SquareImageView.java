package com.netease.eplay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image whose one side follows the other: square unless another ratio is set.
 */
public class SquareImageView extends ImageView {

	/** 0: the height follows the width; 1: the width follows the height. */
	private int base = 0;
	private int ratioWidth = 1;
	private int ratioHeight = 1;

	public SquareImageView(Context context) {
		super(context);
	}

	public SquareImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setSizeRatio(int base, int width, int height) {
		this.base = base;
		this.ratioWidth = width;
		this.ratioHeight = height;
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (base == 0) {
			setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth() * ratioHeight / ratioWidth);
		} else {
			setMeasuredDimension(getMeasuredHeight() * ratioWidth / ratioHeight, getMeasuredHeight());
		}
	}
}
