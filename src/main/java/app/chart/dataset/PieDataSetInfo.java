/*
 * Pie settings built on the base contract directly, without a data set index. They cover slice
 * spacing, selection shift, entry label colour and size, value positions and a two-part value
 * line.
 */
package app.chart.dataset;

import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

public interface PieDataSetInfo extends BaseDataSet<PieEntry> {
    boolean isValueLineEnabled();
    boolean isDrawEntryLabelsEnabled();
    float getSliceSpace();
    float getSelectionShift();
    float getValueLinePart1Length();
    float getValueLinePart2Length();
    boolean isValueLineVariableLength();
    int getEntryLabelColor();
    float getSliceSpaceWidth();
    PieDataSet.ValuePosition getValuePosition();
    float getEntryLabelTextSize();

    PieDataSet.ValuePosition getYValuePosition();
}
