/*
 * Fades a popup in and out by animating its alpha between 0 and 1 over duration, starting from the
 * alpha of 0 set in initialize.
 */
package app.popup.animation;

import android.view.View;

public class FadePopupAnimator extends PopupAnimator {

    public FadePopupAnimator(View target, int animationDuration) {
        super(target, animationDuration);
    }

    @Override
    public void animateShow() {
        target.animate().alpha(1f).setDuration(duration)
                .withLayer()
                .start();
    }

    @Override
    public void animateDismiss() {
        if(isAnimating)return;
        // Tracking the dismissal makes repeated dismiss calls return early until it ends.
        trackViewAnimator(target.animate().alpha(0f).setDuration(duration)
                .withLayer()
        ).start();
    }

    @Override
    public void initialize() {
        target.setAlpha(0f);
    }
}
