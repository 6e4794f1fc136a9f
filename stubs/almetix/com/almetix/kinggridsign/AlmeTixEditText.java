// Stand-in for the handwriting SDK's AlmeTixEditText (com.almetix.kinggridsign, not served): a
// plain EditText with the ruled line height and the shared layout settings its callers set.
package com.almetix.kinggridsign;

import android.content.Context;
import android.text.Layout;
import android.widget.EditText;

public class AlmeTixEditText extends EditText {
    public static int blank_size;
    public static int fixedWidth;
    public static boolean isFixedWidth;
    public static boolean isNeedAddManually;

    private int line_height;

    public AlmeTixEditText(Context context) {
        super(context);
    }

    public int getLine_height() {
        return line_height;
    }

    public void setLine_height(int line_height) {
        this.line_height = line_height;
        setLineSpacing(0, 1);
        setMinHeight(line_height);
    }

    /** The line the cursor stands on, from 0; 0 before layout. */
    public int getCurrentCursorLine() {
        Layout layout = getLayout();
        return layout == null ? 0 : layout.getLineForOffset(getSelectionStart());
    }
}
