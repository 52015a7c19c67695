// Stand-in for the android-viewflow CircleFlowIndicator widget (not served by a registry): one dot per view of a ViewFlow, the current one filled.
package org.taptwo.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.netease.eplay.R;

public class CircleFlowIndicator extends View {

	private final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float radius;
	private ViewFlow flow;

	public CircleFlowIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleFlowIndicator);
		activePaint.setColor(a.getColor(R.styleable.CircleFlowIndicator_activeColor, Color.WHITE));
		inactivePaint.setColor(a.getColor(R.styleable.CircleFlowIndicator_inactiveColor, Color.GRAY));
		radius = a.getDimension(R.styleable.CircleFlowIndicator_radius, 4 * getResources().getDisplayMetrics().density);
		a.recycle();
	}

	void setViewFlow(ViewFlow flow) {
		this.flow = flow;
		requestLayout();
		invalidate();
	}

	private int count() {
		return flow == null ? 0 : flow.getViewsCount();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = (int) (count() * radius * 4) + getPaddingLeft() + getPaddingRight();
		int height = (int) (radius * 2) + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	/** Dots two diameters apart, centred; the current view's dot is drawn in the active colour. */
	@Override
	protected void onDraw(Canvas canvas) {
		int count = count();
		if (count == 0) {
			return;
		}
		int current = flow.getSelectedItemPosition() % count;
		float left = (getWidth() - count * radius * 4) / 2 + radius * 2;
		for (int i = 0; i < count; i++) {
			// In this stub the active dot is drawn only at the selected position and jumps on each
			// change; the library's indicator slides it along as the flow scrolls.
			canvas.drawCircle(left + i * radius * 4, getHeight() / 2f, radius, i == current ? activePaint : inactivePaint);
		}
	}
}
