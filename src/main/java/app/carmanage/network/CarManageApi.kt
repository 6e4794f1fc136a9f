/*
 * Lists the car management HTTP calls under v2/CarManage; a Retrofit instance turns the interface
 * into a service, and each returned Observable runs its request when subscribed. Most list calls
 * share a page, size and searchText query trio, and several add a type filter, returning
 * PagedQueryResponseModel wrappers. Single-object replies come in BaseResponseModel, and the one
 * write returns OperationResult.
 */
package app.carmanage.network

import app.carmanage.model.CarScheduleDay
import app.carmanage.model.CarUserTypeInfo
import app.carmanage.model.CoordinationItem
import com.valdavo.iofficemx.module.carManage.model.CarInfoModel
import com.valdavo.iofficemx.module.carManage.model.CarManageTabModel
import com.valdavo.iofficemx.module.carManage.model.CarMyListModel
import com.valdavo.iofficemx.module.carManage.model.CarUpdateFault
import com.valdavo.iofficemx.module.carManage.model.FaultContent
import com.valdavo.iofficemx.network.model.BaseResponseModel
import com.valdavo.iofficemx.network.model.OperationResult
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import io.reactivex.Observable

/**
 * Retrofit endpoints for car management; every call returns an Observable around the server's response
 * model.
 */
interface CarManageApi {

    /**
     * The five type-filtered list calls (this one, CarInfoWaitToMainPage, ScrapList, PayList and
     * RepairList) take the same four query values and return the same CarMyListModel page,
     * differing only in path.
     */
    @GET("v2/CarManage/CarRecordList")
    fun getCarRecordList(
        @Query("type") type: Int,
        @Query("page") page: Int, @Query("size") size: Int,
        @Query("searchText") searchText: String): Observable<PagedQueryResponseModel<CarMyListModel>>

    @GET("v2/CarManage/CarInfoWaitToMainPage")
    fun getCarInfoWaitToMainPage(
        @Query("type") type: Int,
        @Query("page") page: Int, @Query("size") size: Int,
        @Query("searchText") searchText: String): Observable<PagedQueryResponseModel<CarMyListModel>>

    /**
     * The code goes as a query value, and the reply wraps a single String.
     */
    @GET("v2/CarManage/GetTemplate")
    fun getTemplate(@Query("code") code: String): Observable<BaseResponseModel<String>>

    @GET("v2/CarManage/CarManageTabList")
    fun getCarManageTabList(@Query("type") type:Int): Observable<PagedQueryResponseModel<CarManageTabModel>>
    /**
     * Unlike the neighbouring list calls, this page query takes no type filter and returns
     * CarInfoModel rows.
     */
    @GET("v2/CarManage/CarInfos")
    fun getCarInfos(
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("searchText") searchText: String): Observable<PagedQueryResponseModel<CarInfoModel>>

    @GET("v2/CarManage/ScrapList")
    fun getScrapList(
        @Query("type") type: Int,
        @Query("page") page: Int, @Query("size") size: Int,
        @Query("searchText") searchText: String): Observable<PagedQueryResponseModel<CarMyListModel>>

    @GET("v2/CarManage/PayList")
    fun getPayList(
        @Query("type") type: Int,
        @Query("page") page: Int, @Query("size") size: Int,
        @Query("searchText") searchText: String): Observable<PagedQueryResponseModel<CarMyListModel>>

    @GET("v2/CarManage/FaultContent")
    fun getFaultContent(@Query("id") id: Int): Observable<BaseResponseModel<FaultContent>>

    /**
     * Takes no parameters; the reply is a paged wrapper whose items are plain Ints.
     */
    @GET("v2/CarManage/CarTodo")
    fun getCarTodo(): Observable<PagedQueryResponseModel<Int>>

    @POST("v2/CarManage/UpdateFault")
    fun updateFault(@Body model: CarUpdateFault): Observable<OperationResult>

    /**
     * The begin and end times are sent exactly as given, so the caller decides their format;
     * Retrofit writes the Boolean into the query as true or false.
     */
    @GET("v2/CarManage/GetCarSchedule")
    fun getCarSchedule(
        @Query("beginTime") beginTime: String,
        @Query("endTime") endTime: String,
        @Query("userFor") userFor: Int,
        @Query("isSquadLeader") isSquadLeader: Boolean): Observable<BaseResponseModel<List<CarScheduleDay>>>

    @GET("v2/CarManage/CoordinationList")
    fun getCoordinationList(): Observable<PagedQueryResponseModel<CoordinationItem>>


    /**
     * Fault pages also skip the type filter and return CarUpdateFault items, the same model that
     * updateFault posts.
     */
    @GET("v2/CarManage/GetFaultPage")
    fun getFaultPage(@Query("page") page: Int,
                     @Query("size") size: Int,
                     @Query("searchText") searchText: String): Observable<PagedQueryResponseModel<CarUpdateFault>>

    @GET("v2/CarManage/UserType")
    fun getUserType(): Observable<BaseResponseModel<CarUserTypeInfo>>

    @GET("v2/CarManage/RepairList")
    fun getRepairList(
        @Query("type") type: Int,
        @Query("page") page: Int, @Query("size") size: Int,
        @Query("searchText") searchText: String): Observable<PagedQueryResponseModel<CarMyListModel>>

}
