/*
 * Slides a popup in from an edge while fading it in, using view translation rather than scrolling.
 * initialize records the current translation as the shown position and moves the view one measured
 * width or height toward the chosen edge. It records that as the hidden position, and animateShow
 * and animateDismiss then animate between the two positions.
 */
package app.popup.animation;

import android.view.View;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.lxj.xpopup.enums.PopupAnimation;

public class TranslatePopupAnimator extends PopupAnimator {
    public float hiddenX, hiddenY;
    public float shownX, shownY;

    public TranslatePopupAnimator(View target, int duration, PopupAnimation animation) {
        super(target, duration, animation);
    }

    @Override
    public void animateShow() {
        target.animate()
                .translationX(shownX)
                .translationY(shownY)
                .alpha(1f)
                .setInterpolator(new FastOutSlowInInterpolator())
                .setDuration(duration)
                .withLayer()
                .start();
    }

    @Override
    public void animateDismiss() {
        // Only dismissal is tracked, so repeated dismiss calls return early while one is running.
        if(isAnimating)return;
        trackViewAnimator(target.animate()
                .translationX(hiddenX)
                .translationY(hiddenY)
                .alpha(0f)
                .setInterpolator(new FastOutSlowInInterpolator())
                .setDuration(duration)
                .withLayer()).start();
    }

    @Override
    public void initialize() {
        // initialize is not posted, so the view must already be measured; otherwise sizes read as
        // 0, hidden equals shown, and only the fade remains.
        shownX = target.getTranslationX();
        shownY = target.getTranslationY();
        target.setAlpha(0f);
        moveOutOfScreen();
        hiddenX = target.getTranslationX();
        hiddenY = target.getTranslationY();
    }

    public final void moveOutOfScreen() {
        switch (animation) {
            case TranslateAlphaFromLeft:
                // For a view 400 pixels wide at translation 0, this gives a hiddenX of -400.
                target.setTranslationX(-target.getMeasuredWidth());
                break;
            case TranslateAlphaFromTop:
                target.setTranslationY(-target.getMeasuredHeight());
                break;
            case TranslateAlphaFromRight:
                target.setTranslationX(target.getMeasuredWidth());
                break;
            case TranslateAlphaFromBottom:
                target.setTranslationY(target.getMeasuredHeight());
                break;
            // Other kinds leave the translation unchanged, so the hidden position equals the shown
            // one.
            default:break;
        }
    }
}
