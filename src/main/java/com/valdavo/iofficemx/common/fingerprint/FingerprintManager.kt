/*
 * Shows a non-cancelable dialog and runs fingerprint identification through one helper held by a
 * shared singleton. start initializes the helper and checks that fingerprints can be used. It then
 * shows the dialog and begins identification with up to five attempts. A non-match updates the
 * dialog's message, while success, failure or a locked device dismisses it and calls the matching
 * callback. Every dismissal cancels identification. The dialog field is shared, so a new start
 * replaces the previous dialog.
 */
package com.valdavo.iofficemx.common.fingerprint

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import com.valdavo.iofficemx.common.R
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify
import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint

/**
 * One shared instance; the helper is built from the application context of the first activity
 * passed in and reused afterwards.
 */
class FingerprintManager private constructor() {
    //最多尝试5次
    private val maxAttempts = 5
    private var fingerprintHelper: FingerprintIdentify? = null
    private var dialog: Dialog? = null

    companion object {
        val INSTANCE by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { FingerprintManager() }
    }

    fun dismissDialog() {
        dialog?.dismiss()
    }

    private fun initHelper(activity: Activity) {
        if (fingerprintHelper == null) {
            fingerprintHelper = FingerprintIdentify(activity.applicationContext)
            fingerprintHelper?.setSupportAndroidL(true)
            fingerprintHelper?.init()

        }
    }

    /**
     * makeDialog
     */
    private fun createDialogView(activity: Activity): View {
        val view = LayoutInflater.from(activity)
            .inflate(R.layout.widget_dialog_fingerprint, FrameLayout(activity), false)

        // Hidden at first; showMessage reveals it after a non-match.
        view.findViewById<View>(R.id.tvNoMatch).visibility = View.GONE
        view.findViewById<View>(R.id.tvCancel).setOnClickListener { dialog?.dismiss() }
        return view
    }


    fun canAuthenticate(activity: Activity): Boolean {
        initHelper(activity)

        // Not null here because initHelper has just built the helper if it was missing.
        return fingerprintHelper!!.isFingerprintEnable()
    }


    private fun showMessage(string: String) {
        // Looks up the text through the dialog's window; it does nothing when no dialog is
        // current.
        dialog?.window?.decorView?.findViewById<TextView>(R.id.tvNoMatch)?.also {
            it.visibility = View.VISIBLE
            it.text = string
        }

    }

    /**
     * showDialog
     */
    private fun showDialog(activity: Activity, afterShow: () -> Unit) {
        dialog = Dialog(activity)
        dialog?.setCancelable(false)

        // The content view is set only after the dialog is shown.
        dialog?.show()

        dialog?.window?.attributes?.width = WindowManager.LayoutParams.WRAP_CONTENT
        dialog?.window?.attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog?.setContentView(createDialogView(activity))
        dialog?.setOnShowListener { }
        // Every dismissal, including tvCancel and each result callback, runs
        // fingerprintHelper.cancelIdentify().
        dialog?.setOnDismissListener { d ->
            fingerprintHelper?.cancelIdentify()
            // The identity check keeps the dismissal of an older dialog from clearing a newer one
            // stored in the field.
            if (dialog === d) dialog = null
        }

        // Runs synchronously after the listeners are attached, so identification starts with the
        // dismiss handling already in place.
        afterShow()

    }

    /**
     *  各种监听与分支
     */
    fun start(activity: Activity, success: () -> Unit, fail: (() -> Unit)? = null) {
        initHelper(activity)

        // When fingerprints cannot be used, no dialog is shown and neither callback runs.
        if (canAuthenticate(activity = activity)) {
            showDialog(activity) { authenticate(activity, success, fail) }
        }
    }

    private fun authenticate(activity: Activity, success: () -> Unit, fail: (() -> Unit)?) {
        fingerprintHelper?.startIdentify(maxAttempts, object : BaseFingerprint.IdentifyListener {
            override fun onFailed(removed: Boolean) {
                dialog?.dismiss()
                app.util.UiUtils.showToast(activity, "验证失败，请稍后重试")
                fail?.invoke()


            }

            override fun onSucceed() {
                dialog?.dismiss()
                success()
            }

            override fun onStartFailedByDeviceLocked() {

                dialog?.dismiss()
                app.util.UiUtils.showToast(activity, "指纹验证失败达最大次数，请稍后重试或用账号密码登录")

                fail?.invoke()
            }

            // The dialog stays open here, but fail is still invoked, so a caller's fail can run on
            // each non-match before a final result.
            override fun onNotMatch(attempts: Int) {
                showMessage("验证失败，剩余 $attempts 次")
                fail?.invoke()
            }
        })
    }
}
