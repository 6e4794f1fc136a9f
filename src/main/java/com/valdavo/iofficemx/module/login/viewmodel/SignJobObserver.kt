/*
 * Processes the reply to a signing-job request. Status 500, missing data or a missing QR code each
 * end in a toast and stop. Otherwise it fetches the MsspId, stores the response on the login view
 * model and calls model.downloadCoss with the QR code. The optional callback is passed to
 * downloadCoss unchanged.
 */
package com.valdavo.iofficemx.module.login.viewmodel

import android.content.Context
import android.widget.Toast
import app.callbacks.ToastHandler
import app.network.ProgressObserver
import app.util.StringUtils
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.BaseResponseModel
import com.valdavo.iofficemx.network.model.bjca.AddSignJobResponse

/**
 * 请求签名任务的观察者
 */
class SignJobObserver(private val context: Context,private val toastHandler: ToastHandler, private val model: LoginViewModel, private val callback: (() -> Boolean)?) : ProgressObserver<BaseResponseModel<AddSignJobResponse>>(context) {
    override fun onError(e: ApiException?) {
        super.onError(e)
        // Errors without a message get only the base class handling, with no extra toast.
        if (!e?.errorMessage.isNullOrEmpty()) {
            Toast.makeText(context, e?.errorMessage, Toast.LENGTH_SHORT).show()
        }
    }

    /** 请求签名任务回调方法 */
    override fun onNext(result: BaseResponseModel<AddSignJobResponse>) {
        // Only status 500 stops here; every other status goes on to the data checks.
        if (result.status == 500) {
            toastHandler.showShortToast(result.message)
            return
        }
        //判断签名任务response中是否有数据
        if (result.data != null) {
            //判断接口返回的data中的qrCode（二维码信息）是否为null
            if (result.data?.qrCode != null) {
                //获取MsspId
                val mssspId: String = model.cossMsspId(context)
                // An empty MsspId stops before the response is stored, so addSignJobResponse keeps
                // its earlier value.
                if (StringUtils.isEmpty(mssspId)) {
                    toastHandler.showShortToast("操作失败，无法获取MsspId")
                    return
                }
                // Stored only when both a QR code and an MsspId are present.
                model.addSignJobResponse = result.data
                result.data?.qrCode?.let {
                    model.downloadCoss(
                        context,
                        mssspId,
                        it,
                        toastHandler,
                        callback
                    )
                }
            } else {
                toastHandler.showShortToast("操作失败，无法获取签名任务Id")
            }
        } else {
            toastHandler.showShortToast("操作失败，无法获取签名任务Id")
        }
    }
}
