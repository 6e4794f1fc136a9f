// Stand-in for the RongCloud IM SDK (not served by any registry): only the members the meeting code calls.
package io.rong.imkit.adapter;

import android.view.View;
import android.widget.EditText;

public class ExtensionClickListenerAdapter {
    public void onEditTextClick(EditText editText) {
    }

    public void onSimpleToggleClick(boolean isHidden) {
    }

    public void onSendToggleClick(View v, String text) {
    }
}
