// Stand-in for MPAndroidChart's HorizontalBarChart (com.github.mikephil.charting, not served): a
// BarChart whose bars grow to the right, one row per x value.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * Draws each entry as a horizontal bar from the left edge, in its own row. Unlike the library, no
 * value axis or grid is drawn, and a stacked entry is one bar of its total.
 */
public class HorizontalBarChart extends BarChart {
    public HorizontalBarChart(Context context) {
        super(context);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected RectF drawAxes(Canvas canvas, RectF content) {
        float textSize = sp(getXAxis().getTextSize());
        RectF plot = new RectF(content.left + textSize * 5, content.top, content.right - textSize * 2, content.bottom);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.RIGHT);
        paint.setColor(android.graphics.Color.GRAY);
        if (getXAxis().isEnabled()) {
            for (IBarDataSet set : mData.getDataSets()) {
                for (int i = 0; i < set.getEntryCount(); i++) {
                    float x = set.getEntryForIndex(i).getX();
                    canvas.drawText(label(getXAxis().getValueFormatter(), x), plot.left - textSize / 2, rowY(plot, x) + textSize / 3, paint);
                }
            }
        }
        return plot;
    }

    private float rowY(RectF plot, float x) {
        float span = maxX - minX;
        float pad = plot.height() / Math.max(2f, (span + 1) * 2);
        return span == 0 ? plot.centerY() : plot.top + pad + (x - minX) / span * (plot.height() - 2 * pad);
    }

    @Override
    protected void drawDataSets(Canvas canvas, RectF plot) {
        float span = Math.max(1f, maxX - minX + 1);
        // The 0.6 row fraction ignores BarData's bar width, which the library uses.
        float barPx = plot.height() / span * 0.6f;
        for (IBarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float cy = rowY(plot, e.getX());
                float right = plot.left + (e.getY() - minY) / (maxY - minY) * plot.width() * phaseY;
                paint.setColor(set.getColor(i));
                canvas.drawRect(plot.left, cy - barPx / 2, right, cy + barPx / 2, paint);
                if (drawValues()) {
                    paint.setColor(set.getValueTextColor());
                    paint.setTextSize(sp(set.getValueTextSize()));
                    paint.setTextAlign(Paint.Align.LEFT);
                    canvas.drawText(label(set.getValueFormatter(), e.getY()), right + dp(2), cy + sp(set.getValueTextSize()) / 3, paint);
                }
            }
        }
    }
}
