/*
 * Shows a bottom-anchored dialog with three buttons, a confirm, a middle and a cancel button, all
 * routed through one shared click handler to listeners the caller may set. Button labels come from
 * the constructors and are applied in onCreate only when non-empty, so they must be passed before
 * the dialog is first shown. Listeners are read at click time and may be set at any point. Only
 * the cancel button and touches that reach the dialog itself close it; the other two buttons leave
 * closing to their listeners.
 */
package cn.rongcloud.sealmeeting.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import cn.rongcloud.sealmeeting.R;

public class BottomMenuDialog extends Dialog implements android.view.View.OnClickListener {

    /**
     * Listeners are optional; a null one makes its button do nothing, except that cancel still
     * closes the dialog.
     */
    private View.OnClickListener confirmListener;
    private View.OnClickListener cancelListener;
    private View.OnClickListener middleListener;

    /**
     * A label that stays null or empty leaves the button text from the layout in place.
     */
    private String confirmText;
    private String cancelText;
    private String middleText;

    public View.OnClickListener getCancelListener() {
        return cancelListener;
    }

    public View.OnClickListener getConfirmListener() {
        return confirmListener;
    }

    public View.OnClickListener getMiddleListener() {
        return middleListener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Buttons are told apart by layout id, since all three share this dialog as their click
        // listener.
        if (id == R.id.photographBtn) {
            if (confirmListener != null) {
                confirmListener.onClick(v);
            }
        }else if(id == R.id.localPhotosBtn){
            if (middleListener != null){
                middleListener.onClick(v);
            }
        }
        else if (id == R.id.cancelBtn) {
            // The cancel listener runs before dismiss, so it still sees the dialog as showing.
            if (cancelListener != null) {
                cancelListener.onClick(v);
            }
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rc_dialog_bottom_img_upload);

        Window window = this.getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.flags = 2;
        // Dims whatever lies behind the dialog to half strength.
        windowParams.dimAmount = 0.5f;
        // Bottom gravity plus a full-width, wrap-height layout pins the panel to the bottom edge
        // across the whole width.
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(windowParams);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        Button confirmBtn = (Button) findViewById(R.id.photographBtn);
        Button middleBtn = (Button) findViewById(R.id.localPhotosBtn);
        Button cancelBtn = (Button) findViewById(R.id.cancelBtn);

        if (!TextUtils.isEmpty(confirmText)) {
            confirmBtn.setText(confirmText);
        }
        if(!TextUtils.isEmpty(middleText)){
            middleBtn.setText(middleText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            cancelBtn.setText(cancelText);
        }

        cancelBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
        middleBtn.setOnClickListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch event the dialog's views do not consume closes the dialog, and returning true
        // marks the event as handled.
        dismiss();
        return true;
    }

    public BottomMenuDialog(Context context) {
        super(context, R.style.dialogFullscreen);
    }

    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setMiddleListener(View.OnClickListener middleListener) {
        this.middleListener = middleListener;
    }

    public BottomMenuDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Leaves cancelText null, so the cancel button keeps its layout label.
     */
    public BottomMenuDialog(Context context, String confirmText,String middleText) {
        super(context, R.style.dialogFullscreen);
        this.confirmText = confirmText;
        this.middleText = middleText;
    }

    public BottomMenuDialog(Context context, String confirmText,String middleText, String cancelText) {
        super(context, R.style.dialogFullscreen);
        this.confirmText = confirmText;
        this.middleText = middleText;
        this.cancelText = cancelText;
    }

}
