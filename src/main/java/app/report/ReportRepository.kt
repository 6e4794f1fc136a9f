/*
 * Wraps each ReportApi endpoint in a static companion function. Each function asks ApiClient for a
 * ReportApi service built from the given Context and makes one call on it. It hands the resulting
 * Observable to BaseApi.addCustomSubscribe and returns whatever that yields. No state is kept
 * between calls.
 */
package app.report

import android.content.Context
import api.ApiClient
import app.api.BaseApi
import com.valdavo.iofficemx.module.report.network.model.ReportDetailsModel
import com.valdavo.iofficemx.module.report.network.model.ReportDetailsReqModel
import com.valdavo.iofficemx.module.report.network.model.ReportFlowItem
import com.valdavo.iofficemx.module.report.network.model.ReportListItem
import com.valdavo.iofficemx.module.report.network.model.ReportQueryModel
import com.valdavo.iofficemx.module.report.network.model.ReportSearchItem
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel
import io.reactivex.Observable

/**
 * The class has no instance state; all access goes through the companion functions.
 */
class ReportRepository {
    companion object {
        /**
         * The parameters pass straight through to ReportApi.getFlowList in their declared order.
         */
        fun getFlowList(
            context: Context,
            tabId: Int,
            page: Int,
            size: Int,
            searchText: String,
            type: Int,
        ): Observable<PagedQueryResponseModel<ReportFlowItem>> = ApiClient.createService(context, ReportApi::class.java).let {
            BaseApi.addCustomSubscribe(
                it.getFlowList(tabId, page, size, searchText, type)
            )
        }

        fun getReportDetails(
            context: Context,
            tabId: Int,
            page: Int,
            size: Int,
            model: ReportQueryModel?,
            isSearch: Boolean,
        ): Observable<ReportDetailsModel> = ApiClient.createService(context, ReportApi::class.java).let {
            // Packs the arguments into one ReportDetailsReqModel body: tabId becomes id, model
            // becomes query and may be null, and isSearch is sent as showDefault. For example,
            // tabId 3, page 1, size 20, no model and isSearch true give id=3, page=1, size=20,
            // query=null, showDefault=true.
            BaseApi.addCustomSubscribe(
                it.postReportDetails(
                    ReportDetailsReqModel(
                        id = tabId,
                        page = page,
                        size = size,
                        query = model,
                        showDefault = isSearch,
                    )
                )
            )
        }

        fun getSearchPage(
            context: Context,
            tabId: Int,
        ): Observable<PagedQueryResponseModel<ReportSearchItem>> = ApiClient.createService(context, ReportApi::class.java).let {
            BaseApi.addCustomSubscribe(
                it.getSearchPage(tabId)
            )
        }

        fun getTabPage(
            context: Context,
            modelCode: String,
            page: Int,
            size: Int,
            searchText: String,
        ): Observable<PagedQueryResponseModel<ReportListItem>> = ApiClient.createService(context, ReportApi::class.java).let {
            // The arguments reach ReportApi.getTabPage in the same order they are declared here.
            BaseApi.addCustomSubscribe(
                it.getTabPage(modelCode, page, size, searchText)
            )
        }


    }
}
