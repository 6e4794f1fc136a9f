/*
 * Highlight line settings for entry data sets: separate horizontal and vertical switches, line
 * width and a dash effect.
 */
package app.chart.dataset;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.data.Entry;

public interface LineBaseDataSetInfo<T extends Entry> extends EntryDataSet<T> {

    boolean isHorizontalHighlightEnabled();

    boolean isVerticalHighlightEnabled();

    float getHighlightLineWidth();

    DashPathEffect getDashedHighlightEffect();
}
