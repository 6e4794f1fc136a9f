/*
 * Static helpers for the supervise network calls, built on BaseApi. Each one creates a
 * SuperviseApi service through ApiClient with the given context and passes the call to
 * `addCustomSubscribe`, returning the resulting Observable. A nullable keyword is sent as an empty
 * string through `orEmpty`, so null and "" make the same request. Reads return BaseResponseModel
 * or PagedQueryResponseModel wrappers, and the add and save calls return OperationResult.
 */
package app.supervise

import android.content.Context
import api.ApiClient
import app.api.BaseApi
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
import io.reactivex.Observable

class SuperviseRepository : BaseApi() {
    companion object {
        /**
         * Lists items through `getListByMe`, with the same parameters as searchIndexItems, which
         * uses `getListByHandler` instead.
         */
        fun getIndexItems(context: Context, category: Int, status: Int, keyword: String?): Observable<PagedQueryResponseModel<IndexItemJsonBean>> {
            return addCustomSubscribe(
                    ApiClient.createService(context, SuperviseApi::class.java).getListByMe(category, status, keyword.orEmpty()))
        }

        /**
         * Despite its name this is not a keyword-only search: it calls the handler list endpoint
         * with the same category, status and keyword.
         */
        fun searchIndexItems(context: Context, category: Int, status: Int, keyword: String?): Observable<PagedQueryResponseModel<IndexItemJsonBean>> {
            return addCustomSubscribe(
                    ApiClient.createService(context, SuperviseApi::class.java).getListByHandler(category, status, keyword.orEmpty()))
        }

        fun getInfoDetails(context: Context, id: Int): Observable<BaseResponseModel<DetailsInfoJsonBean>> {
            return addCustomSubscribe(
                    ApiClient.createService(context, SuperviseApi::class.java).getDetailsByInfo(id))
        }

        /**
         * Paged: `mPageCount` and `pageIndex` are passed on unchanged in that order after the id,
         * and a null keyword is sent as "".
         */
        fun getUrgeList(context: Context, id: Int, mPageCount: Int, pageIndex: Int, keyword: String?): Observable<PagedQueryResponseModel<DetailsUrgeJsonBean>> {
            return addCustomSubscribe(
                    ApiClient.createService(context, SuperviseApi::class.java).getDetailsByUrge(id, mPageCount, pageIndex, keyword.orEmpty()))
        }

        fun getUrgeAddDetails(context: Context, id: Int): Observable<BaseResponseModel<DetailsUrgeAddJsonBean>> {
            return addCustomSubscribe(
                    ApiClient.createService(context, SuperviseApi::class.java).getDetailsByUrgeAdd(id))
        }

        fun getReportList(context: Context, id: Int, mPageCount: Int, pageIndex: Int, keyword: String?): Observable<PagedQueryResponseModel<DetailsReportJsonBean>> {
            return addCustomSubscribe(
                    ApiClient.createService(context, SuperviseApi::class.java).getDetailsByReport(id, mPageCount, pageIndex, keyword.orEmpty()))
        }

        fun getReportAddDetails(context: Context, id: Int): Observable<BaseResponseModel<DetailsReportAddJsonBean>> {
            return addCustomSubscribe(
                    ApiClient.createService(context, SuperviseApi::class.java).getDetailsByReportAdd(id))
        }

        fun getReportEditDetails(context: Context, id: Int): Observable<BaseResponseModel<DetailsReportEditJsonBean>> {
            return addCustomSubscribe(
                    ApiClient.createService(context, SuperviseApi::class.java).getDetailsByReportEdit(id))
        }

        /**
         * Queries the urge can-add endpoint, while getCanAddDetails queries the report one; both
         * return DetailsCanAddJsonBean.
         */
        fun getCanAddStatus(context: Context, id: Int): Observable<BaseResponseModel<DetailsCanAddJsonBean>> {
            return addCustomSubscribe(
                    ApiClient.createService(context, SuperviseApi::class.java).getDetailsByUrgeCanAdd(id))
        }

        /**
         * The report-side can-add check, paired with getCanAddStatus.
         */
        fun getCanAddDetails(context: Context, id: Int): Observable<BaseResponseModel<DetailsCanAddJsonBean>> {
            return addCustomSubscribe(
                    ApiClient.createService(context, SuperviseApi::class.java).getDetailsByReportCanAdd(id))
        }

        /**
         * Same paging contract as getUrgeList, applied to the cancel records of item `id`.
         */
        fun getCancelList(context: Context, id: Int, mPageCount: Int, pageIndex: Int, keyword: String?): Observable<PagedQueryResponseModel<DetailsCancelJsonBean>> {
            return addCustomSubscribe(
                    ApiClient.createService(context, SuperviseApi::class.java).getDetailsByCancel(id, mPageCount, pageIndex, keyword.orEmpty()))
        }

        fun getDelayList(context: Context, id: Int, mPageCount: Int, pageIndex: Int, keyword: String?): Observable<PagedQueryResponseModel<DetailsDelayJsonBean>> {
            return addCustomSubscribe(
                    ApiClient.createService(context, SuperviseApi::class.java).getDetailsByDelay(id, mPageCount, pageIndex, keyword.orEmpty()))
        }

        fun getEndList(context: Context, id: Int, mPageCount: Int, pageIndex: Int, keyword: String?): Observable<PagedQueryResponseModel<DetailsEndJsonBean>> {
            return addCustomSubscribe(
                    ApiClient.createService(context, SuperviseApi::class.java).getDetailsByEnd(id, mPageCount, pageIndex, keyword.orEmpty()))
        }

        /**
         * Sends the bean as given with no checks here, so the caller must fill in the required
         * fields.
         */
        fun addUrge(context: Context, bean: AddUrgeBean): Observable<OperationResult> {
            return addCustomSubscribe(
                    ApiClient.createService(context, SuperviseApi::class.java).addDetailsByUrge(bean))
        }

        fun addReport(context: Context, bean: ReportAddBean): Observable<OperationResult> {
            return addCustomSubscribe(
                    ApiClient.createService(context, SuperviseApi::class.java).addDetailsByReport(bean))
        }

        /**
         * Goes through `saveDetailsByReport`, not the add endpoint used by addReport, and takes a
         * ReportSaveBean.
         */
        fun saveReport(context: Context, bean: ReportSaveBean): Observable<OperationResult> {
            return addCustomSubscribe(
                    ApiClient.createService(context, SuperviseApi::class.java).saveDetailsByReport(bean))
        }
    }
}
