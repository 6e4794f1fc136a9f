/*
 * Declares the Retrofit calls for reimbursement accumulation: fetch the amount an invoice flow can
 * add up, fetch a secret key, and submit an accumulated amount. Each returns an RxJava Observable;
 * the two reads wrap their data in BaseResponseModel, while the submission emits OperationResult
 * directly.
 */
package app.flow.api

import com.valdavo.iofficemx.common.model.SecretKeyResult
import com.valdavo.iofficemx.module.flow.bean.VatInvoiceFlowBody
import com.valdavo.iofficemx.module.flow.bean.VatInvoiceSubmitBean
import com.valdavo.iofficemx.network.model.BaseResponseModel
import com.valdavo.iofficemx.network.model.OperationResult
import com.valdavo.iofficemx.network.model.reimburse.ReimburseAddUpInfo
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import io.reactivex.Observable

/**
 * getSecretKey takes no parameters; the two POST calls send their whole bean as the request body.
 */
interface ReimburseApi {

    /**
     * 获取发票流程可累计金额
     * v2/Reimburse/ReimburseAddUpInfo
     */
    @POST("v2/Reimburse/ReimburseAddUpInfo")
    fun getReimburseAddUpInfo(
        @Body body: VatInvoiceFlowBody
    ):Observable<BaseResponseModel<ReimburseAddUpInfo>>

    /**
     * 获取SecretKey
     * URL地址：v2/Reimburse/GetSecretKey
     */
    @GET("v2/Reimburse/GetSecretKey")
    fun getSecretKey():Observable<BaseResponseModel<SecretKeyResult>>

    //v2/Reimburse/ReimburseAddUp
    /**
     * 提交累计金额
     */
    @POST("v2/Reimburse/ReimburseAddUp")
    fun submitReimburseAddUp(
        @Body body: VatInvoiceSubmitBean
    ):Observable<OperationResult>
}
