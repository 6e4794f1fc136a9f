/*
 * Lets a signed-in user change their password, with an optional SMS verification code. onCreate
 * marks the window secure and asks the server whether verification is enabled. Only when it is
 * does the code row appear, with the spinner filled from the approver's 11-digit numbers. The
 * confirm menu action checks the password fields, and the code when its row is visible, before
 * changePassword encrypts both passwords according to the server version and submits them. After a
 * code is sent, a main-thread handler runs a 60-second countdown on the send button, and onDestroy
 * clears it.
 */
package com.valdavo.iofficemx.module.setting.activity

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.ArrayAdapter

import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle

import app.api.UserPrivilegeService
import app.crypto.CryptoUtil
import app.network.ProgressObserver
import app.flow.ui.FlowPageCallback
import app.util.UiUtils

import com.valdavo.iofficemx.common.db.Preference
import com.valdavo.iofficemx.module.setting.R
import com.valdavo.iofficemx.module.setting.databinding.ActivitySettingPwdBinding
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.BaseResponseModel
import com.valdavo.iofficemx.network.model.OperationResult
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import com.trello.rxlifecycle2.LifecycleProvider

@AndroidEntryPoint
class UpdatePwdActivity : Hilt_UpdatePwdActivity() {

    private lateinit var binding: ActivitySettingPwdBinding

    /**
     * Supplies the approver whose numbers fill the spinner and the model whose version picks the
     * encryption branch in changePassword.
     */
    @Inject
    lateinit var userRepository: FlowPageCallback

    /**
     * bindToLifecycle on this provider ties the verification-status and send-code requests to the
     * activity's lifecycle.
     */
    private val lifecycleProvider: LifecycleProvider<Lifecycle.Event> = AndroidLifecycle.createLifecycleProvider(this)
    /**
     * Seconds left on the send-code button. It counts down once per tick and goes back to 60 when
     * it reaches zero.
     */
    private var countdown = 60
    /**
     * Bound to the main looper so countdownRunnable can update views directly.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE blocks screenshots and hides the window content in the recent-apps preview
        // while passwords are on screen.
        this.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        binding = ActivitySettingPwdBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setTitle(R.string.setting_update_password)

        // Must run after binding is assigned, because its callbacks change binding.codeLayout.
        getData()
    }

    fun getData() {
        UserPrivilegeService.isVerificationEnabled(this)
            .compose(lifecycleProvider.bindToLifecycle())
            .subscribe(object :
                ProgressObserver<BaseResponseModel<Boolean>>(this) {
                override fun onError(e: ApiException) {
                    super.onError(e)
                    // Hiding the row on error also means submitPasswordChange will not require a
                    // code.
                    binding.codeLayout.visibility = View.GONE
                }

                override fun onNext(t: BaseResponseModel<Boolean>) {
                    // This visibility is the only signal submitPasswordChange reads to decide
                    // whether a code is required.
                    binding.codeLayout.visibility = if (t.data) View.VISIBLE else View.GONE
                    if (t.data) {
                        loadMobileOptions()
                    }
                }

            })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_confirm, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        // Removing pending callbacks stops a running countdown from touching views after the
        // activity is destroyed.
        handler.removeCallbacks(countdownRunnable)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_confirm -> {
                submitPasswordChange()
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    fun submitPasswordChange() {
        UiUtils.hideKeyboardForActivity(this)
        val txtOldPwd = binding.txtOldPwd.text.toString()
        val txtNewPwd = binding.txtNewPwd.text.toString()
        val txtConfirmPwd = binding.txtConfirmPwd.text.toString()

        // Checks run in order and stop at the first failure with a toast: each field non-empty,
        // new equals confirm, new differs from old. For example, old "a1", new "b2", confirm "b3"
        // fails on the mismatch.
        if (txtOldPwd == "") {
            showShortToast("旧密码不能为空")
            return
        }
        if (txtNewPwd == "") {
            showShortToast("新密码不能为空")
            return
        }
        if (txtConfirmPwd == "") {
            showShortToast("确认密码不能为空")
            return
        }
        if (txtNewPwd != txtConfirmPwd) {
            showShortToast("新密码与确认密码不一致")
            return
        }
        if (txtNewPwd == txtOldPwd) {
            showShortToast("新密码与旧密码不能相同")
            return
        }
        // A code is needed only while the row is visible, that is, when the server reported
        // verification as enabled.
        if (binding.codeLayout.visibility == View.VISIBLE) {
            val code = binding.smsCodeEdit.text.toString()
            if (code.isEmpty()) {
                showShortToast("请输入验证码")
                return
            }
        }
        // changePassword reads the fields again from the binding rather than taking the values
        // checked here.
        changePassword()
    }

    fun loadMobileOptions() {
        // Four approver fields are tried in a fixed order: mobile, mobile1, mobile2, officeTel.
        // Each one that passes isValidMobile is added in that order, and duplicates are kept.
        val approver = userRepository.approver
        val mobileOptions = mutableListOf<String>()
        if (isValidMobile(approver.mobile)) {
            mobileOptions.add(approver.mobile)
        }
        if (isValidMobile(approver.mobile1)) {
            mobileOptions.add(approver.mobile1)
        }
        if (isValidMobile(approver.mobile2)) {
            mobileOptions.add(approver.mobile2)
        }
        if (isValidMobile(approver.officeTel)) {
            mobileOptions.add(approver.officeTel)
        }
        val adapter =
            ArrayAdapter(
                this,
                android.R.layout.simple_spinner_item,
                mobileOptions
            )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinner.adapter = adapter
        // The send button is enabled only when at least one number qualified. With none, the
        // spinner is empty and the button stays gray and disabled.
        setSendCodeEnabled(mobileOptions.isNotEmpty())

        binding.getCodeBtn.setOnClickListener {
            // This click can only happen while the button is enabled, and loadMobileOptions
            // enables it only for a non-empty list.
            val selectMobile = binding.spinner.selectedItem as String
            requestVerifyCode(selectMobile)
        }
    }

    /**
     * Accepts exactly 11 characters that parse as a Long. For example, "12345678901" passes,
     * "1234567890" fails on length, and "123-4567890" fails parsing.
     */
    fun isValidMobile(mobile: String): Boolean {
        if (mobile.length != 11) {
            return false
        }
        return mobile.toLongOrNull() != null
    }

