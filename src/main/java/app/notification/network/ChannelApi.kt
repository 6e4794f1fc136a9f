/*
 * Static wrapper over ChannelService. Each companion function creates a fresh service from the
 * given context, makes one service call with its arguments passed through as they are, and returns
 * that Observable after BaseApi.addCustomSubscribe. No service or result is kept between calls.
 * Several parameter names here differ from the query keys, because the keys are set by the
 * annotations in ChannelService.
 */
package app.notification.network

import android.content.Context
import api.ApiClient
import app.api.BaseApi
import app.notice.model.Notice
import com.valdavo.iofficemx.module.portal.bean.DeptAvgStat
import com.valdavo.iofficemx.module.portal.bean.DeptTimeStat
import com.valdavo.iofficemx.module.portal.bean.DistributionSubmitBean
import com.valdavo.iofficemx.module.portal.bean.PPTimeTopStat
import com.valdavo.iofficemx.module.portal.bean.ReportStat
import com.valdavo.iofficemx.module.portal.bean.TaskInfoStat
import com.valdavo.iofficemx.module.portal.bean.TaskStat
import com.valdavo.iofficemx.module.portal.network.model.ChannelColumn
import com.valdavo.iofficemx.module.portal.network.model.ChannelColumnInfo
import com.valdavo.iofficemx.module.portal.network.model.ChannelMenuBean
import com.valdavo.iofficemx.module.portal.network.model.Portlet
import com.valdavo.iofficemx.module.portal.network.model.Record
import com.valdavo.iofficemx.module.portal.network.model.article.HasRightOfSort
import com.valdavo.iofficemx.module.portal.network.model.article.PortalReleaseJsonBean
import com.valdavo.iofficemx.module.portal.network.model.article.SubmitBody
import com.valdavo.iofficemx.module.portal.network.model.article.SubmitResponse
import com.valdavo.iofficemx.module.portal.network.model.article.TabJsonBean
import com.valdavo.iofficemx.network.model.ArrayResponseModel
import com.valdavo.iofficemx.network.model.BaseResponseModel
import com.valdavo.iofficemx.network.model.OperationResult
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel
import io.reactivex.Observable

/**
 * Portal requests, each through a new ChannelService, delivered on the main thread.
 */
