/*
 * Base page view that lays one of four status panels (sending, loading, failed, empty) over its
 * own content and sends requests through the shared EventBus. Each show method first calls
 * hideStates, so at most one panel flag is set at a time. Each panel is inflated once, cached, and
 * added again on later calls. The page layout is expected as child 0: hideStates removes panels
 * only while more than one child exists, and hideKeyboard uses child 0's window token.
 */
package com.netease.eplay.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.eplay.R;
import com.netease.eplay.core.AppConfig;
import com.netease.eplay.core.EventBus;
import com.netease.eplay.core.Logger;
import com.netease.eplay.core.ResponseError;
import com.netease.eplay.core.SendError;
import com.netease.eplay.callback.ItemInfo;
import com.netease.eplay.callback.MessageListener;
import com.netease.eplay.callback.PageHost;
import com.netease.eplay.request.Request;
import com.netease.eplay.util.ResourceUtil;
import com.netease.eplay.message.Message;
import com.netease.eplay.view.CustomToast;

import java.util.GregorianCalendar;

public abstract class StatusView extends FrameLayout implements MessageListener {
	/**
	 * Window in milliseconds within which showToast drops a repeat of the last displayed text.
	 */
	private static final int TOAST_INTERVAL_MS = 1200;
	/**
	 * Text and time of the last toast actually displayed; repeats that are dropped update neither.
	 */
	private String lastToastText;
	private long lastToastTime = 0L;
	protected PageHost pageHost;
	private View sendingView;
	private TextView sendingText;
	View loadingView;
	private TextView loadingText;
	private View failedView;
	private TextView failedText;
	private View emptyView;
	private TextView emptyText;
	/**
	 * Each flag stays true from its show call until hideStates or hideFailedView clears it, and
	 * show calls do nothing while their flag is set.
	 */
	private boolean sendingShown = false;
	boolean loadingShown = false;
	boolean failedShown = false;
	private boolean emptyShown = false;

	@Override
	public void OnMessageReceived(int type, Message msg) {

	}

	/**
	 * Adds the loading panel at once, without the delay or message text of showLoading, so the
	 * panel keeps whatever text it last had.
	 */
	private void showLoadingView() {
		if (!loadingShown) {
			hideStates();

			if (loadingView == null) {
				loadingView = LayoutInflater
						.from(getContext())
						.inflate(R.layout.g_loading, StatusView.this, false);
				loadingText = (TextView) loadingView.findViewById(R.id.textView);
				loadingView.setClickable(true);
			}

			Logger.log(Log.INFO, "Add loading view");
			addView(loadingView);
			loadingShown = true;
		}
	}

	@Override
	public void OnMessageRecvFailed(Request req, ResponseError error) {
	}

	@Override
	public void OnMessageSendFailed(Request req, SendError error) {
		String errMsg = "";
		// Only these four codes map to a message; any other code leaves errMsg empty, so showToast
		// displays nothing but the failure is still logged.
		switch (error.getCode()) {
		case 3:
			errMsg = getString(R.string.etoast_send_failed_network_error);
			break;
		case 4:
			errMsg = getString(R.string.etoast_send_failed_connect_failed);
			break;
		case 5:
			errMsg = getString(R.string.etoast_send_failed_login_failed);
			break;
		case 11:
			errMsg = getString(R.string.etoast_send_failed_send_timeout);
			break;
		}
		showToast(errMsg);
		Logger.error(Log.INFO,
				"Send message failed (" + req.getType() + ")");
	}

	public StatusView(Context context) {
		super(context);
	}

	public StatusView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public StatusView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	// Lets helper classes in this package show the loading view.
	static void showLoadingNow(StatusView view) {
		view.showLoadingView();
	}

	protected String getString(int stringID) {
		return ResourceUtil.getString(stringID);
	}

	protected void hideKeyboard() {
		InputMethodManager m = (InputMethodManager) ResourceUtil.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (m != null) {
			m.hideSoftInputFromWindow(getChildAt(0).getWindowToken(), 0);
		}
	}

