// Stand-in for QuickSideBar's OnQuickSideBarTouchListener (com.bigkoo.quicksidebar, not served).
package com.bigkoo.quicksidebar.listener;

public interface OnQuickSideBarTouchListener {
    void onLetterChanged(String letter, int position, float y);

    void onLetterTouching(boolean touching);
}
