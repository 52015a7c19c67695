/*
 * Clips its drawing to a rounded rectangle the size of the view. onDraw rebuilds the path from the
 * current width and height on every draw, clips the canvas, lets ImageView draw, then restores.
 * Both constructors read the radius from a dimension resource, and setCornerRadiusDimen can change
 * it later.
 */
package com.netease.eplay.view.ex;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.netease.eplay.R;
import com.netease.eplay.view.SquareImageView;

/**
 * An image with rounded corners, sized like SquareImageView.
 */
public class RoundedImageView extends SquareImageView {

	private float cornerRadius;
	private final Path clip = new Path();

	public RoundedImageView(Context context) {
		super(context);
		setCornerRadiusDimen(R.dimen.rounded_image_corner);
	}

	public RoundedImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setCornerRadiusDimen(R.dimen.rounded_image_corner);
	}

	public void setCornerRadiusDimen(int dimenRes) {
		cornerRadius = getResources().getDimension(dimenRes);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		clip.reset();
		clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), cornerRadius, cornerRadius, Path.Direction.CW);
		canvas.save();
		canvas.clipPath(clip);
		super.onDraw(canvas);
		canvas.restore();
	}
}
