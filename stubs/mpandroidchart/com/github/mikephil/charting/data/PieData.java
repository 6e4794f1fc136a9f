// Stand-in for MPAndroidChart's PieData (com.github.mikephil.charting, not served): one PieDataSet.
package com.github.mikephil.charting.data;

import java.util.Collections;

public class PieData extends ChartData<PieDataSet> {
    public PieData(PieDataSet dataSet) {
        super(Collections.singletonList(dataSet));
    }
}
