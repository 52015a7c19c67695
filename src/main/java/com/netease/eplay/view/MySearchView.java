/*
 * Inflates the search bar layout into this LinearLayout and exposes its input box and search
 * button: callers read the trimmed text, clear it, or attach a click listener to the button.
 */
package com.netease.eplay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.netease.eplay.R;

/**
 * A search bar: an input box and a search button.
 */
public class MySearchView extends LinearLayout {

	/**
	 * Adds no methods; it only narrows the listener type the setter accepts.
	 */
	public interface OnSearchButtonClickListener extends View.OnClickListener {
	}

	private final EditText input;
	private final View searchButton;

	public MySearchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		View view = LayoutInflater.from(context).inflate(R.layout.view_search_bar, this);
		input = (EditText) view.findViewById(R.id.editText1);
		searchButton = view.findViewById(R.id.imageView1);
	}

	/** The text typed, without surrounding spaces. */
	public String getSearchString() {
		// Example: "  cats " returns "cats", and input of only spaces returns an empty string.
		return input.getText().toString().trim();
	}

	public void clearSearchString() {
		input.setText("");
	}

	public void setSearchButtonOnClickListener(OnSearchButtonClickListener listener) {
		searchButton.setOnClickListener(listener);
	}
}
