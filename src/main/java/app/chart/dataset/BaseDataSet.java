/*
 * Common contract for chart data sets over entry type T. It combines read access to entries, value
 * ranges, colours, labels, icons and legend form with setters for highlight width, value formatter
 * and text colour. PieDataSetInfo extends it directly; the other chart interfaces here do so
 * through EntryDataSet.
 */
package app.chart.dataset;

import android.graphics.DashPathEffect;
import android.graphics.Typeface;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

public interface BaseDataSet<T extends Entry> {

    void setHighlightLineWidth(float width);
    List<Integer> getColors();
    void setValueFormatter(ValueFormatter formatter);
    void calcMinMax(float fromX, float toX);
    /**
     * Returns a list because several entries may share one x value.
     */
    List<T> getEntriesForXValue(float xValue);
    void clear();
    float getYMin();
    /**
     * Only getEntryAt, getEntryForPixelXY, getEntryForXValue and getEntriesForXValue return the
     * typed T. getValues, getEntryForIndex and getLastEntry give plain Entry and need a cast to
     * reach subtype fields.
     */
    List<Entry> getValues();
    boolean isDrawValuesEnabled();
    YAxis.AxisDependency getAxisDependency();
    int getEntryCount();
    MPPointF getIconsOffset();
    int getValueTextColor();
    boolean isDrawIconsEnabled();
    Entry getEntryForIndex(int index);
    float getValueLineWidth();
    DashPathEffect getFormLineDashEffect();
    float getXMin();
    T getEntryForPixelXY(float xPixel, float yPixel);
    int getEntryIndex(T entry);
    boolean isHighlightEnabled();
    Entry getLastEntry();
    Legend.LegendForm getForm();
    boolean isVisible();
    void setValueTextColor(int color);
    String getLabel();
    float getFormLineWidth();
    float getYMax();
    float getXMax();
    ValueFormatter getValueFormatter();
    T getEntryAt(int index);
    float getFormSize();
    int getColor(int index);
    Typeface getValueTypeface();
    boolean isDrawCirclesEnabled();
    T getEntryForXValue(float xValue, float closestToY, DataSet.Rounding rounding);
    int getCircleColor(int index);

}
