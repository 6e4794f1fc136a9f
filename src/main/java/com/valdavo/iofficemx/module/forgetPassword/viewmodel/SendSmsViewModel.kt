/*
 * Runs a forgot-password flow. buildForm publishes a form with username and phone fields and a
 * button section through sectionsLiveData. submitForm checks the fields and asks the server for an
 * SMS code, then shows a dialog where the user types the code. verifyCode sends that code with the
 * userId and itemKey kept in codeResp, and a status of 2000 opens ModifyPasswordActivity. A Timer
 * thread lowers the shared countdownSeconds once a second under the view model's lock and posts
 * each value to CountdownHandler, which updates the dialog's resend label. buildForm must run
 * before submitForm, because the field items are null until then and read as empty text.
 */
package com.valdavo.iofficemx.module.forgetPassword.viewmodel

import android.app.Activity
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.LoginApi
import app.archives.form.FormFieldItem
import app.attachment.OperationButtonSection
import app.network.ProgressObserver
import cn.rongcloud.sealmeeting.BR
import com.valdavo.iofficemx.R
import com.valdavo.iofficemx.common.dialog.CustomPopupBuilder
import com.valdavo.iofficemx.module.forgetPassword.activity.ModifyPasswordActivity
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.BaseResponseModel
import com.valdavo.iofficemx.network.model.OperationResult
import com.valdavo.iofficemx.network.model.login.CodeResp
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask
import section.SimpleSection

class SendSmsViewModel : ViewModel() {
    companion object SendSmsCompanion

    /**
     * Set only by buildForm; each call replaces the whole list.
     */
    val sectionsLiveData = MutableLiveData<List<Section>>()
    val operationLiveData = MutableLiveData<OperationResult>()
    val apiErrorLiveData = MutableLiveData<ApiException>()
    /**
     * Carries the input prompts written here and any server message from a status other than 2000.
     */
    val messageLiveData = MutableLiveData<String>()

    /**
     * Kept so submitForm and VerifyCodeObserver can read what the user typed into the items built
     * by buildForm.
     */
    private var usernameItem: FormFieldItem? = null
    private var phoneItem: FormFieldItem? = null

    /**
     * Replaced by each getCaptcha response with status 2000. Its userId and itemKey go to
     * changePassword, and itemKey is passed on to ModifyPasswordActivity.
     */
    private var codeResp: CodeResp = CodeResp()
    /**
     * Shared by the Timer thread and the main-thread callers. The value 60 means no code is
     * pending, and any lower value means a countdown is running. The first tick has no delay, so
     * it posts 59 at once.
     */
    @Volatile
    private var countdownSeconds = 60
    /**
     * Created once by startCountdown and kept running until onCleared cancels it.
     */
    var countdownTimer: Timer? = null
    var countdownHandler: CountdownHandler? = null

    private var dialog: CustomPopupBuilder? = null
    /**
     * Records which Activity the dialog was built for, so showVerifyDialog can build a new one
     * when called from another Activity instance.
     */
    private var dialogActivity: WeakReference<Activity>? = null

    fun buildForm() {
        val sections = mutableListOf<Section>()

        // Input fields section
        val basicItems = mutableListOf<FormFieldItem>()

        val usernameItem = FormFieldItem(
            0,
            title = "用户名",
            value = "",
            placeholder = "请输入用户名"
        )
        usernameItem.isSelected = true
        this.usernameItem = usernameItem
        basicItems.add(usernameItem)

        val phoneItem = FormFieldItem(
            0,
            title = "手机号",
            value = "",
            placeholder = "请输入手机号"
        )
        phoneItem.isSelected = true
        this.phoneItem = phoneItem
        basicItems.add(phoneItem)

        sections.add(
            SimpleSection(
                items = basicItems,
                title = "",
                layoutRes = R.layout.widget_form_input,
                type = BR.inputModel
            )
        )

        // Operation buttons section
        sections.add(OperationButtonSection(title = "验证"))

        // Calling buildForm again also replaces the stored usernameItem and phoneItem with fresh
        // empty ones.
        sectionsLiveData.value = sections
    }

    private fun onConfirmClick(context: Activity, view: View) {
        // dialog is set before its confirm button can exist. A missing view or missing text gives
        // an empty code, which verifyCode rejects.
        val code = dialog!!.getContentView()
            ?.findViewById<EditText>(R.id.etCode)?.text?.toString() ?: ""
        verifyCode(context, code)
    }

    private fun verifyCode(activity: Activity, verifyCode: String) {
        // An empty code stops here, before any network call.
        if (verifyCode.isEmpty()) {
            messageLiveData.value = "请输入验证码"
            return
        }

        LoginApi.changePassword(activity, verifyCode, codeResp.userId, codeResp.itemKey, 1)
            .subscribe(VerifyCodeObserver(activity, this, verifyCode))
    }

    /**
     * Receives the changePassword result and keeps the code so it can pass it on to
     * ModifyPasswordActivity.
     */
    private class VerifyCodeObserver(
        private val activity: Activity,
        private val model: SendSmsViewModel,
        private val code: String
    ) : ProgressObserver<BaseResponseModel<Int>>(activity) {
        override fun onNext(result: BaseResponseModel<Int>) {
            if (result.status == 2000) {
                model.dialog?.dismiss()
                model.messageLiveData.value = "验证成功，请设置新密码"

                // The username is read from the form item at verification time, so it reflects any
                // edit made after the code was sent.
                val username = model.usernameItem?.value ?: ""
                ModifyPasswordActivity.start(
                    activity,
                    code,
                    username,
                    model.codeResp.itemKey
                )
            } else {
                model.messageLiveData.value = result.message
            }
        }
    }

