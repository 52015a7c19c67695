package com.netease.eplay.callback;

/**
 * The panel that shows the pages: its title bar and the indicators on its tabs.
 */
public interface PageHost {
	void updateTitle(int mode, String text);

	/**
	 * hidden forces the friend indicator off; otherwise it follows the unread friend requests.
	 */
	void updateIndicator(boolean hidden);

	/**
	 * Redraws the news indicator from the stored news count.
	 */
	void updateUnreadIndicator();

	void loadUserAvatar();
}
