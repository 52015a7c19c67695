/*
 * Hosts the main panel: a header with title, return, close and right buttons, four tab areas, and
 * a container that Navigator fills with pages. onCreate builds the views and helpers. onStart
 * attaches Navigator and subscribes to EventBus and login events, and onStop undoes each of these.
 * showWithTab shows the panel and picks the first page. updateTitle and the indicator methods let
 * callers change the header, and message callbacks redraw the friend and news indicators.
 * currentTab and titleMode hold the selected tab and the last title mode, so clicks can skip
 * repeated navigation and route taps on the title image.
 */
package com.netease.eplay.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.eplay.R;
import com.netease.eplay.data.FriendManager;
import com.netease.eplay.core.AppConfig;
import com.netease.eplay.core.LoginState;
import com.netease.eplay.core.EventBus;
import com.netease.eplay.core.HomeDataCache;
import com.netease.eplay.core.Logger;
import com.netease.eplay.core.SendError;
import com.netease.eplay.core.ResponseError;
import com.netease.eplay.content.SelfInfo;
import com.netease.eplay.image.loader.ImageLoader;
import com.netease.eplay.callback.LayoutChangeListener;
import com.netease.eplay.callback.LoginStateListener;
import com.netease.eplay.callback.MessageListener;
import com.netease.eplay.callback.PageHost;
import com.netease.eplay.message.CountResponse;
import com.netease.eplay.message.FriendPushMessage;
import com.netease.eplay.message.Message;
import com.netease.eplay.message.StatusResponse;
import com.netease.eplay.request.PageRequest;
import com.netease.eplay.request.Request;
import com.netease.eplay.ui.AgreementView;
import com.netease.eplay.ui.FriendRecommendView;
import com.netease.eplay.ui.FriendRequestView;
import com.netease.eplay.ui.FriendsPage;
import com.netease.eplay.ui.MyNewsView;
import com.netease.eplay.ui.PhotoSelectView;
import com.netease.eplay.ui.PostEditorView;
import com.netease.eplay.ui.PostListView;
import com.netease.eplay.ui.ReplyComposeView;
import com.netease.eplay.ui.UserDiscussPage;
import com.netease.eplay.ui.UserInfoView;
import com.netease.eplay.ui.UserLikeView;
import com.netease.eplay.util.DeviceUtil;
import com.netease.eplay.util.Dimension;
import com.netease.eplay.util.ResourceUtil;
import com.netease.eplay.util.ScreenUtils;
import com.netease.eplay.popup.PostTypePopup;

/**
 * E-Play 主窗口
 */
