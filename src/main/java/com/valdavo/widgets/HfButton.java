package com.valdavo.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The app's flat button.
 */
public class HfButton extends AppCompatButton {

    public HfButton(Context context) {
        super(context);
    }

    public HfButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HfButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
