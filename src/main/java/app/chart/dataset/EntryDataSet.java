/*
 * Adds a data set index to the base contract; most chart interfaces here build on it.
 */
package app.chart.dataset;

import com.github.mikephil.charting.data.Entry;

public interface EntryDataSet<T extends Entry> extends BaseDataSet<T> {

    int getDataSetIndex();
}
