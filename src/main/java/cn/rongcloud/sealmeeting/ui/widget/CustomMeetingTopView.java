/*
 * Slides the view up out of sight above its place and back down, and tells a listener about each
 * requested visibility. A call cancels the slide in progress, then animates translationY between
 * minus the view's height and zero over 200 ms. VISIBLE is applied as the slide starts and GONE
 * only when it finishes. The listener fires from finally on every call, right away rather than
 * when the slide ends, and also when the animated path fails.
 */
package cn.rongcloud.sealmeeting.ui.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import cn.rongcloud.common.util.log.SLog;

/**
 * 自定义顶部视图
 */

public class CustomMeetingTopView extends RelativeLayout {
    private String className = getClass().getSimpleName();
    /**
     * The slide in progress; cleared before cancelling so its end callback can tell it is stale.
     */
    private ObjectAnimator currentAnimator;
    private OnTopViewVisibleChangeListener onTopViewVisibleChangeListener;

    public void setOnTopViewVisibleChangeListener(OnTopViewVisibleChangeListener onTopViewVisibleChangeListener) {
        this.onTopViewVisibleChangeListener = onTopViewVisibleChangeListener;
    }

    /**
     * Receives the requested visibility at the moment setVisibility is called, not when the slide
     * finishes.
     */
    public interface OnTopViewVisibleChangeListener {
        void onChange(int visibility);
    }

    public CustomMeetingTopView(Context context) {
        super(context);
    }

    public CustomMeetingTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomMeetingTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setVisibility(final int visibility) {
        try {
            SLog.i("SealMeeting", className + " setVisibility：" + visibility);
            if (currentAnimator != null) {
                ObjectAnimator running = currentAnimator;
                // Android calls onAnimationEnd after cancel; nulling the field first makes the
                // cancelled slide fail the identity check below, so it cannot apply GONE over a
                // newer show.
                currentAnimator = null;
                running.cancel();
            }
            // Negative values place the view above its laid-out position. Example: height 80 gives
            // a show slide from -80 to 0.
            float[] shows = new float[]{-getHeight(), 0};
            float[] hide = new float[]{0, -getHeight()};
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, "translationY",
                    visibility == View.VISIBLE ? shows : hide);
            objectAnimator.setDuration(200);
            objectAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    SLog.i("SealMeeting", className + " onAnimationStart：" + visibility);
                    if (visibility == View.VISIBLE) {
                        CustomMeetingTopView.super.setVisibility(visibility);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    SLog.i("SealMeeting", className + " onAnimationEnd：" + visibility);
                    // Only the slide still recorded as current may hide the view.
                    if (visibility == View.GONE && animation == currentAnimator) {
                        CustomMeetingTopView.super.setVisibility(visibility);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            // Stored before start so the identity check in onAnimationEnd matches this slide.
            currentAnimator = objectAnimator;
            objectAnimator.start();
        } catch (Exception e) {
            super.setVisibility(visibility);
            e.printStackTrace();
        } finally {
            if (onTopViewVisibleChangeListener != null) {
                onTopViewVisibleChangeListener.onChange(visibility);
            }
        }
    }
}