class ChannelApi {
    companion object {
        /**
         * Builds a new Retrofit service on every call; the context is used only by
         * ApiClient.createService.
         */
        private fun service(context: Context) = ApiClient.createService(context, ChannelService::class.java)

        /**
         * Overloaded with the paged version below. A single Boolean argument selects this one,
         * which hits GetChannelColumns.
         */
        fun getChannelColumns(context: Context, isAll: Boolean): Observable<BaseResponseModel<List<ChannelColumn>>> =
            BaseApi.addCustomSubscribe(service(context).getChannelColumns(isAll))

        /**
         * Same name but a different endpoint: this overload calls getColumnPage and sends page as
         * pageIndex. queryParam may be null, in which case Retrofit leaves that query parameter
         * out of the URL.
         */
        fun getChannelColumns(context: Context, id: Int, page: Int, pageSize: Int, queryParam: String?):
                Observable<BaseResponseModel<PagedQueryResponseModel<ChannelColumnInfo>>> =
            BaseApi.addCustomSubscribe(service(context).getColumnPage(id, page, pageSize, queryParam))

        /**
         * Goes to the ReadChannel path. The data type is Any, so callers get no typed fields.
         */
        fun requestChannel(context: Context, id: Int): Observable<BaseResponseModel<Any>> =
            BaseApi.addCustomSubscribe(service(context).requestChannel(id))

        fun getChannelMenus(context: Context, channelId: Int, columnId: Int): Observable<ArrayResponseModel<ChannelMenuBean>> =
            BaseApi.addCustomSubscribe(service(context).getChannelMenus(channelId, columnId))

        fun getPortlets(context: Context, id: Int): Observable<BaseResponseModel<List<Portlet>>> =
            BaseApi.addCustomSubscribe(service(context).getPortlets(id))

        /**
         * id is sent under the query key portletId.
         */
        fun loadRights(context: Context, id: Int): Observable<BaseResponseModel<HasRightOfSort>> =
            BaseApi.addCustomSubscribe(service(context).loadRights(id))

        /**
         * Uses start and limit instead of a page index and size; both are sent under those names.
         */
        fun loadPortletPage(context: Context, id: Int, start: Int, limit: Int, queryParam: String?):
                Observable<BaseResponseModel<PagedQueryResponseModel<ChannelColumnInfo>>> =
            BaseApi.addCustomSubscribe(service(context).loadPortletPage(id, start, limit, queryParam))

        /**
         * keyword is a non-null String, so it is always present in the query.
         */
        fun searchInfo(context: Context, categoryId: Int, page: Int, pageSize: Int, keyword: String):
                Observable<BaseResponseModel<PagedQueryResponseModel<ChannelColumnInfo>>> =
            BaseApi.addCustomSubscribe(service(context).searchInfo(categoryId, page, pageSize, keyword))

        fun queryRecords(context: Context, id: Int, page: Int, pageSize: Int): Observable<BaseResponseModel<PagedQueryResponseModel<Record>>> =
            BaseApi.addCustomSubscribe(service(context).queryRecords(id, page, pageSize))

        fun getTabs(context: Context, type: Int): Observable<BaseResponseModel<List<TabJsonBean>>> =
            BaseApi.addCustomSubscribe(service(context).getTabs(type))

        fun getRelease(context: Context, objectId: String, page: Int, pageSize: Int): Observable<BaseResponseModel<PortalReleaseJsonBean>> =
            BaseApi.addCustomSubscribe(service(context).getRelease(objectId, page, pageSize))

        /**
         * Returns OperationResult itself, not a BaseResponseModel wrapper.
         */
        fun submitDistribution(context: Context, body: DistributionSubmitBean): Observable<OperationResult> =
            BaseApi.addCustomSubscribe(service(context).submitDistribution(body))

        /**
         * submitArticle and submitArticleDraft take the same SubmitBody and return the same type;
         * the function called decides which endpoint is hit.
         */
        fun submitArticle(context: Context, body: SubmitBody): Observable<BaseResponseModel<SubmitResponse>> =
            BaseApi.addCustomSubscribe(service(context).submitArticle(body))

        fun submitArticleDraft(context: Context, body: SubmitBody): Observable<BaseResponseModel<SubmitResponse>> =
            BaseApi.addCustomSubscribe(service(context).submitArticleDraft(body))

        /**
         * Notice comes back unwrapped.
         */
        fun getNotice(context: Context, id: Int): Observable<Notice> =
            BaseApi.addCustomSubscribe(service(context).getNotice(id))

        /**
         * Dates are plain strings passed straight through; no format is parsed or checked here.
         */
        fun getTaskStat(context: Context, startDate: String, endDate: String): Observable<BaseResponseModel<TaskStat>> =
            BaseApi.addCustomSubscribe(service(context).getTaskStat(startDate, endDate))

        fun getReportStat(context: Context): Observable<BaseResponseModel<ReportStat>> =
            BaseApi.addCustomSubscribe(service(context).getReportStat())

        fun getDeptAvgStats(context: Context, startDate: String, endDate: String): Observable<ArrayResponseModel<DeptAvgStat>> =
            BaseApi.addCustomSubscribe(service(context).getDeptAvgStats(startDate, endDate))

        fun getPPTimeTopStats(context: Context): Observable<ArrayResponseModel<PPTimeTopStat>> =
            BaseApi.addCustomSubscribe(service(context).getPPTimeTopStats())

        fun getDeptTimeStats(context: Context, type: Int): Observable<ArrayResponseModel<DeptTimeStat>> =
            BaseApi.addCustomSubscribe(service(context).getDeptTimeStats(type))

        /**
         * Unlike the others, this name differs from its service method, queryGetDayCount, and the
         * GetDayCount path. depId and depName are both required strings.
         */
        fun queryGetDayCountAsync(context: Context, type: Int, depId: String, depName: String): Observable<ArrayResponseModel<TaskInfoStat>> =
            BaseApi.addCustomSubscribe(service(context).queryGetDayCount(type, depId, depName))
    }
}
