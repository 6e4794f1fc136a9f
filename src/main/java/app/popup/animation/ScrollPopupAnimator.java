/*
 * Reveals a popup by scrolling its content in from a side or corner while fading it in and growing
 * it along the same axes, and reverses this on dismiss. initialize posts setupStartState, which
 * reads the measured size to choose the start scroll offset, pivot and initial scale for the
 * PopupAnimation kind. Both animations then drive scroll, alpha and scale from one fraction.
 * scrollX and scrollY are shared by these steps and keep their values between calls.
 */
package app.popup.animation;

import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.lxj.xpopup.enums.PopupAnimation;

public class ScrollPopupAnimator extends PopupAnimator {
    /**
     * Scroll offset of the hidden state; a positive scrollX moves content left, so a value equal
     * to the width places it just outside the left edge.
     */
    public int scrollX, scrollY;
    public IntEvaluator intEvaluator = new IntEvaluator();
    /**
     * initialAlpha is used only in initialize and initialScale only in setupStartState;
     * animateShow still starts alpha and scale from 0.
     */
    public float initialAlpha = 0f, initialScale = 0f;

    public ScrollPopupAnimator(View target, int duration, PopupAnimation animation) {
        super(target, duration, animation);
    }

    @Override
    public void initialize() {
        target.setAlpha(initialAlpha);
        // Posted because the offsets come from the measured width and height, which may still be
        // zero when initialize runs.
        target.post(new Runnable() {
            @Override
            public void run() {
                setupStartState();
                target.scrollTo(scrollX, scrollY);
            }
        });
    }

    @Override
    public void animateShow() {
        target.post(new Runnable() {
            @Override
            public void run() {
                // One animator from 0 to 1 drives alpha, scroll and scale together, and the
                // fraction read in the listener already has the FastOutSlowIn curve applied.
                ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float fraction = animation.getAnimatedFraction();
                        target.setAlpha(fraction);
                        // Scroll moves from the start offset to 0; for ScrollAlphaFromLeft on a
                        // view 300 pixels wide, fraction 0.5 gives scrollTo(150, 0), alpha 0.5 and
                        // scaleX 0.5 pivoted on the left edge.
                        target.scrollTo(intEvaluator.evaluate(fraction, scrollX, 0), intEvaluator.evaluate(fraction, scrollY, 0));
                        updateScale(fraction);
                    }
                });
                animator.setDuration(duration).setInterpolator(new FastOutSlowInInterpolator());
                animator.start();
            }
        });
    }

    @Override
    public void animateDismiss() {
        // Only dismissal is tracked, so it is skipped while a previous dismissal is still running.
        if (isAnimating) return;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        // Tracking comes before the update listener is added; the helper's removeAllListeners
        // clears Animator listeners only, so the update listener survives either way.
        trackValueAnimator(animator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = animation.getAnimatedFraction();
                target.setAlpha(1 - fraction);
                // The reverse path moves scroll from 0 back out to the start offset while alpha
                // and scale fall from 1 to 0.
                target.scrollTo(intEvaluator.evaluate(fraction, 0, scrollX), intEvaluator.evaluate(fraction, 0, scrollY));
                updateScale(1 - fraction);
            }
        });
        animator.setDuration(duration).setInterpolator(new FastOutSlowInInterpolator());
        animator.start();
    }

    public final void setupStartState() {
        // A null animation throws here; kinds outside this list leave the offsets, pivot and scale
        // as they were.
        switch (animation) {
            case ScrollAlphaFromLeft:
                target.setPivotX(0);
                // Integer division: a height of 101 puts the pivot at 50.
                target.setPivotY(target.getMeasuredHeight() / 2);
                scrollX = target.getMeasuredWidth();
                scrollY = 0;
                target.setScaleX(initialScale);
                break;
            case ScrollAlphaFromLeftTop:
                target.setPivotX(0);
                target.setPivotY(0);
                scrollX = target.getMeasuredWidth();
                scrollY = target.getMeasuredHeight();
                target.setScaleX(initialScale);
                target.setScaleY(initialScale);
                break;
            case ScrollAlphaFromTop:
                target.setPivotX(target.getMeasuredWidth() / 2);
                target.setPivotY(0);
                // Vertical-only kinds set just scrollY, so scrollX keeps its current value, which
                // is 0 unless an earlier call changed it.
                scrollY = target.getMeasuredHeight();
                target.setScaleY(initialScale);
                break;
            case ScrollAlphaFromRightTop:
                target.setPivotX(target.getMeasuredWidth());
                target.setPivotY(0);
                // A negative scrollX shifts content right, so it starts beyond the right edge.
                scrollX = -target.getMeasuredWidth();
                scrollY = target.getMeasuredHeight();
                target.setScaleX(initialScale);
                target.setScaleY(initialScale);
                break;
            case ScrollAlphaFromRight:
                target.setPivotX(target.getMeasuredWidth());
                target.setPivotY(target.getMeasuredHeight() / 2);
                scrollX = -target.getMeasuredWidth();
                target.setScaleX(initialScale);
                break;
            case ScrollAlphaFromRightBottom:
                target.setPivotX(target.getMeasuredWidth());
                target.setPivotY(target.getMeasuredHeight());
                scrollX = -target.getMeasuredWidth();
                // A negative scrollY shifts content down, so it enters from below.
                scrollY = -target.getMeasuredHeight();
                target.setScaleX(initialScale);
                target.setScaleY(initialScale);
                break;
            case ScrollAlphaFromBottom:
                target.setPivotX(target.getMeasuredWidth() / 2);
                target.setPivotY(target.getMeasuredHeight());
                scrollY = -target.getMeasuredHeight();
                target.setScaleY(initialScale);
                break;
            case ScrollAlphaFromLeftBottom:
                target.setPivotX(0);
                target.setPivotY(target.getMeasuredHeight());
                scrollX = target.getMeasuredWidth();
                scrollY = -target.getMeasuredHeight();
                target.setScaleX(initialScale);
                target.setScaleY(initialScale);
                break;
            default:
            break;
        }
    }

    /**
     * Scales only along the axes the kind moves on, around the pivot chosen in setupStartState;
     * unlisted kinds are not scaled.
     */
    public final void updateScale(float fraction) {
        switch (animation) {
            case ScrollAlphaFromLeft:
            case ScrollAlphaFromRight:
                target.setScaleX(fraction);
                break;
            case ScrollAlphaFromLeftTop:
            case ScrollAlphaFromRightTop:
            case ScrollAlphaFromRightBottom:
            case ScrollAlphaFromLeftBottom:
                target.setScaleX(fraction);
                target.setScaleY(fraction);
                break;
            case ScrollAlphaFromTop:
            case ScrollAlphaFromBottom:
                target.setScaleY(fraction);
                break;
        }
    }
}
