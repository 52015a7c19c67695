/*
 * Builds a Toast that shows the inflated toast layout, with the given text in its text view and
 * the given duration; makeText does all the setup, while the bare constructor sets no view.
 */
package com.netease.eplay.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.eplay.R;

/**
 * A toast drawn with the SDK's own toast layout.
 */
public class CustomToast extends Toast {

	public CustomToast(Context context) {
		super(context);
	}

	public static CustomToast makeText(Context context, CharSequence text, int duration) {
		CustomToast toast = new CustomToast(context);
		View view = LayoutInflater.from(context).inflate(R.layout.toast, null);
		((TextView) view.findViewById(R.id.textView1)).setText(text);
		toast.setView(view);
		toast.setDuration(duration);
		return toast;
	}
}