    fun requestVerifyCode(mobile: String) {
        UserPrivilegeService.sendVerificationCode(this@UpdatePwdActivity, mobile)
            .compose(lifecycleProvider.bindToLifecycle())
            .subscribe(object :
                ProgressObserver<BaseResponseModel<String>>(this@UpdatePwdActivity) {
                override fun onNext(t: BaseResponseModel<String>) {
                    super.onNext(t)
                    // Status 2000 shows the message and starts the countdown. Statuses -1 and -2
                    // only show the message, and no other status gets a toast here.
                    if (t.status == 2000) {
                        this@UpdatePwdActivity.showShortToast(t.message)
                        startCountdown()
                    }
                    if (t.status == -1 || t.status == -2) {
                        this@UpdatePwdActivity.showShortToast(t.message)
                    }
                }
            })
    }

    /**
     * Tint and isEnabled are always changed together, so a gray button is one that ignores taps.
     */
    fun setSendCodeEnabled(enabled: Boolean) {
        if (enabled) {
            binding.getCodeBtn.setBackgroundTintList(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this,
                        R.color.theme_blue
                    )
                )
            )
            binding.getCodeBtn.isEnabled = true
        } else {
            binding.getCodeBtn.setBackgroundTintList(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this,
                        R.color.lightgray
                    )
                )
            )
            binding.getCodeBtn.isEnabled = false
        }
    }

    fun startCountdown() {
        // A zero delay runs the first tick on the next pass of the main loop, so the button shows
        // "60S" at once.
        handler.postDelayed(countdownRunnable, 0)
    }

    private val countdownRunnable = object : Runnable {
        @SuppressLint("SetTextI18n")
        override fun run() {
            // Ticks run from 60 down to 1, each showing "nS", locking the spinner and button,
            // decrementing, and reposting after 1000 ms. The 61st tick, about 60 s later, restores
            // the label, spinner and button and resets the counter for the next send.
            if (countdown == 0) {
                binding.getCodeBtn.text = "发送验证码"
                binding.spinner.isEnabled = true
                setSendCodeEnabled(true)
                countdown = 60
                // This branch does not repost, and removeCallbacks also drops any other queued
                // copy of the runnable.
                handler.removeCallbacks(this)
            } else {
                binding.getCodeBtn.text = "${countdown}S"
                binding.spinner.isEnabled = false
                setSendCodeEnabled(false)
                countdown--
                handler.postDelayed(this, 1000)
            }
        }
    }

    fun changePassword() {
        // Both values start as plain text read from the binding and are replaced by their
        // encrypted forms below.
        var newPsdincrypt = binding.txtNewPwd.text.toString()
        var oldPsdincrypt = binding.txtOldPwd.text.toString()
        // Sent with the request: 1 when the AES branch ran, 0 for the DES branch.
        var version = 0
        try {
            // Servers after version 20306 take AES-encrypted passwords, older ones DES
            if (userRepository.model.version > 20306) {
                version = 1
                oldPsdincrypt = CryptoUtil.aesEncrypt(
                    oldPsdincrypt,
                    "==AetV2YpZmZvlmbhZ2Zu9Ga",
                    "==AMwADMwADMwADMwADMwADM"
                )
                newPsdincrypt = CryptoUtil.aesEncrypt(
                    newPsdincrypt,
                    "==AetV2YpZmZvlmbhZ2Zu9Ga",
                    "==AMwADMwADMwADMwADMwADM"
                )
            } else {
                oldPsdincrypt = CryptoUtil.desEncrypt(oldPsdincrypt, "=E0TlxWai9WT")
                newPsdincrypt = CryptoUtil.desEncrypt(newPsdincrypt, "=E0TlxWai9WT")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Arguments go new password first, then old, then the version flag and the code text,
        // which is read even when the code row is hidden.
        UserPrivilegeService.updatePassword(this, newPsdincrypt, oldPsdincrypt, version, binding.smsCodeEdit.text.toString())
            .subscribe(object : ProgressObserver<OperationResult>(this) {
                override fun onNext(operationResult: OperationResult) {
                    // Status 1 counts as success: it sets LoginWithPassword to true through the
                    // Preference delegate, shows a short toast and closes the screen. Any other
                    // status keeps the screen open with a long toast.
                    if (operationResult.status == 1) {
                        var loginWithPassword: Boolean by Preference(context, "LoginWithPassword", false)
                        loginWithPassword = true
                        showShortToast(operationResult.message)
                        finish()
                    } else {
                        showLongToast(operationResult.message)
                    }
                }
            })
    }
}
