/*
 * Fill settings for line-like data sets: a colour with alpha or a drawable, an on/off flag, and a
 * fill circle width.
 */
package app.chart.dataset;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.Entry;

public interface FillableDataSetInfo<T extends Entry> extends LineBaseDataSetInfo<T> {
    int getFillColor();

    int getFillAlpha();

    float getFillCircleWidth();

    Drawable getFillDrawable();

    boolean isFillEnabled();
}
