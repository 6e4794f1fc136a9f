/*
 * Declares the Retrofit endpoints for scheduling under v2/Finalschedule, each returning an RxJava
 * Observable. All but one are GETs whose arguments become query parameters. addAdjustment is a
 * POST that sends its AdjustmentAddModel as the request body, serialized by whichever converter
 * the Retrofit instance was built with. Responses come back in three wrappers: ArrayResponseModel
 * for lists, PagedQueryResponseModel for the adjustment page and OperationResult for the add.
 */
package app.scheduling.network

import com.valdavo.iofficemx.module.scheduling.model.AdjustmentAddModel
import com.valdavo.iofficemx.module.scheduling.model.AdjustmentListModel
import com.valdavo.iofficemx.module.scheduling.model.FinalScheduleGroup
import com.valdavo.iofficemx.module.scheduling.model.SchWorkUnitUserHour
import com.valdavo.iofficemx.module.scheduling.model.SchedulingItemUser
import com.valdavo.iofficemx.module.scheduling.model.SchedulingItemWorkUnit
import com.valdavo.iofficemx.network.model.ArrayResponseModel
import com.valdavo.iofficemx.network.model.OperationResult
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import io.reactivex.Observable

interface SchedulingApi {

    /** 获取班次排班人员列表 */
    @GET("v2/Finalschedule/GetGroupUserList")
    fun getGroupUsers(
        @Query("GroupID") groupId: Int
    ): Observable<ArrayResponseModel<SchedulingItemUser>>

    /** 获取排班领域 */
    @GET("v2/Finalschedule/GetGroupList")
    fun getGroupList(): Observable<ArrayResponseModel<FinalScheduleGroup>>

    /** 新增调班 */
    @POST("v2/Finalschedule/AddUp")
    fun addAdjustment(@Body model: AdjustmentAddModel): Observable<OperationResult>

    /** 获取调班分页列表 */
    @GET("v2/Finalschedule/GetSchWorkTranForUserPage")
    fun getAdjustmentPage(
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("searchText") searchText: String
    ): Observable<PagedQueryResponseModel<AdjustmentListModel>>

    /** 获取日班次列表 */
    @GET("v2/Finalschedule/GetWorkUnitDayForEmp")
    fun getDayWorkUnits(
        @Query("Date") date: String,
        @Query("ToUserID") toUserId: Int,
        @Query("GroupID") groupId: Int
    ): Observable<ArrayResponseModel<SchedulingItemWorkUnit>>

    /** 根据日期与人员获取班段明细 */
    @GET("v2/Finalschedule/GetWorkUnitDetailForUserIDs")
    fun getWorkUnitDetails(
        @Query("userIdsStr") userIdsStr: String,
        @Query("dateF") dateF: String,
        @Query("dateT") dateT: String
    ): Observable<ArrayResponseModel<SchedulingItemWorkUnit>>

    /** 获取周班次列表 */
    @GET("v2/Finalschedule/GetWorkUnitWeek")
    fun getWeekWorkUnits(
        @Query("Date") date: String,
        @Query("GroupID") groupId: Int
    ): Observable<ArrayResponseModel<SchedulingItemWorkUnit>>

    /** 获取周班次总工时 */
    @GET("v2/Finalschedule/GetWorkUnitWeekSumHourList")
    fun getWeekSumHours(
        @Query("Date") date: String,
        @Query("GroupID") groupId: Int
    ): Observable<ArrayResponseModel<SchWorkUnitUserHour>>
}
