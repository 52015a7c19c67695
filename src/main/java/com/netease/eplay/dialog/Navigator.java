package com.netease.eplay.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.netease.eplay.R;
import com.netease.eplay.callback.PageHost;
import com.netease.eplay.ui.AgreementView;
import com.netease.eplay.ui.FriendRecommendView;
import com.netease.eplay.ui.FriendRequestView;
import com.netease.eplay.ui.FriendSearchView;
import com.netease.eplay.ui.FriendsPage;
import com.netease.eplay.ui.HomePageView;
import com.netease.eplay.ui.MyNewsView;
import com.netease.eplay.ui.PhotoSelectView;
import com.netease.eplay.ui.PostContentView;
import com.netease.eplay.ui.PostEditorView;
import com.netease.eplay.ui.PostListView;
import com.netease.eplay.ui.ReplyComposeView;
import com.netease.eplay.ui.UserDiscussPage;
import com.netease.eplay.ui.UserInfoEditView;
import com.netease.eplay.ui.UserInfoView;
import com.netease.eplay.ui.OtherUserInfoView;
import com.netease.eplay.ui.UserLikeView;
import com.netease.eplay.util.ResourceUtil;
import com.netease.eplay.view.CustomToast;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Keeps the pages of the panel: a stack whose last page is the only child of the panel's
 * container. A page leaves the window when another is pushed over it and comes back on goBack, so
 * its onAttachedToWindow runs again. The show* methods for tabs start a new stack.
 */
public class Navigator {

	private static PageHost host;
	private static FrameLayout container;
	private static final ArrayList<View> pages = new ArrayList<View>();
	/** Told about the page when it is closed, see selectPhoto. */
	private static final HashMap<View, SelectListener> selectListeners = new HashMap<View, SelectListener>();
	/** The post last opened, shown again by showBbsDetail. */
	private static long lastPostId = -1;
	private static boolean lastPostTop;

	public static void attach(PageHost panel, FrameLayout layout) {
		host = panel;
		container = layout;
	}

	public static void detach() {
		clear();
		host = null;
		container = null;
	}

	public static int getStackSize() {
		return pages.size();
	}

	/**
	 * The tab's root page, the first of the stack, or null.
	 */
	public static View getTopPage() {
		return pages.isEmpty() ? null : pages.get(0);
	}

	/**
	 * Closes the current page and shows the one beneath it. The root page stays.
	 */
	public static void goBack() {
		if (container == null || pages.size() <= 1) {
			return;
		}
		View page = pages.remove(pages.size() - 1);
		container.removeView(page);
		container.addView(pages.get(pages.size() - 1), matchParent());
		SelectListener listener = selectListeners.remove(page);
		if (listener != null) {
			listener.onSelected(page);
		}
	}

	public static void showHome() {
		showRoot(new HomePageView(context(), host));
	}

	public static void showBbs(int forumId) {
		showRoot(new PostListView(context(), host, forumId));
	}

	/**
	 * The forum tab with the post last opened over its list, or the list alone.
	 */
	public static void showBbsDetail() {
		showBbs(0);
		if (lastPostId != -1) {
			openPost(lastPostId, lastPostTop);
		}
	}

	/**
	 * Another post type chosen in the panel's menu: the forum tab lists that type.
	 */
	public static void switchTo(int forumId) {
		showBbs(forumId);
	}

	public static void showFriends() {
		showRoot(new FriendsPage(context(), host));
	}

	/**
	 * The search page over the friend list, which becomes the root when it is not.
	 */
	public static void showFriendSearch() {
		if (!(getTopPage() instanceof FriendsPage)) {
			showFriends();
		}
		push(new FriendSearchView(context(), host));
	}

	/**
	 * One's own profile: the root of the user tab, or a page over the current one.
	 */
	public static void showUser(boolean root) {
		UserInfoView page = new UserInfoView(context(), host);
		if (root) {
			showRoot(page);
		} else {
			push(page);
		}
	}

	public static void openPost(long postId, boolean topPost) {
		lastPostId = postId;
		lastPostTop = topPost;
		push(new PostContentView(context(), host, postId, topPost));
	}

	public static void openReply(long threadId, int postId) {
		push(new ReplyComposeView(context(), host, threadId, postId));
	}

	public static void openPostEditor() {
		push(new PostEditorView(context(), host));
	}

	public static void openUserProfile(int userId) {
		push(new OtherUserInfoView(context(), host, userId));
	}

	public static void showUserDiscussions(int userId) {
		push(new UserDiscussPage(context(), host, userId));
	}

	public static void showUserLikes(int userId) {
		push(new UserLikeView(context(), host, userId));
	}

	public static void showNews() {
		push(new MyNewsView(context(), host));
	}

	public static void showUserInfoEdit() {
		push(new UserInfoEditView(context(), host));
	}

	public static void showAgreement() {
		push(new AgreementView(context(), host));
	}

	public static void openGameFriendSearch() {
		push(new FriendRecommendView(context(), host));
	}

	/**
	 * The page of pending requests. It refills the given list in place.
	 */
	public static void openFriendRequests(ArrayList requests) {
		push(new FriendRequestView(context(), host, requests));
	}

	/**
	 * Opens the photo page. The listener gets the page when it is closed.
	 */
	public static void selectPhoto(int bucketId, SelectListener listener) {
		PhotoSelectView page = new PhotoSelectView(context(), host, bucketId);
		push(page);
		selectListeners.put(page, listener);
	}

	/**
	 * A friend request went to userId; FriendManager has it. The reply may come after the user
	 * left the page that sent it, so no page opens here, and the pages read FriendManager.
	 */
	public static void onFriendRequestResult(int userId) {
	}

	/**
	 * The user is not logged in (the login failed): there is no login page, so the panel says so.
	 */
	public static void showLogin() {
		CustomToast.makeText(ResourceUtil.getContext(),
				ResourceUtil.getString(R.string.etoast_send_failed_login_failed), Toast.LENGTH_SHORT).show();
	}

	private static Context context() {
		return container.getContext();
	}

	private static ViewGroup.LayoutParams matchParent() {
		return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
	}

	private static void clear() {
		if (container != null) {
			container.removeAllViews();
		}
		pages.clear();
		selectListeners.clear();
	}

	private static void showRoot(View page) {
		clear();
		push(page);
	}

	private static void push(View page) {
		if (container == null) {
			return;
		}
		if (!pages.isEmpty()) {
			container.removeView(pages.get(pages.size() - 1));
		}
		// Added to the stack first: the page's title update reads the stack size.
		pages.add(page);
		container.addView(page, matchParent());
	}
}
