// Stand-in for DropDownMenu (com.yyydjk.library, not served): members the payslip screen calls. A row
// of tab titles over the content; tapping a tab shows or hides its drop-down view above the content.
package com.yyydjk.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class DropDownMenu extends LinearLayout {
    private final LinearLayout tabs;
    private final FrameLayout container;
    private final List<View> popupViews = new ArrayList<>();
    private int current = -1;

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabs = new LinearLayout(context);
        container = new FrameLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The real menu rejects tab and popup lists of different sizes; in this stub a shorter popup
     * list fails on get and extra popups are left out, with no dimming mask behind the open popup.
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        container.addView(contentView);
        for (int i = 0; i < tabTexts.size(); i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(tabTexts.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 24, 0, 24);
            tab.setOnClickListener(v -> switchMenu(index));
            tabs.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            View popup = popupViews.get(i);
            popup.setVisibility(GONE);
            container.addView(popup);
            this.popupViews.add(popup);
        }
    }

    public void setTabText(String text, int position) {
        ((TextView) tabs.getChildAt(position)).setText(text);
    }

    public boolean isShowing() {
        return current != -1;
    }

    public void closeMenu() {
        if (current != -1) {
            popupViews.get(current).setVisibility(GONE);
            current = -1;
        }
    }

    private void switchMenu(int index) {
        boolean reopen = current != index;
        closeMenu();
        if (reopen) {
            popupViews.get(index).setVisibility(VISIBLE);
            current = index;
        }
    }
}
