/*
 * Wraps each SchedulingApi endpoint in a function that takes a Context and asks ApiClient for a
 * SchedulingApi service. It calls the endpoint and returns the Observable after passing it through
 * BaseApi.addCustomSubscribe. The object holds no state of its own, so calls can be made in any
 * order and each one builds its request anew. Parameter order here does not always match
 * SchedulingApi, so the positional mapping inside each function decides which value lands under
 * which query name.
 */
package app.scheduling.network

import android.content.Context
import api.ApiClient
import app.api.BaseApi
import com.valdavo.iofficemx.module.scheduling.model.AdjustmentAddModel
import com.valdavo.iofficemx.module.scheduling.model.AdjustmentListModel
import com.valdavo.iofficemx.module.scheduling.model.FinalScheduleGroup
import com.valdavo.iofficemx.module.scheduling.model.SchWorkUnitUserHour
import com.valdavo.iofficemx.module.scheduling.model.SchedulingItemUser
import com.valdavo.iofficemx.module.scheduling.model.SchedulingItemWorkUnit
import com.valdavo.iofficemx.network.model.ArrayResponseModel
import com.valdavo.iofficemx.network.model.OperationResult
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel
import io.reactivex.Observable

/**
 * 排班网络请求
 */
object SchedulingRepository : BaseApi() {

    /** 新增调班 */
    fun addAdjustment(
        context: Context,
        model: AdjustmentAddModel
    ): Observable<OperationResult> {
        return BaseApi.addCustomSubscribe(
            ApiClient.createService(context, SchedulingApi::class.java)
                .addAdjustment(model)
        )
    }

    /** 获取排班领域 */
    fun getGroupList(
        context: Context
    ): Observable<ArrayResponseModel<FinalScheduleGroup>> {
        return BaseApi.addCustomSubscribe(
            ApiClient.createService(context, SchedulingApi::class.java)
                .getGroupList()
        )
    }

    /** 获取班次排班人员列表 */
    fun getGroupUsers(
        groupId: Int,
        context: Context
    ): Observable<ArrayResponseModel<SchedulingItemUser>> {
        // Context comes second here, unlike every other function in this object.
        return BaseApi.addCustomSubscribe(
            ApiClient.createService(context, SchedulingApi::class.java)
                .getGroupUsers(groupId)
        )
    }

    /** 获取调班分页列表 */
    fun getAdjustmentPage(
        context: Context,
        page: Int,
        size: Int,
        searchText: String
    ): Observable<PagedQueryResponseModel<AdjustmentListModel>> {
        // page and size are both Int and are forwarded positionally, so swapping them at the call
        // site compiles and silently requests the wrong page.
        return BaseApi.addCustomSubscribe(
            ApiClient.createService(context, SchedulingApi::class.java)
                .getAdjustmentPage(page, size, searchText)
        )
    }

    /** 获取日班次列表 */
    fun getDayWorkUnits(
        context: Context,
        date: String,
        toUserId: Int,
        groupId: Int
    ): Observable<ArrayResponseModel<SchedulingItemWorkUnit>> {
        // toUserId and groupId are both Int, so a caller that swaps them still compiles and sends
        // the user id as GroupID.
        return BaseApi.addCustomSubscribe(
            ApiClient.createService(context, SchedulingApi::class.java)
                .getDayWorkUnits(date, toUserId, groupId)
        )
    }

    /** 根据日期与人员获取班段明细 */
    fun getWorkUnitDetails(
        context: Context,
        userIdsStr: String,
        dateF: String,
        dateT: String
    ): Observable<ArrayResponseModel<SchedulingItemWorkUnit>> {
        // All three arguments are Strings and are forwarded in the same order. The compiler
        // therefore cannot catch a caller that mixes up userIdsStr, dateF and dateT.
        return BaseApi.addCustomSubscribe(
            ApiClient.createService(context, SchedulingApi::class.java)
                .getWorkUnitDetails(userIdsStr, dateF, dateT)
        )
    }

    /** 获取周班次列表 */
    fun getWeekWorkUnits(
        context: Context,
        groupId: Int,
        date: String
    ): Observable<ArrayResponseModel<SchedulingItemWorkUnit>> {
        // This function takes groupId before date, but the service wants date first; because the
        // types differ, a swap inside this call would fail to compile.
        return BaseApi.addCustomSubscribe(
            ApiClient.createService(context, SchedulingApi::class.java)
                .getWeekWorkUnits(date, groupId)
        )
    }

    /** 获取周班次总工时 */
    fun getWeekSumHours(
        context: Context,
        date: String,
        groupId: Int
    ): Observable<ArrayResponseModel<SchWorkUnitUserHour>> {
        // Unlike getWeekWorkUnits, this function takes date before groupId, so the two weekly
        // calls do not share an argument order at the call site.
        return BaseApi.addCustomSubscribe(
            ApiClient.createService(context, SchedulingApi::class.java)
                .getWeekSumHours(date, groupId)
        )
    }
}
