/*
 * Adds a pull-to-refresh header and a load-more footer to a ListView. The header is measured once
 * and hidden by a negative top padding. onTouchEvent turns a downward drag from the top into
 * padding and a state, shown by setRefreshState, and a release past the header's height calls the
 * refresh listener. The footer's text comes from footerType and footLoading, and scrolling to the
 * end or tapping the footer calls the more listener. The owner ends each cycle with
 * onRefreshComplete or onFootLoadingComplete; until then no new refresh or load starts.
 */
package com.netease.eplay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.netease.eplay.R;
import com.netease.eplay.util.TimeFormatter;

/**
 * A list with pull-to-refresh at its head and load-more at its foot. The footer shows what the
 * page owner last said about the next page (setFooterViewType).
 */
public class MyListView extends ListView implements AbsListView.OnScrollListener, View.OnClickListener {

	/**
	 * FOOTER_NO_MORE and FOOTER_END both show the no-more text, FOOTER_NONE hides the footer, and
	 * only FOOTER_MORE loads on scroll.
	 */
	public static final int FOOTER_NO_MORE = 2;
	public static final int FOOTER_END = 3;
	public static final int FOOTER_MORE = 4;
	public static final int FOOTER_FAILED = 5;
	public static final int FOOTER_NONE = 6;

	private static final int STATE_DONE = 0;
	private static final int STATE_PULL = 1;
	private static final int STATE_RELEASE = 2;
	private static final int STATE_REFRESHING = 3;
	/** The header moves by a third of the finger's way. */
	private static final int PULL_RATIO = 3;

	private View headView;
	private ImageView headArrow;
	private ProgressBar headProgress;
	private TextView headTitle;
	private TextView headLastUpdate;
	private int headHeight;
	private int refreshState = STATE_DONE;
	/**
	 * -1 while no pull is tracked; otherwise the touch y where the pull began.
	 */
	private float startY = -1;

	private View footView;
	private ProgressBar footProgress;
	private TextView footText;
	private int footerType = FOOTER_MORE;
	private boolean footLoading;

	private OnRefreshListener refreshListener;
	private OnGetMoreListener moreListener;
	private int savedPosition = -1;

	public MyListView(Context context) {
		super(context);
		init(context);
	}

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		headView = inflater.inflate(R.layout.view_list_view_head, this, false);
		headArrow = (ImageView) headView.findViewById(R.id.head_arrow);
		headProgress = (ProgressBar) headView.findViewById(R.id.progressbar);
		headTitle = (TextView) headView.findViewById(R.id.head_title);
		headLastUpdate = (TextView) headView.findViewById(R.id.head_last_update);
		// Measuring with 0 specs (UNSPECIFIED) gives the header's natural height before any
		// layout; a negative top padding of that height then hides it above the list.
		headView.measure(0, 0);
		headHeight = headView.getMeasuredHeight();
		headView.setPadding(0, -headHeight, 0, 0);
		// The header is adapter position 0, so a first visible position of 0 means the header row
		// is on screen.
		addHeaderView(headView, null, false);