	protected final void showRetry(OnClickListener onRetry) {
		showLoadFailed(null, onRetry);
	}

	/**
	 * Merges msg and the item's description into one toast: "Upload failed" with description
	 * "timeout" gives "Upload failed (timeout)". An empty msg shows the description alone, an
	 * empty description shows msg alone, and both empty show nothing.
	 */
	protected void showMessage(ItemInfo item, String msg) {
		if (AppConfig.getInstance().isToastEnabled()) {
			String itemStr = null;
			if (item != null) {
				itemStr = item.getDescription();
			}

			if (msg == null || msg.length() == 0) {
				if (itemStr != null && itemStr.length() != 0) {
					showToast(itemStr);
				}
			} else {
				if (itemStr == null || itemStr.length() == 0) {
					showToast(msg);
				} else {
					showToast(msg + " (" + itemStr + ")");
				}
			}
		}
	}

	/**
	 * Passes this view as the listener; onDetachedFromWindow later cancels requests by the same
	 * reference.
	 */
	protected final void sendRequest(Request req) {
		EventBus.getInstance().send(req, this);
	}

	/**
	 * Hands the flag to a GoBackTask bound to this view; goBackLater does the same and also passes
	 * the delay in milliseconds.
	 */
	public void goBack(Boolean first) {
		GoBackTask task = new GoBackTask(this);
		task.execute(first);
	}
	
	public void goBackLater(Boolean first, int delayMs) {
		GoBackTask task = new GoBackTask(this, delayMs);
		task.execute(first);
	}

	protected void showToast(String text) {
		if (text == null || text.isEmpty()) {
			return;
		}

		// The same text is not shown again within TOAST_INTERVAL_MS.
		if (AppConfig.getInstance().isToastEnabled()) {
			try {
				GregorianCalendar calendar = new GregorianCalendar();
				long appearTime = calendar.getTimeInMillis();

				// Example: "Saved" at 0 ms shows, again at 1000 ms is dropped (1000 is not above
				// 1200), and again at 1300 ms shows, since the time is measured from the last
				// displayed toast. A different text always shows.
				if (text.equals(lastToastText)) {
					if (appearTime - lastToastTime > TOAST_INTERVAL_MS) {
						CustomToast.makeText(ResourceUtil.getContext(), text, Toast.LENGTH_SHORT).show();
						lastToastText = text;
						lastToastTime = appearTime;
					}
				} else {
					CustomToast.makeText(ResourceUtil.getContext(), text, Toast.LENGTH_SHORT).show();
					lastToastText = text;
					lastToastTime = appearTime;
				}
			} catch (Exception e) {
				Logger.error(e);
			}
		}
	}

	/**
	 * Default wording is chosen only when the panel is first built and no text is given, so later
	 * calls with null text keep the text already on the panel.
	 */
	protected final void showLoadFailed(String errorText,
			final OnClickListener onRetry) {
		if (!failedShown) {
			if (failedView == null && errorText == null) {
				if (onRetry == null) {
					errorText = getString(R.string.etext_message_load_failed);
				} else {
					errorText = getString(R.string.etext_message_load_failed_and_retry);
				}
			}
			hideStates();

			if (failedView == null) {
				failedView = LayoutInflater
						.from(getContext())
						.inflate(R.layout.g_loading_failed,
								StatusView.this, false);
				failedView.setClickable(true);
				failedText = (TextView) failedView
						.findViewById(R.id.textView);
			}

			if (errorText != null) {
				failedText.setText(errorText);
			}

			// Clicks go through a DelayedClickListener wrapper; when onRetry is null, any listener
			// set by an earlier call stays on the panel.
			if (onRetry != null) {
				failedView
						.setOnClickListener(new DelayedClickListener(
								StatusView.this, onRetry));
			}

			Logger.log(Log.INFO, "Add loading failed view");
			addView(failedView);
			failedShown = true;
		}
	}

	public void onRefresh() {

	}

	protected void showToastRes(int resID) {
		showToast(getString(resID));
	}

