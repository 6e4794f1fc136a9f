/*
 * Marks or unmarks a flow template as commonly used. Each of the two dialog helpers formats a
 * prompt around the flow name and, on confirmation, calls saveFlow with true or false. saveFlow
 * sends a SaveCommonTemplateModel through FlowApi and subscribes a SaveResultCallback. That
 * observer shows a toast for any response and calls the optional SuccessCallback only when the
 * status is 2000.
 */
package com.valdavo.iofficemx.module.flow.utils

import android.content.Context
import com.valdavo.iofficemx.common.dialog.ConfirmDialogBuilder
import com.valdavo.iofficemx.common.dialog.ConfirmListener
import com.valdavo.iofficemx.module.flow.R
import com.valdavo.iofficemx.module.flow.network.bean.SaveCommonTemplateModel
import com.valdavo.iofficemx.network.model.OperationResult
import app.flow.api.FlowApi
import app.network.ProgressObserver
import app.util.UiUtils

class CommonTemplateOps {
    companion object {
        fun showSaveCommonlyDialog(
            context: Context,
            flowName: String,
            templateId: String,
            callback: SuccessCallback?
        ) {
            ConfirmDialogBuilder(context)
                .setTitle(context.getString(R.string.prompt))
                .setMessage(String.format(
                    context.getString(R.string.flow_save_commonly),
                    flowName
                ))
                .setConfirmListener(object : ConfirmListener {
                    override fun onConfirm() {
                        // Nothing is sent unless the user confirms; dismissing the dialog leaves
                        // the template unchanged.
                        saveFlow(context, templateId, true, callback)
                    }
                })
                .show()
        }

        fun showRemoveCommonlyDialog(
            context: Context,
            flowName: String,
            templateId: String,
            callback: SuccessCallback?
        ) {
            ConfirmDialogBuilder(context)
                .setTitle(context.getString(R.string.prompt))
                .setMessage(String.format(context.getString(R.string.flow_remove_commonly), flowName))
                .setConfirmListener(object : ConfirmListener {
                    override fun onConfirm() {
                        saveFlow(context, templateId, false, callback)
                    }
                })
                .show()
        }

        /**
         * It can also be called directly to skip the confirmation; isCommonly true adds the
         * template and false removes it.
         */
        fun saveFlow(
            context: Context,
            templateId: String,
            isCommonly: Boolean,
            callback: SuccessCallback?
        ) {
            // The request starts only at subscribe, and its result arrives in
            // SaveResultCallback.onNext.
            FlowApi.saveCommonTemplate(context, SaveCommonTemplateModel(templateId, isCommonly))
                .subscribe(SaveResultCallback(context, callback))
        }

    }

    /**
     * Passing the context to ProgressObserver lets the base class show progress against the same
     * screen that receives the toasts.
     */
    class SaveResultCallback(private val context: Context,private val callback: SuccessCallback?) :
        ProgressObserver<OperationResult>(context) {

        override fun onNext(response: OperationResult) {
            // Calls the base handling before reading the status, so the base class sees every
            // response first.
            super.onNext(response)

            when (response.status) {
                // Only status 2000 counts as success. The callback runs before the toast, and with
                // a null callback only the toast appears. Any other status shows the response
                // message instead.
                2000 -> {
                    callback?.onSuccess()
                    UiUtils.showToastSafe(context, "操作成功！")
                }
                else -> {
                    UiUtils.showToastSafe(context, response.message)
                }
            }
        }

    }
}
