package app.supervise

import com.valdavo.iofficemx.network.model.BaseResponseModel
import com.valdavo.iofficemx.network.model.OperationResult
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel
import com.valdavo.iofficemx.supervise.bean.AddUrgeBean
import com.valdavo.iofficemx.supervise.bean.ReportAddBean
import com.valdavo.iofficemx.supervise.bean.ReportSaveBean
import com.valdavo.iofficemx.supervise.network.bean.DetailsCanAddJsonBean
import com.valdavo.iofficemx.supervise.network.bean.DetailsCancelJsonBean
import com.valdavo.iofficemx.supervise.network.bean.DetailsDelayJsonBean
import com.valdavo.iofficemx.supervise.network.bean.DetailsEndJsonBean
import com.valdavo.iofficemx.supervise.network.bean.DetailsInfoJsonBean
import com.valdavo.iofficemx.supervise.network.bean.DetailsReportAddJsonBean
import com.valdavo.iofficemx.supervise.network.bean.DetailsReportEditJsonBean
import com.valdavo.iofficemx.supervise.network.bean.DetailsReportJsonBean
import com.valdavo.iofficemx.supervise.network.bean.DetailsUrgeAddJsonBean
import com.valdavo.iofficemx.supervise.network.bean.DetailsUrgeJsonBean
import com.valdavo.iofficemx.supervise.network.bean.IndexItemJsonBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import io.reactivex.Observable

/**
 * Every call returns Observable wrapping its response model. Paths have no leading slash, so Retrofit
 * resolves them relative to the base URL's path. List calls take size, then page, then searchText
 * as query parameters. searchText is a non-null String, so an empty search is still sent as
 * searchText= rather than left out. The meaning of "id" differs by call. The urge calls and
 * GetDetailsByInfo take a 督办ID. The report calls take a 反馈ID. Both CanAdd calls decode into the
 * same DetailsCanAddJsonBean. Paged calls decode into PagedQueryResponseModel, and single-item
 * calls into BaseResponseModel. The three POST calls send their bean as the JSON body and expect
 * OperationResult.
 */
interface SuperviseApi {


    /**
     * 查看我发起的督办列表(分页)
     */
    @GET("v2/Supervise/GetListByMe")
    fun getListByMe(
        @Query("size") size: Int,//条数
        @Query("page") page: Int,//页码
        @Query("searchText") searchText: String//搜索
    ): Observable<PagedQueryResponseModel<IndexItemJsonBean>>;

    /**
     * 查看我处理的督办列表
     */
    @GET("v2/Supervise/GetListByHandler")
    fun getListByHandler(
        @Query("size") size: Int,//条数
        @Query("page") page: Int,//页码
        @Query("searchText") searchText: String//搜索
    ): Observable<PagedQueryResponseModel<IndexItemJsonBean>>;


    /**
     * 获取督办办理情况信息
     */
    @GET("v2/Supervise/GetDetailsByInfo")
    fun getDetailsByInfo(
        @Query("id") id: Int//督办ID
    ): Observable<BaseResponseModel<DetailsInfoJsonBean>>;

    /**
     * 获取督办办理情况信息-办结
     */
    @GET("v2/Supervise/GetDetailsByEnd")
    fun getDetailsByEnd(
        @Query("id") id: Int,//督办ID
        @Query("size") size: Int,//条数
        @Query("page") page: Int,//页码
        @Query("searchText") searchText: String//搜索
    ): Observable<PagedQueryResponseModel<DetailsEndJsonBean>>;

    /**
     * 获取督办办理情况信息-延期
     */
    @GET("v2/Supervise/GetDetailsByDelay")
    fun getDetailsByDelay(
        @Query("id") id: Int,//督办ID
        @Query("size") size: Int,//条数
        @Query("page") page: Int,//页码
        @Query("searchText") searchText: String//搜索
    ): Observable<PagedQueryResponseModel<DetailsDelayJsonBean>>;

    /**
     * 获取督办办理情况信息-撤销
     */
    @GET("v2/Supervise/GetDetailsByCancel")
    fun getDetailsByCancel(
        @Query("id") id: Int,//督办ID
        @Query("size") size: Int,//条数
        @Query("page") page: Int,//页码
        @Query("searchText") searchText: String//搜索
    ): Observable<PagedQueryResponseModel<DetailsCancelJsonBean>>;


    /**
     * 获取督办办理情况信息-督办
     */
    @GET("v2/Supervise/GetDetailsByUrge")
    fun getDetailsByUrge(
        @Query("id") id: Int,//督办ID
        @Query("size") size: Int,//条数
        @Query("page") page: Int,//页码
        @Query("searchText") searchText: String//搜索
    ): Observable<PagedQueryResponseModel<DetailsUrgeJsonBean>>;

    /**
     * 获取督办办理情况信息-督办判定参数
     */
    @GET("v2/Supervise/GetDetailsByUrgeCanAdd")
    fun getDetailsByUrgeCanAdd(
        @Query("id") id: Int//督办ID
    ): Observable<BaseResponseModel<DetailsCanAddJsonBean>>;


    /**
     * 获取督办办理情况信息-督办
     */
    @GET("v2/Supervise/GetDetailsByUrgeAdd")
    fun getDetailsByUrgeAdd(
        @Query("id") id: Int//督办ID
    ): Observable<BaseResponseModel<DetailsUrgeAddJsonBean>>;

    /**
     * 获取督办办理情况信息-查看反馈详情(主办)
     */
    @GET("v2/Supervise/GetDetailsByReport")
    fun getDetailsByReport(
        @Query("id") id: Int,//反馈ID
        @Query("size") size: Int,//条数
        @Query("page") page: Int,//页码
        @Query("searchText") searchText: String//搜索
    ): Observable<PagedQueryResponseModel<DetailsReportJsonBean>>;

    /**
     * 获取督办办理情况信息-填写反馈(主办)
     */
    @GET("v2/Supervise/GetDetailsByReportAdd")
    fun getDetailsByReportAdd(
        @Query("id") id: Int//反馈ID
    ): Observable<BaseResponseModel<DetailsReportAddJsonBean>>;

    /**
     * 获取督办办理情况信息-修改反馈(主办)
     */
    @GET("v2/Supervise/GetDetailsByReportEdit")
    fun getDetailsByReportEdit(
        @Query("id") id: Int//反馈ID
    ): Observable<BaseResponseModel<DetailsReportEditJsonBean>>;

    /**
     * 获取督办办理情况信息-上报判定参数(主办)
     */
    @GET("v2/Supervise/GetDetailsByReportCanAdd")
    fun getDetailsByReportCanAdd(
        @Query("id") id: Int//反馈ID
    ): Observable<BaseResponseModel<DetailsCanAddJsonBean>>;

    /**
     * 新增反馈(主办)
     */
    @POST("v2/Supervise/AddDetailsByReport")
    fun addDetailsByReport(
        @Body bean: ReportAddBean
    ): Observable<OperationResult>;

    /**
     * 反馈保存(主办)
     */
    @POST("v2/Supervise/SaveDetailsByReport")
    fun saveDetailsByReport(
        @Body bean: ReportSaveBean
    ): Observable<OperationResult>;

    /**
     * 督办(主办)
     */
    @POST("v2/Supervise/AddDetailsByUrge")
    fun addDetailsByUrge(
        @Body bean: AddUrgeBean
    ): Observable<OperationResult>;
}
