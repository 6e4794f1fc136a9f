package app.chart.dataset;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import u2.FillFormatter;

public interface LineDataSetInfo extends FillableDataSetInfo<Entry> {

    int getCircleColorAt(int index);

    boolean isDrawFilledEnabled();

    float getCubicIntensity();

    int getCircleHoleColor();

    boolean isDrawCircleHoleEnabled();

    FillFormatter getFillFormatter();

    boolean isDrawLinesEnabled();

    DashPathEffect getDashPathEffect();

    int getCircleRadius();

    float getLineWidth();

    float getFillLineWidth();

    LineDataSet.Mode getMode();
}
