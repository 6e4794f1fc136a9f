/*
 * Wraps three ReimburseApi endpoints behind static calls. Each one builds a ReimburseApi service
 * from the Context, calls one endpoint and passes the Observable through addCustomSubscribe, with
 * no state kept between calls.
 */
package app.flow.api

import android.content.Context

import com.valdavo.iofficemx.common.model.SecretKeyResult
import com.valdavo.iofficemx.module.flow.bean.VatInvoiceFlowBody
import com.valdavo.iofficemx.module.flow.bean.VatInvoiceSubmitBean
import com.valdavo.iofficemx.network.model.BaseResponseModel
import com.valdavo.iofficemx.network.model.OperationResult
import com.valdavo.iofficemx.network.model.reimburse.ReimburseAddUpInfo

import app.api.BaseApi

import io.reactivex.Observable

import api.ApiClient

class VatInvoiceApi : BaseApi() {
    companion object {
        fun fetchAddUpInfo(
            context: Context,
            kind: String,
            itemNames: String
        ): Observable<BaseResponseModel<ReimburseAddUpInfo>> {
            val service = ApiClient.createService(context, ReimburseApi::class.java)
            // kind and itemNames are wrapped, in that order, into a VatInvoiceFlowBody before it
            // is sent to getReimburseAddUpInfo.
            return addCustomSubscribe(service.getReimburseAddUpInfo(VatInvoiceFlowBody(kind, itemNames)))
        }

        fun submitVatInvoice(context: Context, info: VatInvoiceSubmitBean): Observable<OperationResult> {
            val service = ApiClient.createService(context, ReimburseApi::class.java)
            // Sends the VatInvoiceSubmitBean unchanged to submitReimburseAddUp.
            return addCustomSubscribe(service.submitReimburseAddUp(info))
        }

        /**
         * Takes nothing but Context and returns the SecretKeyResult from getSecretKey inside
         * BaseResponseModel.
         */
        fun fetchSecretKey(context: Context): Observable<BaseResponseModel<SecretKeyResult>> {
            val service = ApiClient.createService(context, ReimburseApi::class.java)
            return addCustomSubscribe(service.getSecretKey())
        }
    }
}
