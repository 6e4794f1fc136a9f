/*
 * Observes an attachment-info request and closes the fragment's progress dialog on either outcome
 * before handing an attachment to the callback: the server's data on success, or one parsed from
 * the given JSON on error.
 */
package com.valdavo.iofficemx.module.flow.fragment

import android.content.Context
import app.network.AuthAwareObserver
import app.util.JsonUtils
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.BaseResponseModel
import com.valdavo.iofficemx.network.model.attachment.IoFileAtt

/** 附件信息回调，请求失败时使用传入的 JSON 解析附件 */
class AttachmentCallback(
    private val fragment: BpmUdfFragment,
    private val callback: (IoFileAtt) -> Unit,
    private val json: String,
    context: Context,
) : AuthAwareObserver<BaseResponseModel<IoFileAtt>>(context) {
    
    override fun onNext(result: BaseResponseModel<IoFileAtt>) {
        fragment.dismissProgressDialog()
        callback.invoke(result.data)
    }
    
    override fun onError(e: ApiException) {
        fragment.dismissProgressDialog()
        // The fallback comes from the JSON string given at construction, so the callback still
        // runs after a failed request.
        val attachment = JsonUtils.fromJson(json, IoFileAtt::class.java)
        callback.invoke(attachment)
    }
}
