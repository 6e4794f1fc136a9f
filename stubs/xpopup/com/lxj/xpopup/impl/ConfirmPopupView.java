// Stand-in for XPopup's ConfirmPopupView (com.lxj.xpopup, not served), called members only: a
// title, a message and cancel/confirm buttons that call their listeners and dismiss the popup.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends CenterPopupView {
    protected final LinearLayout box;
    protected final TextView titleTextView;
    protected final TextView contentTextView;
    protected final TextView cancelTextView;
    protected final TextView confirmTextView;
    private OnConfirmListener confirmListener;
    private OnCancelListener cancelListener;

    public ConfirmPopupView(Context context) {
        super(context);
        int pad = dp(16);
        box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(pad, pad, pad, dp(8));
        titleTextView = new TextView(context);
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleTextView.setGravity(Gravity.CENTER);
        box.addView(titleTextView);
        contentTextView = new TextView(context);
        contentTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        contentTextView.setPadding(0, dp(12), 0, dp(12));
        box.addView(contentTextView);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        cancelTextView = button(context, buttons);
        confirmTextView = button(context, buttons);
        box.addView(buttons);
        cancelTextView.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
            dismiss();
        });
        confirmTextView.setOnClickListener(v -> onConfirmClick());
    }

    private TextView button(Context context, LinearLayout row) {
        TextView button = new TextView(context);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setPadding(dp(12), dp(8), dp(12), dp(8));
        row.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return button;
    }

    /** Confirm was tapped: calls the listener and dismisses. */
    protected void onConfirmClick() {
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
        // Always dismisses after confirm is tapped, as the cancel button set up in the constructor
        // does too; XPopup's own ConfirmPopupView dismisses on either button only when the popup's
        // autoDismiss option is on, which it is by default.
        dismiss();
    }

    /**
     * The hint argument is ignored in this stub, whereas XPopup keeps it for the text field of
     * InputConfirmPopupView.
     */
    public ConfirmPopupView setTitleContent(CharSequence title, CharSequence content, CharSequence hint) {
        titleTextView.setText(title);
        titleTextView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        contentTextView.setText(content);
        contentTextView.setVisibility(TextUtils.isEmpty(content) ? GONE : VISIBLE);
        return this;
    }

    public ConfirmPopupView setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        return this;
    }

    public ConfirmPopupView setCancelText(CharSequence cancelText) {
        cancelTextView.setText(cancelText);
        return this;
    }

    public ConfirmPopupView setConfirmText(CharSequence confirmText) {
        confirmTextView.setText(confirmText);
        return this;
    }

    /** Hides the cancel button. */
    public ConfirmPopupView hideCancelBtn(boolean hide) {
        cancelTextView.setVisibility(hide ? GONE : VISIBLE);
        return this;
    }

    @Override
    protected void addInnerContent() {
        centerPopupContainer.addView(box);
        contentView = box;
    }

    @Override
    protected void applyDarkTheme() {
        super.applyDarkTheme();
        titleTextView.setTextColor(Color.WHITE);
        contentTextView.setTextColor(Color.parseColor("#DDDDDD"));
        cancelTextView.setTextColor(Color.parseColor("#AAAAAA"));
        confirmTextView.setTextColor(XPopup.getPrimaryColor());
    }

    @Override
    protected void applyLightTheme() {
        super.applyLightTheme();
        titleTextView.setTextColor(Color.parseColor("#333333"));
        contentTextView.setTextColor(Color.parseColor("#666666"));
        cancelTextView.setTextColor(Color.parseColor("#999999"));
        confirmTextView.setTextColor(XPopup.getPrimaryColor());
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public TextView getContentTextView() {
        return contentTextView;
    }

    public TextView getCancelTextView() {
        return cancelTextView;
    }

    public TextView getConfirmTextView() {
        return confirmTextView;
    }

    protected int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
