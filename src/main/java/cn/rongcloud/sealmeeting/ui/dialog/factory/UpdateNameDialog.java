/*
 * Builds a vertically centered, full-width dialog for editing a user name, with cancel and confirm
 * buttons. A text watcher greys the field's text while it is empty and darkens it otherwise.
 * Confirm passes the raw field text to CallClickSubmit and then cancels the dialog; cancel only
 * closes it. dialog() must be called first because onClick and the watcher use the context, dialog
 * and field it stores.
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

public class UpdateNameDialog implements View.OnClickListener {
    private Context context;
    private CallClickSubmit callClickSubmit;
    /**
     * Last built dialog. Both buttons cancel this one, so the class itself closes the dialog.
     */
    private Dialog bottomDialog;
    private EditText inputText;


    /**
     * true selects color8F9CA3 for the empty state; false selects color2E3538 once a name is
     * typed.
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
        bottomDialog = new Dialog(context, R.style.BottomDialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.rc_dialog_input_update_name, null);
        inputText = contentView.findViewById(R.id.alert_update_name_input);
        Button cancelButton = contentView.findViewById(R.id.alert_update_name_cancel);
        Button submitButton = contentView.findViewById(R.id.alert_update_name_confirm);
        cancelButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        bottomDialog.setContentView(contentView);

        inputText.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                // Re-evaluated on every edit. Clearing the field returns it to the grey color.
                String value = inputText.getText().toString();
                if (value.isEmpty()) {
                    setEditViewColor(inputText, true);
                } else {
                    setEditViewColor(inputText, false);
                }
            }
        });

        Window dialogWindow = bottomDialog.getWindow();
        // Centered vertically instead of bottom-anchored, because this dialog is not built through
        // BottomDialogFactory.
        dialogWindow.setGravity(Gravity.CENTER_VERTICAL);
        WindowManager.LayoutParams layoutParams =
                bottomDialog.getWindow().getAttributes();

        layoutParams.x = 0;
        layoutParams.y = 0;
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        // WRAP_CONTENT sizes the height to the inflated layout, while the width fills the screen.
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        contentView.measure(0, 0);
        dialogWindow.setAttributes(layoutParams);
        return bottomDialog;
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.alert_update_name_cancel) {

            bottomDialog.cancel();

        } else if (v.getId() == R.id.alert_update_name_confirm) {

            try {
                // Sent untrimmed and unchecked. An empty field submits "" and "  " submits two
                // spaces.
                String userName = inputText.getText().toString();
                if (callClickSubmit != null) {
                    callClickSubmit.onClickSubmit(userName);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.showToast(R.string.error);
            }
            // Runs after both the success path and the error toast, so confirm closes the dialog
            // either way.
            bottomDialog.cancel();
        }
    }


    public void setCallClickSubmit(CallClickSubmit callClickSubmit) {
        this.callClickSubmit = callClickSubmit;
    }

    public interface CallClickSubmit {
        void onClickSubmit(String name);
    }
}
