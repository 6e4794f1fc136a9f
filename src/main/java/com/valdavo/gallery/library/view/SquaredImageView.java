/*
 * An image view, visible only within its package, that forces its height to equal its measured
 * width so it displays as a square.
 */
package com.valdavo.gallery.library.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

class SquaredImageView extends AppCompatImageView {
    public SquaredImageView(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A 240 by 90 result from super ends as 240 by 240.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