		footView = inflater.inflate(R.layout.view_list_view_foot, this, false);
		footProgress = (ProgressBar) footView.findViewById(R.id.progressBarInFootView);
		footText = (TextView) footView.findViewById(R.id.textViewInFootView);
		footView.setOnClickListener(this);
		addFooterView(footView, null, false);
		updateFooter();
		setOnScrollListener(this);
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		refreshListener = listener;
	}

	public void setLoadingListener(OnGetMoreListener listener) {
		moreListener = listener;
		updateFooter();
	}

	public void setFooterViewType(int type) {
		footerType = type;
		updateFooter();
	}

	/**
	 * Must follow each loadMore call; until it runs, footLoading blocks every further load.
	 */
	public void onFootLoadingComplete() {
		footLoading = false;
		updateFooter();
	}

	/**
	 * Must follow each onRefresh call; until the state leaves REFRESHING, onTouchEvent ignores
	 * pulls and the header stays open.
	 */
	public void onRefreshComplete() {
		headLastUpdate.setText(String.format(getContext().getString(R.string.etext_last_refresh_time),
				TimeFormatter.formatTime(System.currentTimeMillis() / 1000)));
		setRefreshState(STATE_DONE);
	}

	/** Goes back to the row that was first on screen when the list left the window. */
	public void restoreSelection() {
		// The saved row may be past the end if the list shrank while detached.
		if (savedPosition >= 0 && savedPosition < getCount()) {
			setSelection(savedPosition);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		savedPosition = getFirstVisiblePosition();
		super.onDetachedFromWindow();
	}

	private void updateFooter() {
		if (moreListener == null || footerType == FOOTER_NONE) {
			footView.setVisibility(GONE);
			return;
		}
		footView.setVisibility(VISIBLE);
		footProgress.setVisibility(footLoading ? VISIBLE : GONE);
		int text;
		if (footLoading) {
			text = R.string.etext_loading;
		} else if (footerType == FOOTER_MORE) {
			text = R.string.etext_click_to_load;
		} else if (footerType == FOOTER_FAILED) {
			text = R.string.etext_load_failed;
		} else {
			text = R.string.etext_no_more;
		}
		footText.setText(text);
	}

	/** Asks for the next page, or again for a page that failed. */
	private void loadMore() {
		if (moreListener != null && !footLoading
				&& (footerType == FOOTER_MORE || footerType == FOOTER_FAILED)) {
			footLoading = true;
			updateFooter();
			moreListener.loadMore();
		}
	}

	@Override
	public void onClick(View v) {
		loadMore();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
		// The footer came into sight below rows that fill the screen.
		if (footerType == FOOTER_MORE && visibleCount < totalCount
				&& firstVisible + visibleCount >= totalCount) {
			// Only FOOTER_MORE loads on scroll; a failed page waits for a tap on the footer.
			loadMore();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (refreshListener != null && refreshState != STATE_REFRESHING) {
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// A pull can begin only with the header row on screen; -1 leaves the gesture to
				// normal scrolling.
				startY = getFirstVisiblePosition() == 0 ? ev.getY() : -1;
				break;
			case MotionEvent.ACTION_MOVE:
				// A drag that scrolls the list back to its top starts the pull from that point.
				if (startY < 0 && getFirstVisiblePosition() == 0) {
					startY = ev.getY();
				}
				if (startY >= 0) {
					// Example: a 240 px drag gives offset 80; with headHeight 60 the top padding
					// becomes 20 and the state RELEASE, while 150 px gives 50, padding -10 and
					// PULL.
					int offset = (int) (ev.getY() - startY) / PULL_RATIO;
					if (offset > 0) {
						headView.setPadding(0, offset - headHeight, 0, 0);
						setRefreshState(offset >= headHeight ? STATE_RELEASE : STATE_PULL);
						// Keeps the list pinned at the top while the header grows; returning true
						// keeps ListView from also scrolling by this move.
						setSelection(0);
						return true;
					}
					setRefreshState(STATE_DONE);
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				startY = -1;
				if (refreshState != STATE_DONE) {
					// The list saw no moves of the pull, so a release would reach it as a tap.
					ev.setAction(MotionEvent.ACTION_CANCEL);
				}
				// A release past the header's full height starts the refresh, which keeps the
				// header fully open until onRefreshComplete.
				if (refreshState == STATE_RELEASE) {
					setRefreshState(STATE_REFRESHING);
					refreshListener.onRefresh();
				} else if (refreshState == STATE_PULL) {
					setRefreshState(STATE_DONE);
				}
				break;
			default:
				break;
			}
		}
		return super.onTouchEvent(ev);
	}

	private void setRefreshState(int state) {
		// A call with the current state changes nothing, so padding set by onTouchEvent during
		// PULL or RELEASE is kept; only REFRESHING and DONE set padding here.
		if (state == refreshState) {
			return;
		}
		refreshState = state;
		headArrow.setVisibility(state == STATE_REFRESHING ? GONE : VISIBLE);
		headArrow.setRotation(state == STATE_RELEASE ? 180 : 0);
		headProgress.setVisibility(state == STATE_REFRESHING ? VISIBLE : GONE);
		switch (state) {
		case STATE_RELEASE:
			headTitle.setText(R.string.etext_release_to_refresh);
			break;
		case STATE_REFRESHING:
			headTitle.setText(R.string.etext_refreshing);
			headView.setPadding(0, 0, 0, 0);
			break;
		case STATE_PULL:
			headTitle.setText(R.string.etext_pull_to_refresh);
			break;
		default:
			headView.setPadding(0, -headHeight, 0, 0);
			break;
		}
	}
}
