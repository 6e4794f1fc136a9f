package com.valdavo.iofficemx.module.login.viewmodel

import android.content.Context
import app.callbacks.ToastHandler
import common.callback.SignCallback

/**
 * Result of the cloud signing service for a quick CA login: a signature lets the login go on,
 * a failure is shown.
 */
class CossCallback(
    private val context: Context,
    private val toastHandler: ToastHandler,
    private val continueLoginCallback: (() -> Boolean)?
) : SignCallback {
    override fun success(signBase64: String?) {
        continueLoginCallback?.invoke()
    }

    override fun progress(progressValue: Int, message: String?) {
    }

    override fun error(errorMessage: String?) {
        toastHandler.showShortToast(errorMessage ?: "签名失败")
    }

    override fun complete(isSuccess: Boolean) {
    }
}
