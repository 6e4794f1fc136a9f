/*
 * Image view that shows the loading icon spinning in 30-degree steps every 125 ms while it is
 * attached to a window. A self-reposting runnable advances the angle and invalidates the view, and
 * onDraw rotates the canvas by that angle. Attaching sets the flag and starts the loop. Detaching
 * clears the flag, so the next run does not repost.
 */
package cn.rongcloud.sealmeeting.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import cn.rongcloud.sealmeeting.R;

class SpinView extends AppCompatImageView {
    private float mRotateDegrees;
    private boolean mNeedToUpdateView;
    private Runnable mUpdateViewRunnable;
    private float mRotateStep = 30;
    // Delay in milliseconds between two rotation steps
    private int mFrameTime;

    public SpinView(Context context) {
        super(context);
        init();
    }

    public SpinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        this.setImageResource(R.mipmap.ic_loading);
        mFrameTime = 125;
        mUpdateViewRunnable = new Runnable() {
            @Override
            public void run() {
                mRotateDegrees += mRotateStep;
                // Wraps the angle into (0, 360]: 330 + 30 gives 360, which is kept, and the next
                // step gives 390, which becomes 30.
                mRotateDegrees = mRotateDegrees > 360 ? mRotateDegrees - 360 : mRotateDegrees;
                invalidate();
                // The loop stops on the first run after onDetachedFromWindow clears this flag.
                if (mNeedToUpdateView) {
                    postDelayed(this, mFrameTime);
                }
            }
        };
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        mNeedToUpdateView = true;
        post(mUpdateViewRunnable);
    }

    @Override
    public void onDetachedFromWindow() {
        mNeedToUpdateView = false;
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Rotating before super.onDraw makes the image itself draw turned about the view's centre.
        canvas.rotate(mRotateDegrees, getWidth() / 2, getHeight() / 2);
        super.onDraw(canvas);
    }
}
