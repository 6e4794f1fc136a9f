/*
 * Hides the soft keyboard using the window token of the given view; a null view returns early, and
 * flag 0 asks for no special hide behaviour.
 */
package cn.rongcloud.common.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyBoardUtil {
    public static void closeKeyBoard(Activity activity, View focus) {
        if (focus == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }
}
