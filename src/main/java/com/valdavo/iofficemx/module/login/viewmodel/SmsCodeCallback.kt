/*
 * Completes SMS verification login. The text entered in the input dialog is sent as the SMS code,
 * together with the login name, the stored channel id as device token, and the sms and pwd tokens
 * from the earlier double-verify step. The login response then goes to the view model's
 * LoginResponseObserver.
 */
package com.valdavo.iofficemx.module.login.viewmodel

import android.content.Context
import app.util.AppPreferences
import app.util.UiUtils
import app.api.LoginApi
import com.valdavo.iofficemx.common.dialog.InputListener
import com.valdavo.iofficemx.network.model.login.SmsLoginRequestModel

class SmsCodeCallback(private val context: Context, private val model: LoginViewModel) : InputListener {
    /**
     * 输入口令后的回调，进行短信验证登录
     */
    override fun onInput(text: String) {
        // Only the exact empty string is rejected; whitespace-only input is sent as it is.
        if (text == "") {
            UiUtils.showToastSafe(context, "请输入口令！")
            return
        }
        val deviceToken = AppPreferences.getInstance(context).channelId
        val account: String = model.loginName.get() ?: ""
        val request = SmsLoginRequestModel(account, "", "", deviceToken, 0, 3)
        // If the double-verify model or its tokens are missing, empty strings are sent instead.
        request.smsToken = model.doubleVerifyLoginModel?.smsToken ?: ""
        request.pwdToken = model.doubleVerifyLoginModel?.pwdToken ?: ""
        request.smsCode = text
        LoginApi.loginBySms(context, request)
                .subscribe(model.LoginResponseObserver(context, false))
    }
}
