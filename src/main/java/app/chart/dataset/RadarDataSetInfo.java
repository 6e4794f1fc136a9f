/*
 * Radar settings on top of the fill contract: web line width and colours, plus the highlight
 * circle's inner and outer radius and fill colour.
 */
package app.chart.dataset;

import com.github.mikephil.charting.data.RadarEntry;

public interface RadarDataSetInfo extends FillableDataSetInfo<RadarEntry> {
    float getWebLineWidth();
    float getHighlightCircleOuterRadius();
    int getWebColor();
    int getWebColorHighlighted();
    boolean isDrawHighlightCircleEnabled();
    int getHighlightCircleFillColor();
    float getHighlightCircleInnerRadius();

}
