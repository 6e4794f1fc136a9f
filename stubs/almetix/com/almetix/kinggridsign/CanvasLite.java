// Stand-in for the handwriting SDK's CanvasLite (com.almetix.kinggridsign, not served): the drawing
// surface that MyCanvasImpl implements, with the members it overrides.
package com.almetix.kinggridsign;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

public interface CanvasLite {
    void drawBitmap(Bitmap bitmap, Rect src, RectF dest, Paint paint);

    void drawCircle(float cx, float cy, float radius, Paint paint);

    void drawRect(float left, float top, float right, float bottom, Paint paint);

    void drawTo(Canvas canvas, float offsetX, float offsetY);
}
