/*
 * Builds a Dialog in code whose content is a centred vertical layout: a progress spinner above a
 * text label. Callers go through create, then optionally setDetailLabel, then show, and call
 * dismiss when the work ends.
 */
package cn.rongcloud.sealmeeting.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A spinner with a line of text, not cancelable, for work the user waits on.
 */
public class LoadingDialog {
    private final Dialog dialog;
    private final TextView label;

    private LoadingDialog(Context context) {
        dialog = new Dialog(context);
        // Back presses cannot close it, so only dismiss() ends it.
        dialog.setCancelable(false);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // Converts 24 dp to pixels for all four sides, for example 72 px at density 3.
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        label = new TextView(context);
        layout.addView(label);
        dialog.setContentView(layout);
    }

    public static LoadingDialog create(Context context) {
        return new LoadingDialog(context);
    }

    public LoadingDialog setDetailLabel(String text) {
        label.setText(text);
        return this;
    }

    public LoadingDialog show() {
        dialog.show();
        return this;
    }

    public void dismiss() {
        // The guard makes dismiss do nothing on a dialog that was never shown or is already
        // closed.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
