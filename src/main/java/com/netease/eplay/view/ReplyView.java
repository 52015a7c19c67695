package com.netease.eplay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.netease.eplay.R;

/**
 * The reply count of a post or reply, beside a reply icon. Its owner handles the click.
 */
public class ReplyView extends TextView {

	public ReplyView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setCompoundDrawablesWithIntrinsicBounds(R.drawable.reply, 0, 0, 0);
	}

	public void setReplyCount(long id, int count) {
		setText(String.valueOf(count));
	}

	/**
	 * The worded form of the home page: "12 replies", followed by the extra count when asked
	 * ("345 views"), with or without the icon.
	 */
	public void setReplyCount(int count, int extraCount, boolean showIcon, boolean showExtra) {
		String text = getContext().getString(R.string.etext_home_reply_count, count);
		if (showExtra) {
			text += " " + getContext().getString(R.string.etext_home_reply_extra_count, extraCount);
		}
		setText(text);
		setCompoundDrawablesWithIntrinsicBounds(showIcon ? R.drawable.reply : 0, 0, 0, 0);
	}
}
