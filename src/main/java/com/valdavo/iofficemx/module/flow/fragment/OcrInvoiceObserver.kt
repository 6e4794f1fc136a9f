/*
 * Receives the OCR key pair from the server and starts the token step. When both values are
 * present, it asks BaiduOcrClient for an access token, with OcrTokenCallback running recognition
 * on the given paths and OcrErrorCallback handling failures.
 */
package com.valdavo.iofficemx.module.flow.fragment

import android.content.Context
import app.network.AuthAwareObserver
import app.util.UiUtils
import app.baidu.ocr.BaiduOcrClient
import com.valdavo.iofficemx.common.model.SecretKeyResult
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.BaseResponseModel

/** OCR发票观察者 */
class OcrInvoiceObserver(
    private val context: Context,
    private val fragment: BpmUdfFragment,
    private val paths: List<String>,
) : AuthAwareObserver<BaseResponseModel<SecretKeyResult>>(context) {
    
    override fun onNext(t: BaseResponseModel<SecretKeyResult>) {
        val ak = t.data.key
        val sk = t.data.secret
        // A null or empty key or secret ends the flow silently and only closes the progress
        // dialog.
        if (ak.isNullOrEmpty() || sk.isNullOrEmpty()) {
            fragment.dismissProgressDialog()
        } else {
            BaiduOcrClient.getAccessToken(
                context, ak, sk,
                OcrTokenCallback(fragment, context, paths),
                OcrErrorCallback(context, fragment),
            )
        }
    }
    
    override fun onError(ex: ApiException) {
        UiUtils.showToastSafe(context, "操作失败：${ex.message}")
        fragment.dismissProgressDialog()
    }
}
