// Stand-in for AlertView (com.bigkoo.alertview, not served), called members only: an alert with a
// title, a message, extra views and buttons. The listener gets the button's position: destructive
// buttons first, then the others (0, 1, ...), and -1 for cancel.
package com.bigkoo.alertview;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AlertView {
    public enum Style {
        ActionSheet, Alert
    }

    private final Dialog dialog;
    private final LinearLayout extViews;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener onItemClickListener) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        addText(root, title, Gravity.CENTER);
        addText(root, msg, Gravity.CENTER);
        extViews = new LinearLayout(context);
        extViews.setOrientation(LinearLayout.VERTICAL);
        root.addView(extViews);
        List<String> buttons = new ArrayList<>();
        if (destructive != null) {
            buttons.addAll(Arrays.asList(destructive));
        }
        if (others != null) {
            buttons.addAll(Arrays.asList(others));
        }
        for (int i = 0; i < buttons.size(); i++) {
            addButton(root, buttons.get(i), i, onItemClickListener);
        }
        if (cancel != null) {
            addButton(root, cancel, -1, onItemClickListener);
        }
        dialog.setContentView(root);
    }

    private void addText(LinearLayout root, String text, int gravity) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        TextView view = new TextView(root.getContext());
        view.setText(text);
        view.setGravity(gravity);
        root.addView(view);
    }

    private void addButton(LinearLayout root, String text, final int position, final OnItemClickListener listener) {
        TextView button = new TextView(root.getContext());
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        int pad = (int) (12 * root.getContext().getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad, pad, pad);
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(AlertView.this, position);
            }
            dismiss();
        });
        root.addView(button);
    }

    public AlertView addExtView(View extView) {
        extViews.addView(extView);
        return this;
    }

    public AlertView setCancelable(boolean isCancelable) {
        dialog.setCancelable(isCancelable);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
