/*
 * Builds and shows a cancelable two-button alert whose button presses are relayed to an optional
 * OnDialogClickListener before the dialog is dismissed. The listener field is read at click time
 * rather than at build time. So setOnDialogClickListener still takes effect for a dialog that was
 * already built and shown.
 */
package cn.rongcloud.sealmeeting.ui.dialog.factory;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.common.listener.OnDialogClickListener;

public class AlertDialogFactory {

    /*定义监听接口对象*/
    private OnDialogClickListener onDialogClickListener;
    private Context mContext;

    /**
     * 提示弹窗
     *
     * @param context
     * @param message          对话框内容
     * @param posButtonText    确定按钮
     * @param nativeButtonText 取消按钮
     */
    public AlertDialog buildDialog(Context context, String message, String posButtonText, String nativeButtonText) {
        // Kept so the negative-button color can be resolved after show(). A later buildDialog call
        // on the same factory overwrites it.
        this.mContext = context;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);//设置内容
        // A cancel by back press or outside tap closes the dialog without calling onPositive or
        // onNegative. Only the two buttons reach the listener.
        builder.setCancelable(true);//设置是否可取消
        /*设置对话框的按钮*/
        builder.setPositiveButton(posButtonText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // With no listener set, the button only dismisses the dialog.
                if (onDialogClickListener != null) {
                    onDialogClickListener.onPositive();
                }
                dialogInterface.dismiss();
            }
        });
        builder.setNegativeButton(nativeButtonText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (onDialogClickListener != null) {
                    onDialogClickListener.onNegative();
                }
                dialogInterface.dismiss();
            }
        });
        final AlertDialog dialog = builder.create();
        // show() has to come before getButton below. AlertDialog creates its button views only
        // when the dialog is shown, and getButton returns null before that.
        dialog.show();
        /*设置负按钮颜色*/
        Button nativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        // Only the negative button is recolored. The positive button keeps the theme's color.
        nativeButton.setTextColor(ContextCompat.getColor(mContext, R.color.color5C6970));
        return dialog;
    }

    /*自定义监听事件*/
    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }

}
