package cn.rongcloud.sealmeeting.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * The on/off switch of a settings row (ListItemSwitchButton).
 */
public class SwitchButton extends Switch {

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBackDrawable(Drawable drawable) {
        setTrackDrawable(drawable);
    }

    /** Sets the state without the thumb's animation. */
    public void setCheckedImmediately(boolean checked) {
        setChecked(checked);
        jumpDrawablesToCurrentState();
    }
}
