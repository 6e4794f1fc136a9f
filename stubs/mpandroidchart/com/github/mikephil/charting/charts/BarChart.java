// Stand-in for MPAndroidChart's BarChart (com.github.mikephil.charting, not served), called members
// only: vertical bars, stacked bars split by the data set's colours.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

public class BarChart extends BarLineChartBase<BarData> {
    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;
    private boolean fitBars;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawBarShadow(boolean enabled) {
        this.drawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        this.drawValueAboveBar = enabled;
    }

    /** Leaves half a bar of room at both ends so the outer bars are drawn whole. */
    public void setFitBars(boolean enabled) {
        this.fitBars = enabled;
    }

    @Override
    protected void calcRange() {
        super.calcRange();
        if (fitBars) {
            float half = mData.getBarWidth() / 2;
            minX -= half;
            maxX += half;
        }
    }

    @Override
    protected void drawDataSets(Canvas canvas, RectF plot) {
        float span = Math.max(1f, maxX - minX + 1);
        // Bars are narrowed to 80% of the data's bar width, whereas the library draws each bar
        // exactly getBarWidth() x units wide.
        float barPx = plot.width() / span * mData.getBarWidth() * 0.8f;
        boolean values = drawValues();
        for (IBarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float cx = valueX(plot, e.getX());
                if (drawBarShadow) {
                    paint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(cx - barPx / 2, plot.top, cx + barPx / 2, plot.bottom, paint);
                }
                float[] stack = e.getYVals() != null ? e.getYVals() : new float[]{e.getY()};
                // Negative values are added to the same running base as positive ones, while the
                // library stacks negatives downward from zero apart from the positives.
                float base = 0f;
                for (int k = 0; k < stack.length; k++) {
                    paint.setColor(set.getColor(stack.length > 1 ? k : i));
                    float top = valueY(plot, (base + stack[k]) * phaseY);
                    float bottom = valueY(plot, base * phaseY);
                    canvas.drawRect(cx - barPx / 2, Math.min(top, bottom), cx + barPx / 2, Math.max(top, bottom), paint);
                    base += stack[k];
                }
                // One label with the entry's whole y is drawn per bar, stacks included, whereas
                // the library labels each stack segment with its own value.
                if (values) {
                    paint.setColor(set.getValueTextColor());
                    paint.setTextSize(sp(set.getValueTextSize()));
                    paint.setTextAlign(Paint.Align.CENTER);
                    float y = valueY(plot, e.getY() * phaseY);
                    canvas.drawText(label(set.getValueFormatter(), e.getY()), cx, drawValueAboveBar ? y - dp(2) : y + sp(set.getValueTextSize()), paint);
                }
            }
        }
    }

    @Override
    protected List<String> legendLabels() {
        if (mData.getDataSetCount() == 1 && mData.getDataSetByIndex(0) instanceof BarDataSet
                && ((BarDataSet) mData.getDataSetByIndex(0)).getStackLabels().length > 0) {
            List<String> labels = new ArrayList<>();
            for (String label : ((BarDataSet) mData.getDataSetByIndex(0)).getStackLabels()) {
                labels.add(label);
            }
            return labels;
        }
        return super.legendLabels();
    }

    @Override
    protected List<Integer> legendColors() {
        if (mData.getDataSetCount() == 1 && mData.getDataSetByIndex(0) instanceof BarDataSet
                && ((BarDataSet) mData.getDataSetByIndex(0)).getStackLabels().length > 0) {
            return ((BarDataSet) mData.getDataSetByIndex(0)).getColors();
        }
        return super.legendColors();
    }
}
