/*
 * Passes each add-report result to the next callback; on failure the base subscriber's handler
 * runs first, and only a non-null ApiException then reaches the error callback.
 */
package com.valdavo.iofficemx.supervise.viewmodel

import android.content.Context
import app.network.AttachmentSubscriber
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.OperationResult

class AddReportObserver(
    context: Context,
    private val next: (OperationResult) -> Unit,
    private val error: (ApiException) -> Unit
) : AttachmentSubscriber<OperationResult>(context) {
    override fun onNext(t: OperationResult) {
        next.invoke(t)
    }

    override fun onError(e: ApiException?) {
        super.onError(e)
        e?.let { error.invoke(it)}
    }

}
