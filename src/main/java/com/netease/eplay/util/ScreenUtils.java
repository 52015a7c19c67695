package com.netease.eplay.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;

/**
 * Sizes of the screen, of the game's window and of the panel's small parts, in pixels.
 */
public class ScreenUtils {

	private static Display display() {
		return ResourceUtil.getActivity().getWindowManager().getDefaultDisplay();
	}

	private static int dp(int value) {
		return Math.round(value * ResourceUtil.getContext().getResources().getDisplayMetrics().density);
	}

	/** The whole screen, system bars included. */
	public static Dimension getScreenSize() {
		DisplayMetrics dm = new DisplayMetrics();
		display().getRealMetrics(dm);
		return new Dimension(dm.widthPixels, dm.heightPixels);
	}

	/** The area the game's window can use: the screen less the navigation bar. */
	public static Dimension getWindowSize() {
		DisplayMetrics dm = new DisplayMetrics();
		display().getMetrics(dm);
		return new Dimension(dm.widthPixels, dm.heightPixels);
	}

	/** The window less the status bar. */
	public static Dimension getContentSize() {
		Dimension window = getWindowSize();
		return new Dimension(window.getWidth(), window.getHeight() - getStatusBarSize().getHeight());
	}

	public static Dimension getStatusBarSize() {
		Resources res = Resources.getSystem();
		int id = res.getIdentifier("status_bar_height", "dimen", "android");
		return new Dimension(getScreenSize().getWidth(), id > 0 ? res.getDimensionPixelSize(id) : 0);
	}

	public static Dimension getNavigationBarSize() {
		Dimension screen = getScreenSize();
		return new Dimension(screen.getWidth(), Math.max(0, screen.getHeight() - getWindowSize().getHeight()));
	}

	/** Right and top margin of a tab's red dot. */
	public static Dimension getIndicatorOffset() {
		return new Dimension(dp(4), dp(4));
	}

	public static Dimension getIndicatorSize() {
		return new Dimension(dp(8), dp(8));
	}

	/** The avatar in the user tab. */
	public static Dimension getAvatarSize() {
		return new Dimension(dp(30), dp(30));
	}
}
