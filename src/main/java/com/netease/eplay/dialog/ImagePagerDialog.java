/*
 * Full-screen image viewer. A ViewPagerFixed pages through imagePaths from the start position,
 * with an ImagePagerAdapter building each page. onCreate also builds a save popup whose button
 * reads currentIndex, bitmaps and imagePaths through package-visible fields. These fields are the
 * state shared with the adapter, the load listener and the save listener, so they must keep
 * matching sizes and indexes.
 */
package com.netease.eplay.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.netease.eplay.R;
import com.netease.eplay.content.ImageContent;
import com.netease.eplay.util.DeviceUtil;
import com.netease.eplay.util.Dimension;
import com.netease.eplay.util.ScreenUtils;
import com.netease.eplay.view.ViewPagerFixed;

import java.util.ArrayList;

/**
 * 图片浏览窗口
 */
public class ImagePagerDialog extends EplayDialog {

	Context context;
	ArrayList imagePaths;
	private int startPosition;
	/**
	 * Index the save action uses. It starts equal to startPos and is not checked here, so
	 * SaveImageClickListener does its own range check.
	 */
	int currentIndex;
	PopupWindow savePopup;
	/**
	 * One slot per path, filled by ImageLoadingListener. A slot stays null until that page's image
	 * has loaded.
	 */
	Bitmap[] bitmaps;
	private ImagePagerAdapter pagerAdapter;

	public ImagePagerDialog(Context context, int theme,
			ArrayList inImageContents, int startPos) {
		super(context, theme);
		init(context, inImageContents, startPos);
	}

	public ImagePagerDialog(Context context,
			ArrayList inImageContents, int startPos) {
		super(context);
		init(context, inImageContents, startPos);
	}

	/**
	 * Copies each ImageContent url into imagePaths. Null or empty input gives an empty pager.
	 * bitmaps is sized to match, so loaded images are indexed by page position.
	 */
	private void init(Context context,
			ArrayList inImageContents, int startPos) {
		this.context = context;

		imagePaths = new ArrayList();
		if (inImageContents != null && !inImageContents.isEmpty()) {
			for (int i = 0; i < inImageContents.size(); i++) {
				ImageContent image = (ImageContent) inImageContents.get(i);
				imagePaths.add(image.url);
			}
		}
		startPosition = startPos;
		currentIndex = startPos;
		if (imagePaths != null) {
			bitmaps = new Bitmap[imagePaths.size()];
		}
		setCancelable(true);
	}

	@SuppressLint("InflateParams")
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		ViewPagerFixed view = new ViewPagerFixed(context);

		setContentView(view);
		pagerAdapter = new ImagePagerAdapter(this);
		view.setAdapter(pagerAdapter);
		// Called after setAdapter, so the pager has pages when the start page is selected.
		view.setCurrentItem(startPosition);
		view.setOnPageChangeListener(new PageChangeListener(this));

		View centerLayout = LayoutInflater.from(context).inflate(
				R.layout.pop_image_save, null);
		// The popup is only built here; this method never shows it.
		savePopup = new PopupWindow(centerLayout);

		Dimension windowSize = ScreenUtils.getScreenSize();
		int width = windowSize.getWidth();

		int popupWidth;
		if (DeviceUtil.isTablet(getContext())) {
			// The popup width is 45% of the screen width on tablets and 75% on phones, so a width
			// of 1080 gives 486 or 810.
			popupWidth = (int) (width * .45);
		} else {
			popupWidth = (int) (width * .75);
		}

		savePopup.setWidth(popupWidth);
		savePopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// A transparent background, outside touch and focus let a tap outside the popup close it.
		savePopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
		savePopup.setOutsideTouchable(true);
		savePopup.setFocusable(true);

		FrameLayout saveLayout = (FrameLayout) centerLayout
				.findViewById(R.id.save);
		saveLayout.setOnClickListener(new SaveImageClickListener(this));
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

}
