// Stand-in for MPAndroidChart's LineChart (com.github.mikephil.charting, not served): one line per
// data set, with its circles and the filled area down to the fill formatter's line.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Draws each non-empty set up to the phaseX share of its entries: first the fill, then the line,
 * then circles and value labels.
 */
public class LineChart extends BarLineChartBase<LineData> implements LineDataProvider {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public LineData getLineData() {
        return mData;
    }

    @Override
    protected void drawDataSets(Canvas canvas, RectF plot) {
        boolean values = drawValues();
        for (ILineDataSet iSet : mData.getDataSets()) {
            if (iSet.getEntryCount() == 0) {
                continue;
            }
            LineDataSet set = iSet instanceof LineDataSet ? (LineDataSet) iSet : null;
            Path line = new Path();
            int count = Math.max(1, (int) Math.ceil(iSet.getEntryCount() * phaseX));
            for (int i = 0; i < count; i++) {
                Entry e = iSet.getEntryForIndex(i);
                float x = valueX(plot, e.getX());
                float y = valueY(plot, e.getY() * phaseY);
                if (i == 0) {
                    line.moveTo(x, y);
                } else {
                    line.lineTo(x, y);
                }
            }
            if (set != null && set.isDrawFilledEnabled()) {
                float fillY = set.getFillFormatter() != null ? set.getFillFormatter().getFillLinePosition(set, this) : minY;
                Path fill = new Path(line);
                fill.lineTo(valueX(plot, iSet.getEntryForIndex(count - 1).getX()), valueY(plot, fillY));
                fill.lineTo(valueX(plot, iSet.getEntryForIndex(0).getX()), valueY(plot, fillY));
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                // The fill alpha is always 85, the library's default, so any per-set fill alpha is
                // not applied here.
                paint.setAlpha(85);
                canvas.drawPath(fill, paint);
                paint.setAlpha(255);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(set != null ? set.getLineWidth() : 1f));
            paint.setColor(iSet.getColor(0));
            canvas.drawPath(line, paint);
            paint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < count; i++) {
                Entry e = iSet.getEntryForIndex(i);
                float x = valueX(plot, e.getX());
                float y = valueY(plot, e.getY() * phaseY);
                if (set != null && set.isDrawCirclesEnabled()) {
                    paint.setColor(set.getCircleColor());
                    // Circles here are solid discs, while the library draws them with a hole by
                    // default.
                    canvas.drawCircle(x, y, dp(set.getCircleRadius()), paint);
                }
                if (values) {
                    paint.setColor(iSet.getValueTextColor());
                    paint.setTextSize(sp(iSet.getValueTextSize()));
                    paint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(label(iSet.getValueFormatter(), e.getY()), x, y - dp(4), paint);
                }
            }
        }
        paint.setStrokeWidth(0f);
    }
}