public class EplayPanelDialog extends EplayDialog implements View.OnClickListener,
		PageHost, MessageListener {

	/**
	 * These values are the inputs to selectTab. MODE_FRIEND and MODE_SEARCH have no layout of
	 * their own; they highlight TAB_BBS and TAB_FRIEND while opening another page. TAB_NONE
	 * matches no layout.
	 */
	public static final int TAB_NONE = -1;
	public static final int TAB_HOME = 1;
	public static final int TAB_BBS = 2;
	public static final int MODE_FRIEND = 21;
	public static final int TAB_FRIEND = 3;
	public static final int MODE_SEARCH = 31;
	public static final int TAB_USER = 4;

	long lastTime;
	/**
	 * Starts false in init. onTouchEvent reads it to choose between hiding the soft keyboard and
	 * normal touch handling.
	 */
	boolean keyboardShown;
	/**
	 * Stays null until onStart runs while login is not ready. onStop removes it only when it
	 * exists.
	 */
	LoginStateListener loginListener;
	/**
	 * Always a TAB_ value. selectTab maps each MODE_ value and any unknown value to a tab before
	 * it stores anything here.
	 */
	private int currentTab;
	/**
	 * Last mode that updateTitle finished without an exception. onClick uses it to route taps on
	 * titleImage, and it is 0 before the first update.
	 */
	private int titleMode;
	private FrameLayout containerLayout;
	private FrameLayout homeLayout;
	private FrameLayout bbsLayout;
	private FrameLayout friendLayout;
	private FrameLayout userLayout;
	private ImageView userAvatar;
	private ImageButton returnButton;
	private ImageButton closeButton;
	private TextView titleText;
	private ImageView titleImage;
	private ImageView friendIndicator;
	private ImageView newsIndicator;
	private TextView titleLeftText;
	Button rightButton;
	private View headDivider;
	private Activity activity;
	/**
	 * Created in onCreate. selectTab for TAB_BBS calls into it, so no tab can be selected before
	 * the panel has been created.
	 */
	PostTypePopup menu;
	/**
	 * Created once in init, so onStart and onStop add and remove the same object on every start
	 * and stop.
	 */
	private LayoutChangeListener softInputListener;

	public EplayPanelDialog(Context context) {
		super(context);
		init(context);
	}

	public EplayPanelDialog(Context context, int theme) {
		super(context, theme);
		init(context);
	}

	private void init(Context context) {
		setCanceledOnTouchOutside(false);
		// The cast means the panel must be built with an Activity; any other Context throws
		// ClassCastException here.
		activity = (Activity) context;
		// With TAB_NONE, the first tab selection finds no old layout to deselect.
		currentTab = TAB_NONE;
		keyboardShown = false;
		softInputListener = new SoftInputListener(this);
	}

	private void selectTab(int newTab) {
		// Each case highlights a tab and then opens the matching page through Navigator. For
		// example, MODE_SEARCH highlights TAB_FRIEND and opens friend search. TAB_BBS also reloads
		// the post types in menu before the list opens, and any unknown value falls back to home.
		switch (newTab) {
		case TAB_FRIEND:
			updateTabSelection(newTab);
			Navigator.showFriends();
			break;
		case TAB_USER:
			updateTabSelection(newTab);
			Navigator.showUser(true);
			break;
		case TAB_BBS:
			updateTabSelection(newTab);
			menu.loadPostTypes(true);
			Navigator.showBbs(0);
			break;
		case MODE_SEARCH:
			updateTabSelection(TAB_FRIEND);
			Navigator.showFriendSearch();
			break;
		case TAB_HOME:
			updateTabSelection(newTab);
			Navigator.showHome();
			break;
		case MODE_FRIEND:
			updateTabSelection(TAB_BBS);
			Navigator.showBbsDetail();
			break;
		default:
			updateTabSelection(TAB_HOME);
			Navigator.showHome();
			break;
		}
	}

	private void updateTabSelection(int newTab) {
		// Selecting the current tab again does nothing. Otherwise the selected state moves from
		// the old layout to the new one, and a missing layout (TAB_NONE) is skipped on either
		// side.
		if (newTab != currentTab) {
			FrameLayout oldLayout = getTabLayout(currentTab);
			if (oldLayout != null) {
				oldLayout.setSelected(false);
			}
			FrameLayout newLayout = getTabLayout(newTab);
			if (newLayout != null) {
				newLayout.setSelected(true);
			}
			currentTab = newTab;
		}
	}

	private FrameLayout getTabLayout(int tab) {
		FrameLayout layout;
		// Values with no tab area, such as TAB_NONE or the MODE_ values, return null, and callers
		// skip them.
		switch (tab) {
		case TAB_HOME:
			layout = homeLayout;
			break;
		case TAB_BBS:
			layout = bbsLayout;
			break;
		case TAB_FRIEND:
			layout = friendLayout;
			break;
		case TAB_USER:
			layout = userLayout;
			break;
		default:
			layout = null;
			break;
		}
		return layout;
	}

	/**
	 * 检测是否第一次登录
	 */
	final void checkFirstLogin() {
		// Shown at most once per user, because the flag is set right after show. When there is no
		// self info, or the panel is hidden or not showing, nothing is marked, so a later call
		// (the next showWithTab, or LoginStateHandler once the login is done) can still show it.
		SelfInfo self = FriendManager.getSelfInfo();
		if (self == null) {
			return;
		}

		boolean firstLoginShown = HomeDataCache.isFirstLoginShown(self.uid);
		// Both conditions are needed, so the welcome dialog opens only over a panel that is on
		// screen and not toggled off by hideContent.
		if (!firstLoginShown && isShowing() && !isHidden()) {
			FirstLoginDialog loginDialog = new FirstLoginDialog(this.getContext(),
					R.style.dialog_first_login);
			Window window = loginDialog.getWindow();
			// Centres the welcome dialog with zero offsets. Its width comes from a dimension
			// resource and its height wraps its content.
			window.setGravity(Gravity.CENTER);
			WindowManager.LayoutParams wl = window.getAttributes();

			wl.x = 0;
			wl.y = 0;

			int widthRes = R.dimen.first_login_dialog_weight;
			wl.width = ResourceUtil.getDimension(widthRes);
			wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

			window.setAttributes(wl);
			loginDialog.setOnDismissListener(new FirstLoginDismissListener(this));
			loginDialog.show();
			HomeDataCache.markFirstLoginShown(self.uid);
		}
	}

	@Override
	public void OnMessageReceived(int tag, Message message) {
		// Tag 22 redraws friendIndicator from the unread state. Tag 100 can only turn newsIndicator
		// on, and only when status is 1. Tag 101 stores the count before redrawing.
		switch (tag) {
		case FriendPushMessage.TYPE_CODE:
			updateIndicator(false);
			break;
		case StatusResponse.TYPE_CODE:
			StatusResponse rsp = (StatusResponse) message;
			if (rsp.status == 1) {
				newsIndicator.setVisibility(View.VISIBLE);
			}
			break;
		case CountResponse.TYPE_CODE:
			int count = ((CountResponse) message).count;
			// The count goes into FriendManager first, because updateUnreadIndicator reads it from
			// there and not from the message.
			FriendManager.setNewsCount(count);
			updateUnreadIndicator();
			break;
		default:
			break;
		}
	}

	@Override
	public void OnMessageRecvFailed(Request request, ResponseError responseError) {
		// Failures are only logged, so the indicators keep whatever state they last had.
		Logger.error(Log.INFO,
				"Recv message failed (" + request.getName() + ")");
	}

	@Override
	public void OnMessageSendFailed(Request request, SendError err) {
		Logger.error(Log.INFO,
				"Send message failed (" + request.getName() + ")");
	}

	/**
	 * 显示主窗口，并选中某个标签锁定的页面
	 * 
	 * @param tab
	 *            标签序号
	 */
	public void showWithTab(int tab) {
		// super.show registers with DialogManager and, on the first show, runs onCreate and
		// onStart. So menu, the tab layouts and Navigator are ready before selectTab uses them.
		super.show();
		selectTab(tab);
		// Only now is the panel showing, which the first-login check needs; during onStart it is not.
		if (LoginState.getInstance().isReady()) {
			checkFirstLogin();
		}
	}

	@Override
	public void updateTitle(int mode, String text) {
		try {
			// Phones put a post-list title in titleLeftText. Tablets, and phones in any other
			// mode, put it in titleText.
			if (DeviceUtil.isTablet(getContext()) || mode != PostListView.POST_LIST_TYPE) {
				titleText.setText(text);
			} else {
				titleLeftText.setText(text);
			}

			// The return button shows only while Navigator holds more than one page: a stack size
			// of 1 hides it, and 2 shows it.
			boolean single = Navigator.getStackSize() <= 1;
			returnButton.setVisibility(single ? View.GONE : View.VISIBLE);
			// Each mode sets which of the title text, title image and right button are visible.
			// Modes not listed show only titleText.
			switch (mode) {
			case PostListView.POST_LIST_TYPE:
				if (DeviceUtil.isTablet(getContext())) {
					titleText.setVisibility(View.VISIBLE);
					titleLeftText.setVisibility(View.GONE);
				} else {
					titleText.setVisibility(View.GONE);
					titleLeftText.setVisibility(View.VISIBLE);
				}
				titleImage.setVisibility(View.GONE);
				rightButton.setVisibility(View.VISIBLE);
				break;
			case FriendsPage.FRIENDS_TITLE_TYPE:
				titleText.setVisibility(View.VISIBLE);
				titleLeftText.setVisibility(View.GONE);
				// In the friends mode the title image shows the search drawable, and onClick maps
				// a tap on it to friend search.
				titleImage.setVisibility(View.VISIBLE);
				rightButton.setVisibility(View.GONE);
				Drawable search = ResourceUtil
						.getDrawable(R.drawable.friend_search);
				titleImage.setImageDrawable(search);
				break;
			case UserInfoView.PAGE_TYPE:
				titleText.setVisibility(View.VISIBLE);
				titleLeftText.setVisibility(View.GONE);

				AppConfig appConfig = AppConfig.getInstance();
				boolean disableEdit = appConfig.getConfig().disablePhotoModify
						&& appConfig.getConfig().disableSexModify
						&& appConfig.getConfig().disableUserNameModify;

				// The edit image is hidden only when all three changes are disabled. If any one of
				// them is allowed, the image stays visible.
				if (disableEdit) {
					titleImage.setVisibility(View.GONE);
				} else {
					titleImage.setVisibility(View.VISIBLE);
					Drawable edit = ResourceUtil
							.getDrawable(R.drawable.info_edit);
					titleImage.setImageDrawable(edit);
				}
				rightButton.setVisibility(View.GONE);
				break;
			default:
				titleText.setVisibility(View.VISIBLE);
				titleLeftText.setVisibility(View.GONE);
				titleImage.setVisibility(View.GONE);
				rightButton.setVisibility(View.GONE);
				break;
			}

			// The divider is handled only on tablets. On phones its visibility stays as the layout
			// set it.
			if (DeviceUtil.isTablet(getContext())) {
				switch (mode) {
				case PostListView.POST_LIST_TYPE:
				case PostEditorView.TITLE_TYPE:
				case ReplyComposeView.MSG_TYPE_SET_TITLE:
				case FriendsPage.FRIENDS_TITLE_TYPE:
				case FriendRecommendView.FRIEND_RECOMMEND_PAGE_ID:
				case FriendRequestView.FRIEND_REQUEST_PAGE_ID:
				case UserDiscussPage.TITLE_TYPE:
				case UserLikeView.TITLE_TYPE:
				case PhotoSelectView.MSG_TYPE_SET_TITLE_PHOTO:
				case MyNewsView.MY_NEWS_TITLE_TYPE:
				case AgreementView.TYPE_AGREEMENT:
					headDivider.setVisibility(View.VISIBLE);
					break;
				default:
					headDivider.setVisibility(View.GONE);
					break;
				}
			}
			// Stored only after every view update has succeeded, so an exception leaves the
			// previous mode in place for onClick.
			titleMode = mode;
		} catch (Exception e) {
			// Any exception, including a NullPointerException when the views are not yet inflated,
			// is logged here and not thrown to the caller.
			Logger.error(e);
		}
	}

	@Override
	public void updateIndicator(boolean hidden) {
		// hidden turns the friend indicator off whatever the data says. Otherwise it follows
		// FriendManager.hasUnread.
		if (hidden) {
			friendIndicator.setVisibility(View.INVISIBLE);
		} else {
			if (FriendManager.hasUnread()) {
				friendIndicator.setVisibility(View.VISIBLE);
			} else {
				friendIndicator.setVisibility(View.INVISIBLE);
			}
		}
	}

	@Override
	public void updateUnreadIndicator() {
		int unreadCount = FriendManager.getNewsCount();
		// Any nonzero count shows newsIndicator.
		if (unreadCount != 0) {
			newsIndicator.setVisibility(View.VISIBLE);
		} else {
			newsIndicator.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void loadUserAvatar() {
		SelfInfo self = FriendManager.getSelfInfo();
		// Without self info nothing is loaded, and the avatar keeps its current image.
		if (self != null) {
			ImageLoader.load(0, self.userPhoto,
					userAvatar);
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();

		try {
			if (id == R.id.imageReturn) {
				Navigator.goBack();
			} else if (id == R.id.imageClose) {
				dismiss();
			} else if (id == R.id.homeLayout) {
				// A tab click navigates again if the tab differs or if pages are stacked above it.
				// For example, tapping home while on home with a stack size of 1 does nothing, and
				// with a stack size of 3 it returns to the home page.
				if (currentTab != TAB_HOME || Navigator.getStackSize() > 1) {
					selectTab(TAB_HOME);
				}
			} else if (id == R.id.bbsLayout) {
				if (currentTab != TAB_BBS || Navigator.getStackSize() > 1) {
					selectTab(TAB_BBS);
				}
			} else if (id == R.id.friendLayout) {
				if (currentTab != TAB_FRIEND || Navigator.getStackSize() > 1) {
					selectTab(TAB_FRIEND);
				}
			} else if (id == R.id.userLayout) {
				if (currentTab != TAB_USER || Navigator.getStackSize() > 1) {
					selectTab(TAB_USER);
				}
			} else if (id == R.id.imageTitle
					&& LoginState.getInstance().isLoggedIn()) {

				// Title image taps act only when logged in, and only in the two modes that show an
				// image; other modes ignore the tap.
				if (titleMode == FriendsPage.FRIENDS_TITLE_TYPE) {
					Navigator.showFriendSearch();
				} else if (titleMode == UserInfoView.PAGE_TYPE) {
					Navigator.showUserInfoEdit();
				}
			}
		} catch (Exception e) {
			// Errors from navigation are logged, so a click never throws out of the handler.
			Logger.error(e);
		}
	}

	@SuppressLint("InflateParams")
	@Override
	protected void onCreate(Bundle bundle) {
		// Inflated with no parent, so no parent layout params are applied to the root before
		// setContentView attaches it.
		View rootView = LayoutInflater.from(activity).inflate(
				R.layout.l_eplay, null);
		setContentView(rootView);

		returnButton = (ImageButton) rootView.findViewById(R.id.imageReturn);
		closeButton = (ImageButton) rootView.findViewById(R.id.imageClose);
		homeLayout = (FrameLayout) rootView.findViewById(R.id.homeLayout);
		bbsLayout = (FrameLayout) rootView.findViewById(R.id.bbsLayout);
		friendLayout = (FrameLayout) rootView.findViewById(R.id.friendLayout);
		userLayout = (FrameLayout) rootView.findViewById(R.id.userLayout);
		userAvatar = (ImageView) rootView.findViewById(R.id.userView);
		titleText = (TextView) rootView.findViewById(R.id.textTitle);
		titleImage = (ImageView) rootView.findViewById(R.id.imageTitle);
		titleLeftText = (TextView) rootView.findViewById(R.id.textTitleLeft);
		rightButton = (Button) rootView.findViewById(R.id.buttonTitleRight);
		friendIndicator = (ImageView) rootView.findViewById(R.id.indicatorView1);
		newsIndicator = (ImageView) rootView.findViewById(R.id.indicatorView2);
		headDivider = rootView.findViewById(R.id.head_divider);

		containerLayout = (FrameLayout) rootView
				.findViewById(R.id.containerLayout);

		// The indicator offset's width becomes the right margin and its height the top margin, and
		// the indicator size sets the width and height.
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) friendIndicator
				.getLayoutParams();

		Dimension size = ScreenUtils.getIndicatorOffset();

		int marginRight = size.getWidth();
		int marginTop = size.getHeight();
		params.rightMargin = marginRight;
		params.topMargin = marginTop;

		size = ScreenUtils.getIndicatorSize();
		params.width = size.getWidth();
		params.height = size.getHeight();

		friendIndicator.setLayoutParams(params);

		// newsIndicator gets the same offset and size as friendIndicator. ScreenUtils is read
		// again here instead of reusing the earlier values.
		FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) newsIndicator
				.getLayoutParams();

		size = ScreenUtils.getIndicatorOffset();

		marginRight = size.getWidth();
		marginTop = size.getHeight();
		params2.rightMargin = marginRight;
		params2.topMargin = marginTop;

		size = ScreenUtils.getIndicatorSize();
		params2.width = size.getWidth();
		params2.height = size.getHeight();

		newsIndicator.setLayoutParams(params2);

		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) userAvatar
				.getLayoutParams();

		size = ScreenUtils.getAvatarSize();
		lp.width = size.getWidth();
		lp.height = size.getHeight();
		userAvatar.setLayoutParams(lp);

		returnButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		homeLayout.setOnClickListener(this);
		bbsLayout.setOnClickListener(this);
		userLayout.setOnClickListener(this);
		friendLayout.setOnClickListener(this);
		titleImage.setOnClickListener(this);
		// rightButton and the key events use their own listeners; onClick handles the other
		// buttons and the tab areas.
		rightButton.setOnClickListener(new PopupToggleListener(this));
		setOnKeyListener(new BackKeyListener(this));

		menu = new PostTypePopup(activity);
		size = ScreenUtils.getWindowSize();
		int height = size.getHeight();
		// The post-type list is capped at half the window height, so a window 1920 pixels tall
		// gives 960.
		menu.setMaxListHeight(height / 2);
		menu.setListener(new DisplayListener(this));

		// KeyboardLayoutListener receives both this panel and rootView, and hears every global
		// layout pass of the root view's tree.
		rootView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this, rootView));

		PageRequest request = new PageRequest(1);
		// Sent once each time the panel is created, with this panel passed as the listener.
		EventBus.getInstance().send(request, this);
	}

	@Override
	protected void onStart() {
		// Everything registered here is removed in onStop. If config is not ready, the avatar and
		// first-login check wait for LoginStateHandler; otherwise showWithTab makes the check. The
		// listener is reused across starts, so onStop removes the same instance.
		AppConfig appConfig = AppConfig.getInstance();
		appConfig.addLayoutChangeListener(softInputListener);
		EventBus.getInstance().subscribe(FriendPushMessage.TYPE_CODE, this);
		EventBus.getInstance().subscribe(StatusResponse.TYPE_CODE, this);
		// Navigator gets the container on each start and is detached in onStop.
		Navigator.attach(this, containerLayout);
		// The indicators are redrawn from FriendManager on every start, because the panel is
		// unsubscribed from pushes while it is stopped.
		updateIndicator(false);
		updateUnreadIndicator();
		if (LoginState.getInstance().isReady()) {
			loadUserAvatar();
		} else {
			// Created on first need, then added again on later starts that find login not ready.
			if (loginListener == null) {
				loginListener = new LoginStateHandler(this);
			}
			LoginState.getInstance().addListener(loginListener);
		}
		super.onStart();
	}

	@Override
	protected void onStop() {
		AppConfig appConfig = AppConfig.getInstance();
		appConfig.removeLayoutChangeListener(softInputListener);
		EventBus.getInstance().unsubscribe(this);
		if (loginListener != null) {
			LoginState.getInstance().removeListener(loginListener);
		}
		Navigator.detach();
		super.onStop();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Starts as handled, so any touch that skips super is still reported as consumed.
		boolean handled = true;
		if (keyboardShown) {
			Context context = ResourceUtil.getContext();
			InputMethodManager imm = (InputMethodManager) context
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			if (imm != null) {
				IBinder windowToken = getWindow().getDecorView()
						.getWindowToken();
				// While the keyboard is up, a touch only hides it and never reaches the dialog's
				// own handling.
				imm.hideSoftInputFromWindow(windowToken, 0);
			}
		} else {
			int x = (int) event.getX();
			int y = (int) event.getY();
			Dimension windowSize = ScreenUtils.getWindowSize();
			int height = windowSize.getHeight();
			int width = windowSize.getWidth();
			// A touch whose coordinates fall outside 0 to the window width or height is consumed
			// without reaching super. For example, y = -10 is dropped.
			if (x >= 0 && x <= width && y >= 0 && y <= height) {
				handled = super.onTouchEvent(event);
			}
		}
		return handled;
	}

}
