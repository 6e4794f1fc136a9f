/*
 * Builds a vertically centered, full-width dialog with a password field and a submit button. A
 * text watcher switches the field's text color between two resource colors depending on whether it
 * is empty. Submit hands the current text, possibly empty, to the CallClickSubmit callback. This
 * class never closes the dialog itself, so the caller must. dialog() must run first because
 * onClick and the watcher read the fields it sets.
 */
package cn.rongcloud.sealmeeting.ui.dialog.factory;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import cn.rongcloud.common.util.ToastUtil;
import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.common.adapter.TextWatcherAdapter;

public class JoinMeetingPasswordDialog implements View.OnClickListener {
    private Context context;
    private CallClickSubmit callClickSubmit;
    private EditText inputText;

    /**
     * true selects color8F9CA3, used while the field is empty; false selects color2E3538 once text
     * exists.
     */
    private void setEditViewColor(EditText editText, boolean color) {
        if (color) {
            editText.setTextColor(ContextCompat.getColor(context, R.color.color8F9CA3));
        } else {
            editText.setTextColor(ContextCompat.getColor(context, R.color.color2E3538));
        }
    }

    public Dialog dialog(Context context) {
        this.context = context;
        Dialog bottomDialog = new Dialog(context, R.style.BottomDialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.rc_dialog_input_password, null);
        inputText = contentView.findViewById(R.id.alert_password_input);
        // The field is registered as a click target too, but onClick reacts only to the submit id,
        // so tapping the field does nothing extra.
        inputText.setOnClickListener(this);
        Button submitButton = contentView.findViewById(R.id.alert_password_submit);
        submitButton.setOnClickListener(this);
        bottomDialog.setContentView(contentView);

        inputText.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                // Reads the EditText directly rather than s. Both hold the same content after a
                // change.
                String value = inputText.getText().toString();
                if (value.isEmpty()) {
                    setEditViewColor(inputText, true);
                } else {
                    setEditViewColor(inputText, false);
                }
            }
        });

        Window dialogWindow = bottomDialog.getWindow();
        // The dialog is built here rather than through BottomDialogFactory. It is centered
        // vertically instead of being anchored to the bottom.
        dialogWindow.setGravity(Gravity.CENTER_VERTICAL);
        WindowManager.LayoutParams layoutParams =
                bottomDialog.getWindow().getAttributes();

        layoutParams.x = 0;
        layoutParams.y = 0;
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        // WRAP_CONTENT keeps the window only as tall as the inflated layout, while the width fills
        // the screen.
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        contentView.measure(0, 0);
        dialogWindow.setAttributes(layoutParams);
        return bottomDialog;
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.alert_password_submit) {

            try {
                // The text is passed as entered, with no trimming or checks. An empty field sends
                // "" and "  " sends two spaces.
                String password = inputText.getText().toString();
                if (callClickSubmit != null) {
                    callClickSubmit.onClickSubmit(password);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.showToast(R.string.error);
            }

        }
    }

    public void setCallClickSubmit(CallClickSubmit callClickSubmit) {
        this.callClickSubmit = callClickSubmit;
    }

    public interface CallClickSubmit {
        void onClickSubmit(String password);
    }
}
