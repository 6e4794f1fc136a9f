package com.valdavo.iofficemx.module.login.viewmodel

import android.content.Context
import app.api.LoginApi
import app.util.UiUtils
import com.valdavo.iofficemx.network.model.login.HebcaRequestModel
import common.callback.LoginCallback

/**
 * Signs in with the HEBCA certificate's signature over the PIN once the certificate service has
 * signed it.
 */
class LoginSignCallback(
    private val userName: String,
    private val password: String,
    private val appVersion: String,
    private val deviceToken: String,
    private val encryptionType: Int,
    private val pin: String,
    private val context: Context,
    private val model: LoginViewModel
) : LoginCallback {
    override fun onSuccess(certId: String, signValue: String) {
        val request = HebcaRequestModel(userName, password, appVersion, deviceToken, 0, 3, encryptionType)
        request.certId = certId
        request.signValue = signValue
        request.inData = pin
        LoginApi.login(context, request).subscribe(model.LoginResponseObserver(context, false))
    }

    override fun onError(message: String?) {
        UiUtils.showToastSafe(context, message ?: "CA登录失败")
    }
}
