/*
 * Slides the view down out of sight and back up instead of switching its visibility at once. Each
 * call cancels the slide in progress and animates translationY between the view's current height
 * and zero over 200 ms. VISIBLE is applied at the start of the slide so the view is drawn while it
 * moves in, and GONE only at the end so it stays drawn while it moves out.
 */
package cn.rongcloud.sealmeeting.ui.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import cn.rongcloud.common.util.log.SLog;

/**
 * 自定义底部视图
 */

public class CustomMeetingBottomView extends LinearLayout {
    private String className = getClass().getSimpleName();
    /**
     * The slide in progress, kept so that a later call can cancel it.
     */
    private ObjectAnimator animator;

    public CustomMeetingBottomView(Context context) {
        super(context);
    }

    public CustomMeetingBottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomMeetingBottomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setVisibility(final int visibility) {
        try {
            SLog.i("SealMeeting", className + " setVisibility：" + visibility);
            // Heights are read now; before layout getHeight returns 0, both arrays become {0, 0}
            // and nothing visibly moves. Example: height 120 gives a show slide from 120 to 0,
            // from one full height below its place up into place.
            float[] shows = new float[]{getHeight(), 0};
            float[] hide = new float[]{0, getHeight()};
            if (animator != null) {
                animator.cancel();
            }
            // Any value other than VISIBLE plays the hide slide, but only GONE is applied at the
            // end, so INVISIBLE just moves the view off.
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, "translationY", visibility == View.VISIBLE ? shows : hide);
            animator = objectAnimator;
            objectAnimator.setDuration(200);
            objectAnimator.addListener(new Animator.AnimatorListener() {
                // Set when a later call cancels this slide; Android still calls onAnimationEnd
                // after a cancel, and this flag stops that late end from hiding a view a newer
                // call is showing.
                private boolean cancelled;

                @Override
                public void onAnimationStart(Animator animation) {
                    SLog.i("SealMeeting", className + " onAnimationStart：" + visibility);
                    if (visibility == View.VISIBLE) {
                        CustomMeetingBottomView.super.setVisibility(visibility);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    SLog.i("SealMeeting", className + " onAnimationEnd：" + visibility);
                    if (visibility == View.GONE && !cancelled) {
                        CustomMeetingBottomView.super.setVisibility(visibility);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    cancelled = true;
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            objectAnimator.start();
        } catch (Exception e) {
            // If building or starting the slide fails, visibility is set at once without
            // animation.
            super.setVisibility(visibility);
            e.printStackTrace();
        }
    }
}
