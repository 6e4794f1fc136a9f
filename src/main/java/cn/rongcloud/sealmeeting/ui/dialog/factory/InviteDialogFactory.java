/*
 * Builds the invite bottom sheet with WeChat, email, copy-link and cancel options, and handles
 * their taps. buildDialog stores the context, activity, subject and SendEmailBean in fields that
 * onClick reads later, so it must be called before any option is tapped. The email option
 * assembles a multi-line body from string resources and the bean, then opens a system chooser for
 * ACTION_SEND. The copy option puts the meeting link on the clipboard. Email, copy and cancel each
 * cancel the dialog afterwards.
 */
package cn.rongcloud.sealmeeting.ui.dialog.factory;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.rongcloud.common.manager.CacheManager;
import cn.rongcloud.common.util.ToastUtil;
import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.bean.custom.SendEmailBean;

public class InviteDialogFactory extends BottomDialogFactory implements View.OnClickListener {

    /*各机型邮件应用的包名与编辑页*/
    private static final String[] NARMAL_PHONE = {"com.android.email", "com.android.email.activity.MessageCompose"};
    private static final String[] MIUI_PHONE = {"com.android.email", "com.kingsoft.mail.compose.ComposeActivity"};
    private static final String[] SAMSUNG_PHONE = {"com.samsung.android.email.provider", "com.samsung.android.email.composer.activity.MessageCompose"};

    private Context context;
    private Activity activity;
    private SendEmailBean sendEmailBean;
    private String subject;
    /**
     * Last built dialog. Each onClick branch that closes the sheet cancels this one.
     */
    private Dialog inviteDialog;


    public InviteDialogFactory() {
    }


    /**
     * This overload does not override the inherited buildDialog(Context). Calling that one instead
     * yields a plain bottom dialog with none of these fields set.
     */
    public Dialog buildDialog(Context context, Activity activity, String subject, SendEmailBean sendEmailBean) {
        this.sendEmailBean = sendEmailBean;
        this.context = context;
        this.subject = subject;
        this.activity = activity;
        inviteDialog = super.buildDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.rc_dialog_invite, null);
        inviteDialog.setContentView(view);
        /*初始化控件*/
        LinearLayout llWeChat = view.findViewById(R.id.invite_alert_weChat);
        LinearLayout llEmail = view.findViewById(R.id.invite_alert_email);
        LinearLayout llCopyLink = view.findViewById(R.id.invite_alert_copyLink);
        TextView tVCancel = view.findViewById(R.id.share_alert_cancel);

        llWeChat.setOnClickListener(this);
        llEmail.setOnClickListener(this);
        llCopyLink.setOnClickListener(this);
        tVCancel.setOnClickListener(this);

        Window dialogWindow = inviteDialog.getWindow();
        WindowManager.LayoutParams layoutParams =
                inviteDialog.getWindow().getAttributes();
        layoutParams.x = 0;
        layoutParams.y = 0;
        // Stretches the sheet to the display width. Setting x and y to 0 keeps it flush at the
        // bottom edge.
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;

        view.measure(0, 0);
        dialogWindow.setAttributes(layoutParams);
        return inviteDialog;
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.invite_alert_weChat) {
            ToastUtil.showToast("invite_alert_weChat");
        } else if (v.getId() == R.id.invite_alert_email) {
            if (sendEmailBean!=null) {
                try {
                    /*打开邮件*/
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    // The message/rfc822 type limits the chooser to apps that handle email
                    // messages.
                    intent.setType("message/rfc822");//设置邮件格式
                    intent.putExtra(Intent.EXTRA_EMAIL, "");//接收人
                    intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                    // The body lines are the title with the cached user name, then the subject,
                    // time and id. The password line follows only if the password is non-empty,
                    // and the link comes last with no trailing newline. An empty password gives
                    // five lines; a password such as 1234 gives six.
                    String message = "";
                    message += String.format(getResource(R.string.invite_email_content_title), CacheManager.getInstance().getUserName()) + "\n";
                    message += String.format(getResource(R.string.invite_email_content_subject), subject) + "\n";
                    message += String.format(getResource(R.string.invite_email_content_time), sendEmailBean.getMeetingTime()) + "\n";
                    message += String.format(getResource(R.string.invite_email_content_id), sendEmailBean.getMeetingId()) + "\n";
                    // getMeetingPwd must return non-null. isEmpty on null throws, the catch below
                    // only logs it, and no chooser opens.
                    if (sendEmailBean.getMeetingPwd().isEmpty()) {
                        message += String.format(getResource(R.string.invite_email_content_link), sendEmailBean.getMeetingLink());
                    } else {
                        message += String.format(getResource(R.string.invite_email_content_pwd), sendEmailBean.getMeetingPwd()) + "\n";
                        message += String.format(getResource(R.string.invite_email_content_link), sendEmailBean.getMeetingLink());
                    }
                    intent.putExtra(Intent.EXTRA_TEXT, message);
                    // Started through the stored activity rather than the context, so the chooser
                    // opens as a new screen over that activity.
                    activity.startActivity(Intent.createChooser(intent, "分享一下"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ToastUtil.showToast(R.string.error);
            }
            // Runs whether the chooser opened, failed or the bean was null, so the sheet closes in
            // every email case.
            inviteDialog.cancel();
        } else if (v.getId() == R.id.invite_alert_copyLink) {
            // The clipboard service is taken from the application context, which outlives the
            // dialog.
            ClipboardManager cmb = (ClipboardManager) activity.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // Requires a non-null sendEmailBean; otherwise an error toast is shown.
            if (sendEmailBean != null) {
                // The clip has a null label and carries only the plain meeting link text.
                cmb.setPrimaryClip(ClipData.newPlainText(null, sendEmailBean.getMeetingLink()));
                ToastUtil.showToast(R.string.invite_copy_link_success);
            } else {
                ToastUtil.showToast(R.string.error);
            }
            inviteDialog.cancel();
        } else if (v.getId() == R.id.share_alert_cancel) {
            inviteDialog.cancel();
        }
    }


    private String getResource(int resId) {
        return context.getResources().getString(resId);
    }

    private String getDeviceBrand() {
        return Build.BRAND;
    }


}
