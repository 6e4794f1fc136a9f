/*
 * Exposes one call, fetchFlowInfo. It builds a CloudSignApi service from the Context, posts the
 * CertData body to signHbcaCloudApi and passes the Observable through addCustomSubscribe.
 */
package app.flow.api

import android.content.Context

import com.valdavo.iofficemx.network.model.BaseResponseModel

import app.api.BaseApi

import workflow.bean.CertData

import io.reactivex.Observable

import api.ApiClient

class FlowInfoApi : BaseApi() {
    companion object {
        fun fetchFlowInfo(context: Context,body: CertData): Observable<BaseResponseModel<String>> =
            addCustomSubscribe(
                ApiClient.createService(context, CloudSignApi::class.java)
                    .signHbcaCloudApi(body)
            )
    }
}
