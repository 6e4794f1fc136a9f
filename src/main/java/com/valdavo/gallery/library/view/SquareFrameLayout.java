/*
 * A frame layout that always measures as a square, with each side equal to the width found by
 * normal measuring, whatever height the parent offers.
 */
package com.valdavo.gallery.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SquareFrameLayout extends FrameLayout {

    public SquareFrameLayout(Context context){
        super(context);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The height spec is overridden after measuring, so a 400 by 150 result becomes 400 by
        // 400.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
