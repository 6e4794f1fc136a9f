/*
 * Serves as the OCR token error handler: for any exception it shows a failure toast and closes the
 * fragment's progress dialog.
 */
package com.valdavo.iofficemx.module.flow.fragment

import android.content.Context
import app.util.UiUtils

/** OCR错误回调 */
class OcrErrorCallback(
    private val context: Context,
    private val fragment: BpmUdfFragment,
) : (Exception) -> Unit {
    
    override fun invoke(it: Exception) {
        UiUtils.showToastSafe(context, "操作失败")
        fragment.dismissProgressDialog()
    }
}
