/*
 * Base class for popup animations that holds the target view, the duration in milliseconds, an
 * optional PopupAnimation kind and a shared isAnimating flag. Subclasses put the view in its
 * hidden state in initialize, then animate with animateShow and animateDismiss. Dismissals pass
 * through one of the two track helpers, so the flag is true while they run and a repeated dismiss
 * can be skipped.
 */
package app.popup.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.lxj.xpopup.enums.PopupAnimation;

public abstract class PopupAnimator {
    public View target;
    public int duration = 0;
    public PopupAnimation animation;
    /**
     * Written only by the listeners that the track helpers install.
     */
    public boolean isAnimating = false;

    public PopupAnimator() {
    }

    public ValueAnimator trackValueAnimator(ValueAnimator animator) {
        // Every Animator listener already on the animator is removed first, so callers must add
        // their own after this call; update listeners are kept.
        animator.removeAllListeners();
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isAnimating = false;
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                isAnimating = true;
            }
        });
        return animator;
    }

    public ViewPropertyAnimator trackViewAnimator(ViewPropertyAnimator animator) {
        // setListener replaces any listener already set on the view's ViewPropertyAnimator.
        animator.setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isAnimating = false;
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                isAnimating = true;
            }
        });
        return animator;
    }

    public PopupAnimator(View target, int duration){
        // Leaves animation null, and switching on a null enum throws, so subclasses that switch on
        // the kind need the three-argument form.
        this(target, duration, null);
    }

    //所有动画效果，每一个具体的动画效果都要继承此类
    public PopupAnimator(View target, int duration, PopupAnimation animation) {
        this.target = target;
        this.duration = duration;
        this.animation = animation;
    }

    //所有的动画都必须实现初始化的方法
    public abstract void initialize();

    public abstract void animateShow();

    public abstract void animateDismiss();
}
