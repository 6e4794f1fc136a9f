/*
 * Holds a two-field new-password form and submits it. buildForm must run first: it creates the two
 * FormFieldItem objects, keeps them in fields and publishes them with a button section through
 * items. submit later reads the values those fields hold, checks them, encrypts the new password
 * and calls LoginApi. Validation failures and server messages all go to toast. On success it
 * finishes the activity and posts FinishEvent.
 */
package com.valdavo.iofficemx.module.forgetPassword.viewmodel

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.LoginApi
import app.archives.form.FormFieldItem
import app.attachment.OperationButtonSection
import app.crypto.CryptoUtil
import app.flow.ui.FlowPageCallback
import app.network.ProgressObserver
import cn.rongcloud.sealmeeting.BR
import com.valdavo.iofficemx.R
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.BaseResponseModel
import com.valdavo.iofficemx.network.model.OperationResult
import event.FinishEvent
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import section.SimpleSection
import org.greenrobot.eventbus.EventBus

class ModifyPasswordViewModel(
    private val userRepository: FlowPageCallback
) : ViewModel() {

    /** Section item merged for display in RecyclerView */
    val items = MutableLiveData<List<Section>>()

    /** For operation result */
    val operationResult = MutableLiveData<OperationResult>()

    /** For operation Exception */
    val apiError = MutableLiveData<ApiException>()

    /** For operation messages */
    val toast = MutableLiveData<String>()

    /**
     * Null until buildForm runs. If submit is called before that, both values read as "" and the
     * user sees the "请输入新密码" toast.
     */
    private var newPasswordField: FormFieldItem? = null
    private var confirmPasswordField: FormFieldItem? = null

    /**
     * 提交修改密码
     *
     * @param activity 当前Activity
     * @param code 验证码
     * @param username 用户名
     * @param timeStamp 时间戳
     */
    fun submit(activity: Activity, code: String, username: String, timeStamp: Double) {
        val newValue = newPasswordField?.value ?: ""
        val again = confirmPasswordField?.value ?: ""
        // Checks run in order: new empty, then confirm empty, then mismatch. For example, "abc"
        // with "abd" reaches the mismatch toast, and no request is sent.
        if (newValue.isEmpty()) {
            toast.value = "请输入新密码"
        } else if (again.isEmpty()) {
            toast.value = "请输入确认新密码"
        } else if (again != newValue) {
            toast.value = "两次密码不一样"
        } else {
            // 密码加密
            val (encryptedPassword, pwdMode) = if (userRepository.model.version > 20306) {
                // A version above 20306 uses AES with pwdMode 1. A version of 20306 or lower uses
                // DES with pwdMode 0. The mode is passed along with the ciphertext.
                CryptoUtil.aesEncrypt(newValue, "==AetV2YpZmZvlmbhZ2Zu9Ga", "==AMwADMwADMwADMwADMwADM") to 1
            } else {
                CryptoUtil.desEncrypt(newValue, "=E0TlxWai9WT") to 0
            }
            // 执行网络请求
            LoginApi.loginWithPassword(activity, code, username, timeStamp, encryptedPassword, pwdMode)
                .subscribe(object : ProgressObserver<BaseResponseModel<Int>>(activity) {
                    // Only status 2000 counts as success; any other status shows the server's
                    // message and keeps the activity open.
                    override fun onNext(result: BaseResponseModel<Int>) {
                        when (result.status) {
                            2000 -> {
                                toast.value = "修改成功"
                                // The toast is set first, then the activity is finished, then
                                // FinishEvent is posted on the default EventBus for any registered
                                // subscriber.
                                activity.finish()
                                EventBus.getDefault().post(FinishEvent())
                            }
                            else -> {
                                // 显示错误消息
                                toast.value = result.message
                            }
                        }
                    }
                })
        }
    }

    /**
     * Build form
     */
    fun buildForm() {
        val items = mutableListOf<Section>()
        val passwordFields = mutableListOf<FormFieldItem>()
        // Both fields get the same setup and start with an empty value. The references are kept so
        // submit can read what the user types.
        newPasswordField = FormFieldItem(0, "新密码", "", "请输入新密码").apply { isSelected = true }
        newPasswordField?.style = 129
        // Not null here, because it was assigned on the line above.
        passwordFields.add(newPasswordField!!)

        confirmPasswordField = FormFieldItem(0, "确认新密码", "", "请确认密码").apply { isSelected = true }
        confirmPasswordField?.style = 129
        passwordFields.add(confirmPasswordField!!)

        // The section has an empty header and binds each field to widget_form_input through the
        // BR.inputModel variable.
        val passwordSection = SimpleSection(
            passwordFields,
            "",
            R.layout.widget_form_input,
            BR.inputModel
        )
        items.add(passwordSection)
        val buttonSection = OperationButtonSection("完成")
        items.add(buttonSection)
        // Each call builds new field objects and replaces the list, so values typed before a
        // rebuild are discarded.
        this.items.value = items
    }
}
