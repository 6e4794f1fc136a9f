/*
 * Describes the calls the client makes against the v2/Index endpoints; a Retrofit instance turns
 * the interface into a working service, and each method issues its HTTP request once the returned
 * Observable is subscribed.
 */
package api.portal

import com.valdavo.iofficemx.module.login.network.model.AppItemSettingModel
import com.valdavo.iofficemx.module.login.network.model.UpcomingRespModel
import com.valdavo.iofficemx.module.login.network.model.WorkIndex
import com.valdavo.iofficemx.module.login.network.model.WorkModuleModel
import com.valdavo.iofficemx.network.model.ArrayResponseModel
import com.valdavo.iofficemx.network.model.BaseResponseModel
import com.valdavo.iofficemx.network.model.OperationResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import io.reactivex.Observable

/**
 * Retrofit endpoints; each returns an Observable around the response, with paths relative to the client's
 * base URL.
 */
interface IndexApi {

    @GET("v2/Index/SettingAppList")
    fun getSettingAppList(): Observable<ArrayResponseModel<WorkModuleModel>>

    /**
     * The id travels as a query parameter, so id 7 requests v2/Index/WebAppUrl?id=7, and the reply
     * carries the address as a plain String.
     */
    @GET("v2/Index/WebAppUrl")
    fun getWebAppUrl(@Query("id") id: Int): Observable<BaseResponseModel<String>>

    @GET("v2/Index/WorkIndex")
    fun getWorkIndex(): Observable<BaseResponseModel<WorkIndex>>

    /**
     * Sends the settings model as the request body and gets back only an OperationResult, not the
     * updated list.
     */
    @POST("v2/Index/SetAppItemSortAndDisplay")
    fun setAppItemSortAndDisplay(@Body model: AppItemSettingModel): Observable<OperationResult>

    @GET("v2/Index/UpcomingIndex")
    fun getUpcomingIndex(): Observable<UpcomingRespModel>

    /**
     * An authenticated call that lets an expired token be refreshed.
     */
    @GET("v2/Index/CheckDeviceStatus")
    fun checkDeviceStatus(): Observable<OperationResult>
}
