/*
 * Drives the weak-password change screen. loadPasswordStrength fetches the strength rule, and
 * WeakPwdObserver stores it and calls buildFormItems, which publishes three password inputs, the
 * rule text and a finish button through formItems. changePassword reads the values held by those
 * same FormFieldItem objects, checks them, encrypts the old and new passwords and submits them.
 * ChangePwdObserver then reports the outcome through message. Before buildFormItems runs, the
 * field references are null and changePassword stops at the current-password check.
 */
package com.valdavo.iofficemx.module.login.viewmodel

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.LoginApi
import app.archives.form.FormFieldItem
import app.attachment.OperationButtonSection
import app.attachment.TitleTextSection
import app.crypto.CryptoUtil
import app.flow.ui.FlowPageCallback
import cn.rongcloud.sealmeeting.BR
import com.valdavo.iofficemx.R
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.OperationResult
import com.valdavo.iofficemx.network.model.login.WeakPasswordReSetModel
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import section.SimpleSection

class UpdatePwdStrengthViewModel(private val userRepository: FlowPageCallback) :
    ViewModel() {

    /**
     * Set by buildFormItems and read by changePassword, so they must be the same instances handed
     * to the form section.
     */
    private var oldPwdKv: FormFieldItem? = null
    private var newPwdKv: FormFieldItem? = null
    private var confirmPwdKv: FormFieldItem? = null
    /**
     * Filled by WeakPwdObserver. Its passwordStrengthText is shown in the form and reused as the
     * message for status 5001.
     */
    var weakPasswordModel: WeakPasswordReSetModel? = null

    val formItems: MutableLiveData<List<Section>> = MutableLiveData()

    val operationResult: MutableLiveData<OperationResult> = MutableLiveData()

    val apiException: MutableLiveData<ApiException> = MutableLiveData()

    val message: MutableLiveData<String> =
        MutableLiveData()


    /**
     * 修改用户密码
     */
    fun changePassword(context: Activity, loginName: String) {
        // useAes picks the scheme and is also sent to the server. It is 1 (AES) when the model
        // version is above 20306 and 0 (DES) otherwise; for example, 20307 gives AES and 20306
        // gives DES.
        var useAes = 0
        var currentPassword = ""
        var newPassword_en = ""
        val newPassword: String = newPwdKv?.value ?: ""
        val confirmPwd: String = confirmPwdKv?.value ?: ""
        if (userRepository.model.version > 20306) {
            useAes = 1
            // The current password is encrypted before any check runs, so an empty value is
            // encrypted first and then rejected below.
            currentPassword = CryptoUtil.aesEncrypt(oldPwdKv?.value ?: "", "==PhcC2NdCsReuhkvM4Tq3Sj", "==AMwADMwADMwADMwADMwADM")
        } else {
            currentPassword = CryptoUtil.desEncrypt(oldPwdKv?.value ?: "", "=E0TlxWai9WT")
        }

        // The checks run in this order and stop at the first failure, each setting its own
        // message: current, new, confirmation, then whether the two match.
        if (oldPwdKv?.value.isNullOrEmpty()) {
            message.value = "请输入当前密码"
            return
        }
        if (newPassword.isEmpty()) {
            message.value = "请输入新密码"
            return
        }
        if (confirmPwd.isEmpty()) {
            message.value = "请输入确认新密码"
            return
        }
        if (confirmPwd != newPassword) {
            message.value = "两次密码不一样"
            return
        }

        // The new password uses the same scheme as the current one, as chosen by useAes.
        if (useAes == 0) {
            newPassword_en = CryptoUtil.desEncrypt(newPassword, "=E0TlxWai9WT")
        }

        if (useAes == 1) {
            newPassword_en = CryptoUtil.aesEncrypt(newPassword, "==PhcC2NdCsReuhkvM4Tq3Sj", "==AMwADMwADMwADMwADMwADM")
        }
        // Sent only after every check passes. ChangePwdObserver handles the result and finishes
        // the activity on success.
        val observable = LoginApi.registerWithPassword(context, currentPassword, newPassword_en, loginName, useAes)
        observable.subscribe(ChangePwdObserver(context, this))
    }

    /**
     * 检查密码安全性
     */
    fun loadPasswordStrength(context: Activity) {
        // When this request delivers a rule, WeakPwdObserver builds the form.
        val observable = LoginApi.getWeakPasswordRule(context)
        observable.subscribe(WeakPwdObserver(context, this))
    }

    fun buildFormItems() {

        val list = ArrayList<Section>()

        // Each call creates new field objects and replaces all three references, so values typed
        // into an earlier form are no longer read.
        val formItems = ArrayList<FormFieldItem>().apply {
            oldPwdKv = FormFieldItem(0, "当前密码", "", "请输入当前密码").apply {
                this.isSelected = true
            }
            // All three fields are marked selected and given style 129.
            oldPwdKv?.style = 129
            add(oldPwdKv!!)

            newPwdKv = FormFieldItem(0, "新密码", "", "请输入新密码").apply {
                this.isSelected = true
            }
            newPwdKv?.style = 129
            add(newPwdKv!!)

            confirmPwdKv = FormFieldItem(0, "确认新密码", "", "请确认密码").apply {
                this.isSelected = true
            }
            confirmPwdKv?.style = 129
            add(confirmPwdKv!!)
        }

        // Sections are ordered as inputs, rule text, then the button. The rule text is empty when
        // no rule was loaded.
        list.add(SimpleSection(formItems, "", R.layout.widget_form_input, BR.inputModel))
        list.add(TitleTextSection(weakPasswordModel?.passwordStrengthText ?: ""))
        list.add(OperationButtonSection("完成"))

        // Publishing the whole list replaces any form shown before.
        this.formItems.value = list

    }
}
