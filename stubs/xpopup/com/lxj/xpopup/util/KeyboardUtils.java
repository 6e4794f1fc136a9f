// Stand-in for XPopup's KeyboardUtils (com.lxj.xpopup, not served), called members only.
package com.lxj.xpopup.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class KeyboardUtils {
    private KeyboardUtils() {
    }

    /** Opens the soft keyboard for the focused view inside {@code view}, or for {@code view}. */
    public static void showSoftInput(View view) {
        View target = view.findFocus() != null ? view.findFocus() : view;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(target, InputMethodManager.SHOW_FORCED);
        }
    }
}
