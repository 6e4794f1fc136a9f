/*
 * Declares the duty endpoints in DutyApi and two kinds of wrappers that build the service for a
 * context and pass its Observable through BaseApi.addCustomSubscribe. The companion covers the
 * duty page and the template id, while the statistics call is reached only through
 * DutyStatisticsRepository.load. All parameters are non-null, so each value is always part of the
 * query.
 */
package api

import android.content.Context
import app.api.BaseApi
import com.valdavo.iofficemx.module.staffunit.model.DutyAddUpModel
import com.valdavo.iofficemx.module.staffunit.model.StaffUnitUserDetailModel
import com.valdavo.iofficemx.network.model.BaseResponseModel
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The user's own duties, the flow template for a shift or day-off change, and duty statistics.
 */
interface DutyApi {

    /**
     * The Kotlin parameters run month, size, page and each maps to its own query name, so the
     * order on the wire does not matter.
     */
    @GET("v2/StaffUnit/MyDutyList")
    fun dutyPage(@Query("month") month: String, @Query("size") size: Int, @Query("page") page: Int): Observable<PagedQueryResponseModel<StaffUnitUserDetailModel>>

    /**
     * The template id comes back as a String inside BaseResponseModel, not as a bare value.
     */
    @GET("v2/StaffUnit/GetTemplateId")
    fun templateId(@Query("baseKey") baseKey: String, @Query("date") date: String): Observable<BaseResponseModel<String>>

    @GET("v2/StaffUnit/Statistics")
    fun statistics(@Query("type") type: String): Observable<List<DutyAddUpModel>>

    companion object {
        fun queryDutyPage(context: Context, month: String, size: Int, page: Int) =
            BaseApi.addCustomSubscribe(ApiClient.createService(context, DutyApi::class.java).dutyPage(month, size, page))

        fun getTemplateId(context: Context, baseKey: String, date: String) =
            BaseApi.addCustomSubscribe(ApiClient.createService(context, DutyApi::class.java).templateId(baseKey, date))
    }
}

/**
 * Duty counts per team for this week ("weekend") or this month ("month").
 */
object DutyStatisticsRepository {
    /**
     * type is passed through unchanged, for example "month" gives that month's per-team counts.
     */
    fun load(context: Context, type: String) =
        BaseApi.addCustomSubscribe(ApiClient.createService(context, DutyApi::class.java).statistics(type))
}
