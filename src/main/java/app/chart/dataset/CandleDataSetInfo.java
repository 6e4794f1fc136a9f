/*
 * Candle settings on top of the line-base highlight contract. They cover colours for increasing,
 * decreasing and neutral candles, paint styles for the first two, and shadow, bar visibility and
 * bar spacing options.
 */
package app.chart.dataset;

import android.graphics.Paint;

import com.github.mikephil.charting.data.CandleEntry;

public interface CandleDataSetInfo extends LineBaseDataSetInfo<CandleEntry> {
    int getShadowColor();

    int getIncreasingColor();

    boolean isShowCandleBar();

    int getDecreasingColor();

    int getNeutralColor();

    float getBarSpace();

    Paint.Style getIncreasingPaintStyle();

    float getShadowWidth();

    Paint.Style getDecreasingPaintStyle();

    boolean isShadowEnabled();
}