	protected final void showLoading(String messageText) {
		if (!loadingShown) {
			// As in showLoadFailed, the default text applies only on first inflation, and later
			// null calls keep the old text.
			if (loadingView == null && messageText == null) {
				messageText = getString(R.string.etext_message_loading);
			}
			hideStates();

			if (loadingView == null) {
				loadingView = LayoutInflater
						.from(getContext())
						.inflate(R.layout.g_loading, StatusView.this, false);
				loadingText = (TextView) loadingView.findViewById(R.id.textView);
				loadingView.setClickable(true);
			}

			if (messageText != null) {
				loadingText.setText(messageText);
			}

			// The flag is set at once, but attaching the panel is left to a ShowLoadingTask posted
			// 300 ms later.
			postDelayed(new ShowLoadingTask(this), 300);
			loadingShown = true;
		}
	}

	/**
	 * Clears every shown flag, but removes a panel only while the layout has more than one child,
	 * so child 0, the page content, is never taken out.
	 */
	protected final void hideStates() {
		if (sendingShown) {
			if (getChildCount() > 1) {
				Logger.log(Log.INFO, "Remove sending view");
				removeView(sendingView);
			}
			sendingShown = false;
		}
		if (loadingShown) {
			if (getChildCount() > 1) {
				Logger.log(Log.INFO, "Remove loading view");
				removeView(loadingView);
			}
			loadingShown = false;
		}
		if (failedShown) {
			if (getChildCount() > 1) {
				Logger.log(Log.INFO, "Remove loading failed view");
				removeView(failedView);
			}
			failedShown = false;
		}
		if (emptyShown) {
			if (getChildCount() > 1) {
				Logger.log(Log.INFO, "Remove empty view");
				removeView(emptyView);
			}
			emptyShown = false;
		}
	}

	/**
	 * Removes the failed view only, as a retry starts.
	 */
	void hideFailedView() {
		// Unlike hideStates, this removes the panel without the child-count check and leaves the
		// other panels' flags alone.
		if (failedShown) {
			removeView(failedView);
			failedShown = false;
		}
	}

	/**
	 * Runs r on the UI thread, after the current message is handled.
	 */
	protected void runOnUi(Runnable r) {
		post(r);
	}

	protected final void showFailed(String msg) {
		showLoadFailed(msg, null);
	}

	protected final void showSending() {
		if (!sendingShown) {
			hideStates();

			if (sendingView == null) {
				sendingView = LayoutInflater
						.from(getContext())
						.inflate(R.layout.g_sending, StatusView.this, false);
				sendingText = (TextView) sendingView
						.findViewById(R.id.textView);
				// Alpha 70 out of 255 leaves the page visible under the sending panel, and making
				// the panel clickable lets it take the touches, so the page beneath can't be
				// tapped while it is up.
				sendingView.getBackground().setAlpha(70);
				sendingView.setClickable(true);
			}
			if (sendingText != null) {
				sendingText.setText(R.string.etext_message_sending);
			}

			Logger.log(Log.INFO, "Add sending view");
			addView(sendingView);
			sendingShown = true;
		}
	}
	
	protected final void showLoadingDefault() {
		showLoading(null);
	}
	
	protected final void showLoadFailedDefault() {
		showLoadFailed(null, null);
	}

	protected final void showEmpty() {
		if (!emptyShown) {
			hideStates();

			if (emptyView == null) {
				emptyView = LayoutInflater
						.from(getContext())
						.inflate(R.layout.g_empty, StatusView.this, false);
				emptyView.setClickable(true);
				emptyText = (TextView) emptyView.findViewById(R.id.textView);
			}

			if (emptyText != null) {
				emptyText.setText(R.string.etext_message_empty);
			}

			Logger.log(Log.INFO, "Add empty view");
			addView(emptyView);
			emptyShown = true;
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// Pairs with subscribe calls that subclasses make on attach, such as UserInfoView's.
		EventBus bus = EventBus.getInstance();
		bus.unsubscribe(this);
		bus.cancelRequests(this);
		hideKeyboard();
		super.onDetachedFromWindow();
	}
}
