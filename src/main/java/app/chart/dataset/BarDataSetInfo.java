/*
 * Read-only view of a bar data set's highlight, shadow, border and stack settings, on top of the
 * indexed entry contract.
 */
package app.chart.dataset;

import com.github.mikephil.charting.data.BarEntry;

public interface BarDataSetInfo extends EntryDataSet<BarEntry> {
    int getHighLightAlpha();
    boolean isDrawBarShadowEnabled();
    int getBarAlpha();
    int getBarBorderColor();
    String[] getStackLabels();
    float getBarBorderWidth();
    int getStackSize();
}
