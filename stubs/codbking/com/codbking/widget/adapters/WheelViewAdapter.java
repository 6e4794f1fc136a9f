// Stand-in for codbking DatePicker's WheelViewAdapter (com.codbking.widget, not served).
package com.codbking.widget.adapters;

public interface WheelViewAdapter {
    int getItemsCount();
}
