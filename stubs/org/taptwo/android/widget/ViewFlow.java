// Stand-in for the android-viewflow ViewFlow widget (not served by a registry): a horizontal flow of adapter views, one on screen at a time.
package org.taptwo.android.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;

public class ViewFlow extends AdapterView<Adapter> {

	private Adapter adapter;
	private int position;
	private View current;
	private CircleFlowIndicator indicator;
	private float downX;
	private final int touchSlop;

	private final DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			showCurrent();
		}
	};

	public ViewFlow(Context context) {
		this(context, null);
	}

	public ViewFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	@Override
	public Adapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(Adapter adapter) {
		setAdapter(adapter, 0);
	}

	public void setAdapter(Adapter adapter, int initialPosition) {
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(observer);
		}
		this.adapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(observer);
		}
		setSelection(initialPosition);
	}

	@Override
	public View getSelectedView() {
		return current;
	}

	@Override
	public int getSelectedItemPosition() {
		return position;
	}

	@Override
	public void setSelection(int position) {
		this.position = position;
		showCurrent();
	}

	/** The number of views the indicator shows a dot for. */
	public int getViewsCount() {
		return adapter == null ? 0 : adapter.getCount();
	}

	public void setFlowIndicator(CircleFlowIndicator indicator) {
		this.indicator = indicator;
		indicator.setViewFlow(this);
	}

	private void showCurrent() {
		View old = current;
		removeAllViewsInLayout();
		current = null;
		if (adapter != null && position >= 0 && position < adapter.getCount()) {
			current = adapter.getView(position, old, this);
			ViewGroup.LayoutParams lp = current.getLayoutParams();
			if (lp == null) {
				lp = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			}
			// This stub keeps only the selected view as a child; the library's ViewFlow also keeps
			// neighbouring views laid out beside it for scrolling.
			addViewInLayout(current, 0, lp, true);
		}
		requestLayout();
		invalidate();
		if (indicator != null) {
			indicator.invalidate();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (current != null) {
			current.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		if (current != null) {
			current.layout(0, 0, right - left, bottom - top);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
		}
		return ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop;
	}

	/** A swipe moves one view on or back; a tap clicks the view shown. */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			break;
		case MotionEvent.ACTION_UP:
			float dx = ev.getX() - downX;
			if (dx < -touchSlop && position + 1 < getCount()) {
				// In this stub a swipe switches views at once on release; the library's ViewFlow
				// moves the content with the finger and animates the snap, taking fling velocity
				// into account.
				setSelection(position + 1);
			} else if (dx > touchSlop && position > 0) {
				setSelection(position - 1);
			} else if (Math.abs(dx) <= touchSlop && current != null) {
				performItemClick(current, position, adapter.getItemId(position));
			}
			break;
		default:
			break;
		}
		return true;
	}

	@Override
	public int getCount() {
		return adapter == null ? 0 : adapter.getCount();
	}
}
