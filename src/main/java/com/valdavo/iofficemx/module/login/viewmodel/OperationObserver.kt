/*
 * Observer for OperationResult requests with no behaviour of its own; its onError override only
 * passes the error to AuthAwareObserver.
 */
package com.valdavo.iofficemx.module.login.viewmodel

import android.content.Context
import app.network.AuthAwareObserver
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.OperationResult

class OperationObserver(context: Context) : AuthAwareObserver<OperationResult>(context) {

    override fun onError(ex: ApiException) {
        super.onError(ex)
    }
}