    /**
     * The first call starts a timer that ticks every 1000 ms with no initial delay. Later calls
     * keep that timer and only point the handler at the current dialog and repaint it with the
     * current count. For example, reopening the dialog at 42 seconds shows 42 right away instead
     * of waiting for the next tick.
     */
    fun startCountdown() {
        if (countdownTimer == null) {
            countdownTimer = Timer()
            countdownHandler = CountdownHandler(dialog)
            countdownTimer?.scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    // The decrement and the read happen inside one lock, so the posted value
                    // matches this tick even if disableResend resets the count at the same time.
                    val message = Message()
                    synchronized(this@SendSmsViewModel) {
                        countdownSeconds--
                        message.arg1 = countdownSeconds
                    }
                    // Handler() binds to the looper of the thread that built it, so handleMessage
                    // runs there and not on the Timer thread.
                    countdownHandler?.sendMessage(message)
                }
            }, 0L, 1000L)
        } else {
            countdownHandler?.restart(dialog, countdownSeconds)
        }
    }

    /**
     * Holds the dialog only weakly. restart swaps in a new dialog when showVerifyDialog rebuilds
     * it.
     */
    class CountdownHandler(dialog: CustomPopupBuilder?) : Handler() {
        private var dialogRef: WeakReference<CustomPopupBuilder?> = WeakReference(dialog)

        fun restart(dialog: CustomPopupBuilder?, seconds: Int) {
            dialogRef = WeakReference(dialog)
            updateCountdownText(seconds)
        }

        /**
         * A positive count shows the seconds left and disables resend; zero or any lower value
         * shows the resend text and enables it. For example, 59 gives a disabled label and 0 gives
         * an enabled one.
         */
        private fun updateCountdownText(seconds: Int) {
            dialogRef.get()?.getContentView()
                ?.findViewById<TextView>(R.id.tvReSend)?.apply {
                    if (seconds > 0) {
                        text = "${seconds}秒后重新发送短信"
                        isEnabled = false
                    } else {
                        text = "重新发送"
                        isEnabled = true
                    }
                }
        }

        override fun handleMessage(msg: Message) {
            updateCountdownText(msg.arg1)
        }
    }

    fun submitForm(context: Activity) {
        val userName = usernameItem?.value ?: ""
        val phone = phoneItem?.value ?: ""

        if (userName.isEmpty()) {
            messageLiveData.value = "请输入用户名"
            return
        }

        if (phone.isEmpty()) {
            messageLiveData.value = "请输入手机号"
            return
        }

        // If countdown is still running, just show the dialog
        if (countdownSeconds < 60) {
            showVerifyDialog(context)
            return
        }

        // Otherwise send new verification code
        LoginApi.getCaptcha(context, userName, phone).subscribe(SendCodeObserver(context, this))
    }

    /**
     * Receives the getCaptcha result and opens the code dialog on status 2000.
     */
    private class SendCodeObserver(
        private val activity: Activity,
        private val model: SendSmsViewModel
    ) : ProgressObserver<BaseResponseModel<CodeResp>>(activity) {
        override fun onNext(result: BaseResponseModel<CodeResp>) {
            if (result.status == 2000) {
                // Stored before the dialog opens, so a later verification uses this userId and
                // itemKey.
                model.codeResp = result.data
                model.showVerifyDialog(activity)
            } else {
                model.messageLiveData.value = result.message
            }
        }
    }

    /**
     * Reuses the dialog while the Activity stays the same, and otherwise rebuilds it and wires its
     * three buttons. Either way it shows the dialog and calls startCountdown.
     */
    private fun showVerifyDialog(activity: Activity) {
        if (dialog == null || dialogActivity?.get() !== activity) {
            dialog = CustomPopupBuilder(activity)
            dialogActivity = WeakReference(activity)
            dialog?.setLayout(R.layout.dialog_send_sms)
            dialog?.getContentView()?.findViewById<TextView>(R.id.tvReSend)?.apply {
                setOnClickListener {
                    onResendClick(activity, it)
                }
                isEnabled = false  // Disabled by default until countdown ends
            }
            // Cancel only dismisses the dialog; the timer keeps counting, so reopening goes
            // straight back to the dialog.
            dialog?.getContentView()?.findViewById<TextView>(R.id.tvCancel)?.setOnClickListener(::onCancelClick)
            dialog?.getContentView()?.findViewById<TextView>(R.id.tvConfirm)?.setOnClickListener {
                onConfirmClick(activity, it)
            }
        }
        dialog?.show()
        startCountdown()
    }

    /**
     * Resets the count under the same lock the timer uses. The timer keeps running, so its next
     * tick posts 59.
     */
    private fun disableResend() {
        synchronized(this) {
            countdownSeconds = 60  // Reset to 60 seconds
        }
        dialog!!.getContentView()?.findViewById<TextView>(R.id.tvReSend)?.isEnabled = false
    }

    /**
     * disableResend must come first. Otherwise submitForm would see a count below 60 and only
     * reopen the dialog instead of requesting a new code.
     */
    private fun onResendClick(context: Activity, view: View) {
        disableResend()
        submitForm(context)
    }

    private fun onCancelClick(view: View) {
        dialog?.dismiss()
    }

    /**
     * The timer is cancelled first so no new ticks are posted, then messages already queued are
     * cleared.
     */
    override fun onCleared() {
        countdownTimer?.cancel()
        countdownTimer = null
        countdownHandler?.removeCallbacksAndMessages(null)
        super.onCleared()
    }
}
