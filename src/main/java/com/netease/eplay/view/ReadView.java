package com.netease.eplay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.netease.eplay.R;

/**
 * How many times a post was read, beside a read icon.
 */
public class ReadView extends TextView {

	public ReadView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setCompoundDrawablesWithIntrinsicBounds(R.drawable.read, 0, 0, 0);
	}

	public void setReadCount(long postId, int count) {
		setText(String.valueOf(count));
	}
}
