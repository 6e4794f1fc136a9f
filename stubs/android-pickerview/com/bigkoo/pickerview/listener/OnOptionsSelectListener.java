// Stand-in for Android-PickerView 4.1.9 (not served by the registry): only the members the meeting code calls.
// A dialog with the given layout on top and one NumberPicker column per list.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
