package app.jsbridge;

import android.view.View;

/**
 * Row clicks of the next-step list: the row itself, or its select-people button.
 */
public interface ItemClickListener {
    void onItemClick(View view, int position);

    void onSelectEmployeeClick(View view, int position);
}
