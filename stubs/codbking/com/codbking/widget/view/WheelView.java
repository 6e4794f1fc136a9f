// Stand-in for codbking DatePicker's WheelView (com.codbking.widget, not served): one column of
// numbers, here an android NumberPicker.
package com.codbking.widget.view;

import android.content.Context;
import android.widget.NumberPicker;

import com.codbking.widget.adapters.WheelViewAdapter;

public class WheelView extends NumberPicker {
    public WheelView(Context context) {
        super(context);
    }

    /** The column's values, minValue..maxValue. */
    public WheelViewAdapter getViewAdapter() {
        return () -> getMaxValue() - getMinValue() + 1;
    }

    /** Whether the column wraps around from its last value to its first. */
    public boolean isCyclic() {
        return getWrapSelectorWheel();
    }
}
