/*
 * Animates a popup's background colour between hiddenColor (0, transparent, by default) and the
 * target colour. initialize sets the hidden colour, and animateShow and animateDismiss run
 * ArgbEvaluator-driven ValueAnimators in opposite directions. setColorFraction lets a caller set
 * an in-between colour directly, for example while following a gesture.
 */
package app.popup.animation;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public class ColorPopupAnimator extends PopupAnimator {
    public int color;
    public ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    public int hiddenColor = 0;
    /**
     * When true, both animations run with zero duration, so the colour jumps to its end value.
     */
    public boolean instant=false;

    public ColorPopupAnimator(View target, int duration, int color) {
        super(target, duration);
        this.color = color;
    }

    @Override
    public void animateShow() {
        ValueAnimator animator = ValueAnimator.ofObject(argbEvaluator, hiddenColor, color);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                target.setBackgroundColor((Integer) animation.getAnimatedValue());
            }
        });
        animator.setInterpolator(new FastOutSlowInInterpolator());
        animator.setDuration(instant ? 0 : duration).start();
    }

    @Override
    public void animateDismiss() {
        // Only dismissal is tracked, so a second dismiss while one is running returns early; show
        // has no such guard.
        if(isAnimating)return;
        ValueAnimator animator =  ValueAnimator.ofObject(argbEvaluator, color, hiddenColor);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                target.setBackgroundColor((Integer) animation.getAnimatedValue());
            }
        });
        trackValueAnimator(animator);
        animator.setInterpolator(new FastOutSlowInInterpolator());
        animator.setDuration(instant ? 0 : duration).start();
    }

    @Override
    public void initialize() {
        target.setBackgroundColor(hiddenColor);
    }

    public void setColorFraction(float fraction) {
        target.setBackgroundColor(evaluateColor(fraction));
    }

    /**
     * Interpolates each channel between the two colours; for example, hiddenColor 0 and color
     * 0x80000000 at fraction 0.5 give 0x40000000.
     */
    public int evaluateColor(float fraction) {
        return (int) argbEvaluator.evaluate(fraction, hiddenColor, color);
    }
}
