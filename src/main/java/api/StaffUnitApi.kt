/*
 * Staff-unit endpoints for one day's duty list and for reading, saving and listing duty content.
 * The response shapes differ: the duty list is a bare list, single content and the save result are
 * wrapped in BaseResponseModel, and the content list comes in an ArrayResponseModel.
 * SaveStaffUnitContent is both what content returns and what save sends, so a fetched record has
 * the shape that saveContent posts back. The companion wrappers keep no state between calls.
 */
package api

import android.content.Context
import app.api.BaseApi
import com.valdavo.iofficemx.module.staffunit.model.SaveStaffUnitContent
import com.valdavo.iofficemx.module.staffunit.model.StaffUnitUserDetailModel
import com.valdavo.iofficemx.network.model.ArrayResponseModel
import com.valdavo.iofficemx.network.model.BaseResponseModel
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Duty rota and duty records. The companion builds the service for the given context and routes
 * each call through BaseApi.addCustomSubscribe.
 */
interface StaffUnitApi {

    @GET("v2/StaffUnit/GetDutyList")
    fun dutyList(@Query("date") date: String): Observable<List<StaffUnitUserDetailModel>>

    /**
     * id is a non-null Int and is always sent as the id query parameter.
     */
    @GET("v2/StaffUnit/GetContent")
    fun content(@Query("id") id: Int): Observable<BaseResponseModel<SaveStaffUnitContent>>

    /**
     * The model is serialised into the POST body; the reply carries a Boolean inside
     * BaseResponseModel.
     */
    @POST("v2/StaffUnit/SaveContent")
    fun save(@Body model: SaveStaffUnitContent): Observable<BaseResponseModel<Boolean>>

    /**
     * Same date parameter as dutyList, but returns content records rather than duty users.
     */
    @GET("v2/StaffUnit/GetContentList")
    fun contentList(@Query("date") date: String): Observable<ArrayResponseModel<SaveStaffUnitContent>>

    companion object {
        // Builds the service anew for each wrapper call from the passed context.
        private fun service(context: Context) = ApiClient.createService(context, StaffUnitApi::class.java)

        fun getDutyList(context: Context, date: String) = BaseApi.addCustomSubscribe(service(context).dutyList(date))

        fun fetchContent(context: Context, id: Int) = BaseApi.addCustomSubscribe(service(context).content(id))

        fun saveContent(context: Context, model: SaveStaffUnitContent) = BaseApi.addCustomSubscribe(service(context).save(model))

        fun fetchList(context: Context, date: String) = BaseApi.addCustomSubscribe(service(context).contentList(date))
    }
}
