/*
 * Handles the preview code request for BpmTaskPreviewFragment. On success it decrypts the message
 * with CryptoUtil.aesDecrypt, stores the result in the fragment and loads the preview URL built
 * from it; on error it shows the error message as a toast.
 */
package com.valdavo.iofficemx.module.flow.fragment

import android.content.Context
import app.crypto.CryptoUtil
import app.network.AuthAwareObserver
import app.util.UiUtils
import com.valdavo.iofficemx.module.flow.R
import com.valdavo.iofficemx.module.flow.widget.ExtWebView
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.OperationResult

/** 获取预览 code 后加载预览页 */
class TaskPreviewCallback(
    private val context: Context,
    private val fragment: BpmTaskPreviewFragment
) : AuthAwareObserver<OperationResult>(context) {
    
    override fun onNext(response: OperationResult) {
        super.onNext(response)
        val code = CryptoUtil.aesDecrypt(
            response.message, "==AetV2YpZmZvlmbhZ2Zu9Ga", "==AMwADMwADMwADMwADMwADM"
        )
        // setCode must come before getPreviewUrl, because the URL embeds the stored code.
        BpmTaskPreviewFragment.setCode(fragment, code)
        val url = BpmTaskPreviewFragment.getPreviewUrl(fragment)
        fragment.requireView().findViewById<ExtWebView>(R.id.webView).loadUrl(url)
    }
    
    override fun onError(ex: ApiException) {
        super.onError(ex)
        UiUtils.showToastSafe(context, ex.errorMessage)
    }
}
