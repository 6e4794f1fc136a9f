// Stand-in for MPAndroidChart's BarLineChartBase (com.github.mikephil.charting, not served), called
// members only: a chart over an x axis and left/right y axes; maps values to the drawing area and
// draws the axis labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean drawGridBackground;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;
    private int maxVisibleValueCount = 100;
    protected float minX;
    protected float maxX;
    protected float minY;
    protected float maxY;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        this.scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    /** Value labels are drawn only while at most this many entries are shown. */
    public void setMaxVisibleValueCount(int count) {
        this.maxVisibleValueCount = count;
    }

    protected boolean drawValues() {
        int count = 0;
        for (Object set : mData.getDataSets()) {
            count += ((IDataSet<?>) set).getEntryCount();
        }
        // Values show while the count is at most the limit; the library draws them only while the
        // entry count is below the limit times the x zoom.
        return count <= maxVisibleValueCount;
    }

    /** The x and y ranges of all entries; y starts at the axis minimum and leaves spaceTop above. */
    protected void calcRange() {
        minX = Float.MAX_VALUE;
        maxX = -Float.MAX_VALUE;
        // y starts at zero, so the axis always reaches 0 and no bottom space is applied; the
        // library fits the left axis to the data minimum less its bottom space unless a minimum is
        // set.
        minY = 0f;
        maxY = 0f;
        for (Object o : mData.getDataSets()) {
            IDataSet<?> set = (IDataSet<?>) o;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (axisLeft.isAxisMinCustom()) {
            minY = axisLeft.getAxisMinimum();
        }
        maxY += (maxY - minY) * axisLeft.getSpaceTop() / 100f;
        if (maxY <= minY) {
            maxY = minY + 1f;
        }
    }

    /** The drawing area less room for the axis labels; draws the labels and the grid. */
    protected RectF drawAxes(Canvas canvas, RectF content) {
        float textSize = sp(xAxis.getTextSize());
        RectF plot = new RectF(content.left + (axisLeft.isEnabled() ? textSize * 3 : 0), content.top + textSize,
                content.right - (axisRight.isEnabled() ? textSize * 3 : 0), content.bottom - (xAxis.isEnabled() ? textSize * 2 : 0));
        paint.setTextSize(textSize);
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(dp(0.5f));
        // Only the left axis gets labels and grid lines; an enabled right axis takes room in plot
        // but, unlike in the library, is never labelled.
        if (axisLeft.isEnabled()) {
            paint.setTextAlign(Paint.Align.RIGHT);
            int count = Math.max(2, axisLeft.getLabelCount());
            for (int i = 0; i < count; i++) {
                float value = minY + (maxY - minY) * i / (count - 1);
                float y = valueY(plot, value);
                canvas.drawText(label(axisLeft.getValueFormatter(), value), plot.left - dp(2), y, paint);
                if (axisLeft.isDrawGridLinesEnabled()) {
                    canvas.drawLine(plot.left, y, plot.right, y, paint);
                }
            }
        }
        if (xAxis.isEnabled()) {
            paint.setTextAlign(Paint.Align.CENTER);
            float step = Math.max(xAxis.getGranularity(), 1e-6f);
            float labelY = xAxis.getPosition() == XAxis.XAxisPosition.TOP ? content.top + textSize : content.bottom - dp(2);
            // One label is drawn at each granularity step from minX to maxX, up to 200, with no
            // vertical grid lines; the library spaces about its label count of labels and draws x
            // grid lines by default.
            for (float x : xPositions(step)) {
                canvas.drawText(label(xAxis.getValueFormatter(), x), valueX(plot, x), labelY, paint);
            }
        }
        return plot;
    }

    private List<Float> xPositions(float step) {
        List<Float> positions = new ArrayList<>();
        for (float x = minX; x <= maxX + step / 2 && positions.size() < 200; x += step) {
            positions.add(x);
        }
        return positions;
    }

    protected String label(ValueFormatter formatter, float value) {
        return formatter != null ? formatter.getFormattedValue(value) : String.valueOf(Math.round(value * 100) / 100f);
    }

    protected float valueX(RectF plot, float x) {
        float span = maxX - minX;
        float pad = plot.width() / Math.max(2f, (span + 1) * 2);
        return span == 0 ? plot.centerX() : plot.left + pad + (x - minX) / span * (plot.width() - 2 * pad);
    }

    protected float valueY(RectF plot, float y) {
        return plot.bottom - (y - minY) / (maxY - minY) * plot.height();
    }

    @Override
    protected List<String> legendLabels() {
        List<String> labels = new ArrayList<>();
        for (Object set : mData.getDataSets()) {
            labels.add(((IDataSet<?>) set).getLabel());
        }
        return labels;
    }

    @Override
    protected List<Integer> legendColors() {
        List<Integer> colors = new ArrayList<>();
        for (Object set : mData.getDataSets()) {
            colors.add(((IDataSet<?>) set).getColor(0));
        }
        return colors;
    }

    /** The entry whose x is nearest to the tap, from any data set. */
    @Override
    protected Object[] entryAt(float x, float y) {
        RectF plot = lastPlot;
        if (plot == null) {
            return null;
        }
        Object[] best = null;
        float bestDistance = Float.MAX_VALUE;
        List<?> sets = mData.getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            IDataSet<?> set = (IDataSet<?>) sets.get(s);
            if (!set.isHighlightEnabled()) {
                continue;
            }
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float d = Math.abs(valueX(plot, e.getX()) - x);
                if (d < bestDistance) {
                    bestDistance = d;
                    best = new Object[]{e, s};
                }
            }
        }
        return best;
    }

    /** The plot area of the last drawing, for mapping taps. */
    protected RectF lastPlot;

    @Override
    protected void drawData(Canvas canvas, RectF content) {
        calcRange();
        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        lastPlot = drawAxes(canvas, content);
        drawDataSets(canvas, lastPlot);
    }

    protected abstract void drawDataSets(Canvas canvas, RectF plot);
}
