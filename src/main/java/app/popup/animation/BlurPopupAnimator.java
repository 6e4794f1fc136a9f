/*
 * Gives a popup a blurred copy of a bitmap as its background, optionally tinted, with no show or
 * dismiss motion.
 */
package app.popup.animation;

import android.animation.FloatEvaluator;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

public class BlurPopupAnimator extends PopupAnimator {
    public FloatEvaluator alphaEvaluator = new FloatEvaluator();
    public boolean tinted = false;
    public int tintColor;
    public Bitmap bitmap;

    public BlurPopupAnimator(View target, int tintColor) {
        super(target, 0);
        this.tintColor = tintColor;
    }

    @Override
    public void initialize() {
        // The bitmap field must be assigned before initialize runs, because it is the image that
        // gets blurred.
        Bitmap inSampledBitmap = com.lxj.xpopup.util.XPopupUtils.renderScriptBlur(target.getContext(), bitmap, 25f, true);
        BitmapDrawable bd = new BitmapDrawable(target.getResources(), inSampledBitmap);
        if (tinted) {
            // SRC_OVER draws the tint colour over the blurred image, so a translucent tint lets
            // the blur show through.
            bd.setColorFilter(tintColor, PorterDuff.Mode.SRC_OVER);
        }
        target.setBackground(bd);
    }

    /**
     * Show and dismiss do nothing, so the background appears at once and isAnimating stays false.
     */
    @Override
    public void animateShow() {
    }

    @Override
    public void animateDismiss() {
    }
}
