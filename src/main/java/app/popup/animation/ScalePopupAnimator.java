/*
 * Pops a popup in and out by scaling it between scaleFactor and full size while fading its alpha.
 * The pivot is picked by the PopupAnimation kind. initialize shrinks and hides the view and posts
 * the pivot update. animateShow is also posted, so when both are called in order on the UI thread,
 * the pivot is set before the growth starts.
 */
package app.popup.animation;

import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.lxj.xpopup.enums.PopupAnimation;

public class ScalePopupAnimator extends PopupAnimator {
    public float scaleFactor = .95f;

    public ScalePopupAnimator(View target, int animationDuration, PopupAnimation animation) {
        super(target, animationDuration, animation);
    }

    @Override
    public void initialize() {
        target.setScaleX(scaleFactor);
        target.setScaleY(scaleFactor);
        target.setAlpha(0f);
        // Posted because the pivot uses measured sizes, which may still be zero when initialize is
        // called.
        target.post(new Runnable() {
            @Override
            public void run() {
                updatePivot();
            }
        });
    }

    @Override
    public void animateShow() {
        target.post(new Runnable() {
            @Override
            public void run() {
                // OvershootInterpolator with tension 1 lets the scale pass slightly beyond 1
                // before settling.
                target.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(duration)
                        .setInterpolator(new OvershootInterpolator(1))
                        .start();
            }
        });

    }

    @Override
    public void animateDismiss() {
        // Only dismissal is tracked, so it is skipped while an earlier dismissal is still running.
        if(isAnimating)return;
        trackViewAnimator(target.animate().scaleX(scaleFactor)
                .scaleY(scaleFactor).alpha(0f)
                .setDuration(duration)
                .setInterpolator(new FastOutSlowInInterpolator())).start();

    }

    public final void updatePivot() {
        // A null animation throws here; kinds not listed leave the pivot where it was.
        switch (animation) {
            case ScaleAlphaFromCenter:
                // For a 200 by 100 view this pivots at (100, 50).
                target.setPivotX(target.getMeasuredWidth() / 2f);
                target.setPivotY(target.getMeasuredHeight() / 2f);
                break;
            case ScaleAlphaFromLeftTop:
                target.setPivotX(0);
                target.setPivotY(0);
                break;
            case ScaleAlphaFromRightTop:
                target.setPivotX(target.getMeasuredWidth());
                target.setPivotY(0);
                break;
            case ScaleAlphaFromLeftBottom:
                target.setPivotX(0);
                target.setPivotY(target.getMeasuredHeight());
                break;
            case ScaleAlphaFromRightBottom:
                target.setPivotX(target.getMeasuredWidth());
                target.setPivotY(target.getMeasuredHeight());
                break;
            default:
                break;
        }
    }
}
