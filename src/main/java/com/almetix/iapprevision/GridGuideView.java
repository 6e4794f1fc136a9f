/*
 * Paints the view light orange and rules it with gray dashed horizontal lines, inset 15 dp per
 * side, spaced by the static lineSpacing in raw pixels, which every instance shares and reads at
 * each draw.
 */
package com.almetix.iapprevision;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

class GridGuideView extends View
{
	public DisplayMetrics metrics = new DisplayMetrics();

	// Spacing of the guide lines, in pixels
	public static int lineSpacing = 150;

	public GridGuideView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	public GridGuideView(Context context) {
		super(context);
		init(context);
	}

	@SuppressLint("NewApi")
	public final void init(Context context) {
		metrics = context.getResources().getDisplayMetrics();
	}

	@SuppressLint("NewApi")
	public final void drawGuides(Canvas canvas) {
		int left;
		int right;
		canvas.drawColor(Color.parseColor("#FFEFD5"));// Light orange back

		Paint paint = new Paint();
		paint.setStyle(Paint.Style.STROKE); // Set the fill style to stroke
		paint.setColor(Color.GRAY);

		paint.setPathEffect(new DashPathEffect(new float[]{5, 5}, 0)); // Dashed line

		left = (int) (15 * metrics.density); // Left inset of 15
		right = (int) (15 * metrics.density); // Right inset of 15

		// GridRevisionGuideEditView copies its lineHeight into lineSpacing before constructing
		// this view, so later changes reach every instance on its next draw.
		for (int i = lineSpacing; i <= getHeight(); i = i + lineSpacing)
		{
			// With spacing 150 and height 400 a line is drawn at 150, then 300 leaves only 100
			// below and the loop stops.
			if (getHeight() - i < lineSpacing)
				break;

			Path path = new Path();
			path.moveTo(left, i);
			path.lineTo(getWidth() - right, i);
			canvas.drawPath(path, paint);
		}
	}

	@Override
	public void onDraw(Canvas canvas) {
		drawGuides(canvas);
	}
}
