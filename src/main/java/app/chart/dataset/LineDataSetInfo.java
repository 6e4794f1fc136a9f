/*
 * Line chart settings on top of the fill contract: curve mode and cubic intensity, line width and
 * dash, circle colours, radius and hole, and a fill formatter.
 */
package app.chart.dataset;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;

public interface LineDataSetInfo extends FillableDataSetInfo<Entry> {

    int getCircleColorAt(int index);

    /**
     * This flag sits alongside the inherited isFillEnabled, so implementers must supply both.
     */
    boolean isDrawFilledEnabled();

    float getCubicIntensity();

    int getCircleHoleColor();

    boolean isDrawCircleHoleEnabled();

    IFillFormatter getFillFormatter();

    boolean isDrawLinesEnabled();

    DashPathEffect getDashPathEffect();

    int getCircleRadius();

    float getLineWidth();

    float getFillLineWidth();

    LineDataSet.Mode getMode();
}
