// Stand-in for XPopup's CenterPopupView (com.lxj.xpopup, not served), called members only: a popup
// whose content sits centred in centerPopupContainer, on a rounded white (or dark) card.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.util.XPopupUtils;

public class CenterPopupView extends BasePopupView {
    protected FrameLayout centerPopupContainer;
    /** The content addInnerContent inflates from getImplLayoutId() into the container. */
    protected View contentView;
    /** Card colour; 0 keeps the theme's (white, or dark in the dark theme). */
    public int popupBackgroundColor;

    public CenterPopupView(Context context) {
        super(context);
        centerPopupContainer = new FrameLayout(context);
        int width = (int) (XPopupUtils.getAppWidth(context) * 0.8f);
        addView(centerPopupContainer, new LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Layout of the content; 0 when the subclass builds it in addInnerContent. */
    protected int getImplLayoutId() {
        return 0;
    }

    @Override
    protected void initPopupContent() {
        if (centerPopupContainer.getChildCount() == 0) {
            addInnerContent();
        }
    }

    protected void addInnerContent() {
        if (getImplLayoutId() == 0) {
            return;
        }
        contentView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), centerPopupContainer, false);
        centerPopupContainer.addView(contentView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** The content inside the card (built on first use, also before the popup is shown). */
    public View getPopupImplView() {
        initPopupContent();
        return centerPopupContainer.getChildAt(0);
    }

    @Override
    protected void applyDarkTheme() {
        centerPopupContainer.setBackground(XPopupUtils.createDrawable(
                popupBackgroundColor != 0 ? popupBackgroundColor : Color.parseColor("#EE333333"), radius()));
    }

    @Override
    protected void applyLightTheme() {
        centerPopupContainer.setBackground(XPopupUtils.createDrawable(
                popupBackgroundColor != 0 ? popupBackgroundColor : Color.WHITE, radius()));
    }

    private float radius() {
        return 15 * getResources().getDisplayMetrics().density;
    }
}
