/*
 * Three endpoints of one signing service: requestOauth posts with no body, getOauthStatus reads a
 * status for a transaction id, and getSignData posts a LinkSignSignBody. Each reply is wrapped in
 * BaseResponseModel.
 */
package app.network.api

import com.valdavo.iofficemx.network.model.BaseResponseModel
import com.valdavo.iofficemx.network.model.linkSign.LinkSignOauth
import com.valdavo.iofficemx.network.model.linkSign.LinkSignOauthStatus
import com.valdavo.iofficemx.network.model.linkSign.LinkSignSignBody
import com.valdavo.iofficemx.network.model.linkSign.LinkSignSignData

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import io.reactivex.Observable

interface LinkSignApi {
    /**
     * 授权
     */
    @POST("v2/LinkSign/Oauth")
    fun requestOauth(): Observable<BaseResponseModel<LinkSignOauth>>

    /**
     * The transaction id goes into the query string as plain text.
     */
    @GET("v2/LinkSign/GetOauthStatus")
    fun getOauthStatus(@Query("transactionId") transactionId: String): Observable<BaseResponseModel<LinkSignOauthStatus>>


    /**
     * Although named get, this call is a POST, and the body model is serialized into the request
     * body.
     */
    @POST("v2/LinkSign/SignData")
    fun getSignData(@Body body: LinkSignSignBody): Observable<BaseResponseModel<LinkSignSignData>>
}
