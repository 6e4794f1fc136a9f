/*
 * Scatter settings on the line-base contract: a shape size and the ShapeRenderer to use.
 */
package app.chart.dataset;

import com.github.mikephil.charting.data.Entry;

import b3.ShapeRenderer;

public interface ScatterDataSetInfo extends LineBaseDataSetInfo<Entry> {

    float getScatterShapeSize();

    ShapeRenderer getShapeRenderer();
}
