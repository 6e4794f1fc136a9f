/*
 * Declares three Retrofit endpoints under v2/vacation that return RxJava Observables. Two GET
 * calls take no parameters. The POST call sends a VacationDetailBean as the request body, which
 * the configured converter serialises, and returns a VacationDetailBean wrapped in
 * BaseResponseModel.
 */
package vacation

import com.valdavo.iofficemx.module.flow.vacation.bean.VacationDetailBean
import com.valdavo.iofficemx.module.flow.vacation.bean.VacationInfoBean
import com.valdavo.iofficemx.network.model.ArrayResponseModel
import com.valdavo.iofficemx.network.model.BaseResponseModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import io.reactivex.Observable

/**
 * Neither GET endpoint has a user parameter, so they depend on what the configured client sends
 * with each request.
 */
interface VacationApi {
    // 获取当前用户假期列表
    @GET("v2/vacation/GetVacationListByUserID")
    fun fetchVacationListByUserId(): Observable<ArrayResponseModel<VacationInfoBean>>

    // 写请假单
    @POST("v2/vacation/Save")
    fun saveVacation(@Body vacationDetailBean: VacationDetailBean): Observable<BaseResponseModel<VacationDetailBean>>

    // 获取请假数据
    @GET("v2/vacation/GetUserVacationContentList")
    fun fetchUserVacationContentList(): Observable<ArrayResponseModel<VacationDetailBean>>
}
