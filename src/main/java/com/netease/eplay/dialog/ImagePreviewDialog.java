/*
 * Full-screen pager that previews a list of images, one per page, with an "n/total" indicator. The
 * images field is read by PreviewPagerAdapter. setImages either refreshes the pager at once or
 * marks it for refresh on the next showPage. showPage moves to a page and shows the dialog if
 * hidden.
 */
package com.netease.eplay.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import com.netease.eplay.R;

import java.util.ArrayList;
import java.util.List;

public class ImagePreviewDialog extends EplayDialog {

	private ViewPager viewPager;
	private TextView pageIndicator;
	Context context;
	/**
	 * Raw list whose items the adapter loads as String or Uri; null means zero pages.
	 */
	List images;
	
	/**
	 * Set when images change while hidden, so the adapter is notified on the next showPage
	 * instead.
	 */
	private boolean needsRefresh;

	public ImagePreviewDialog(Context context) {
		super(context);
		init(context);
	}

	public ImagePreviewDialog(Context context, int theme) {
		super(context, theme);
		init(context);
	}

	@SuppressLint("InflateParams")
	private void init(Context context) {
		this.context = context;
		needsRefresh = false;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setCancelable(true);
		
		LayoutInflater inflater = LayoutInflater.from(context);
		View dialogView = inflater.inflate(R.layout.dialog_image_preview, null);
        setContentView(dialogView);

		ImageButton returnButton = (ImageButton) dialogView
				.findViewById(R.id.imageReturn);
		returnButton.setOnClickListener(new PreviewReturnListener(this));

		pageIndicator = (TextView) dialogView.findViewById(R.id.textView1);

		viewPager = (ViewPager) dialogView
				.findViewById(R.id.viewPagerFixed1);
		// Keeps two pages on each side of the current one alive.
		viewPager.setOffscreenPageLimit(2);
		PagerAdapter adapter = new PreviewPagerAdapter(this);
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(new PreviewPageChangeListener(this));
	}

	private boolean isValidPosition(int position) {
		PagerAdapter adapter = viewPager.getAdapter();
		return adapter != null && position >= 0
				&& position < adapter.getCount();
	}
	
	final void updateIndicator(int index) {
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter != null) {
            int count = viewPager.getAdapter().getCount();
            // An empty pager shows "0/0". Otherwise the index is shown 1-based: index 2 of 5 pages
            // gives "3/5".
            if (index == 0 && count == 0) {
                pageIndicator.setText("0/0");
            } else {
                pageIndicator.setText(new StringBuilder()
                    .append(String.valueOf(index + 1))
                    .append("/")
                    .append(String.valueOf(count))
                    .toString()
                );
            }
        } else {
            pageIndicator.setText("");
        }
	}

	public void showPage(int position) {
		// An out-of-range position skips the page change but still shows the dialog below.
		if (isValidPosition(position)) {
		    updateIndicator(position);
			if (needsRefresh) {
				needsRefresh = false;
				// Notify before setCurrentItem so the pager counts against the new list.
				viewPager.getAdapter().notifyDataSetChanged();
			}
			viewPager.setCurrentItem(position);
		}
		if (!isShowing()) {
			show();
		}
	}

	public void setImages(ArrayList images) {
		this. images = images;
		// While visible the pager is refreshed at once; otherwise the refresh waits for showPage.
		if (isShowing()) {
			viewPager.getAdapter().notifyDataSetChanged();
		} else {
			needsRefresh = true;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
