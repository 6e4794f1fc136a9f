/*
 * Bubble settings added to the indexed entry contract: bubble size, size normalising and highlight
 * circle width.
 */
package app.chart.dataset;

import com.github.mikephil.charting.data.BubbleEntry;

public interface BubbleDataSetInfo extends EntryDataSet<BubbleEntry> {

    float getBubbleSize();
    
    boolean isNormalizeSizeEnabled();

    float getHighlightCircleWidth();
}
