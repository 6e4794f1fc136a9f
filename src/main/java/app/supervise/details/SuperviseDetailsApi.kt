/*
 * Sends each supervise detail request to SuperviseRepository and hands the outcome to a pair of
 * lambdas the caller supplies. Every public method passes its arguments to one repository call and
 * subscribes a nested observer, giving it the Context and both lambdas. Each nested observer
 * passes a value from onNext straight to next. It passes an ApiException from onError to error
 * only when that exception is non-null. The class holds no state, so calls may run in any order
 * and each one stands alone.
 */
package app.supervise.details

import android.content.Context
import app.network.AuthAwareObserver
import app.network.ProgressObserver
import app.supervise.SuperviseRepository
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.BaseResponseModel
import com.valdavo.iofficemx.network.model.OperationResult
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel
import com.valdavo.iofficemx.supervise.bean.AddUrgeBean
import com.valdavo.iofficemx.supervise.network.bean.DetailsCancelJsonBean
import com.valdavo.iofficemx.supervise.network.bean.DetailsDelayJsonBean
import com.valdavo.iofficemx.supervise.network.bean.DetailsEndJsonBean
import com.valdavo.iofficemx.supervise.network.bean.DetailsInfoJsonBean
import com.valdavo.iofficemx.supervise.network.bean.DetailsReportAddJsonBean
import com.valdavo.iofficemx.supervise.network.bean.DetailsReportEditJsonBean
import com.valdavo.iofficemx.supervise.network.bean.DetailsUrgeAddJsonBean
import com.valdavo.iofficemx.supervise.network.bean.IndexItemJsonBean

/**
 * Every call builds a fresh observer and nothing is stored, so one instance can serve many
 * requests at the same time.
 */
class SuperviseDetailsApi {

    fun addUrge(
        context: Context, body: AddUrgeBean,
        next: (OperationResult) -> Unit,
        error: (ApiException) -> Unit
    ) {
        // This is the only method whose result is a raw OperationResult rather than a wrapped
        // model, and the only one whose observer derives from ProgressObserver instead of
        // AuthAwareObserver.
        SuperviseRepository.addUrge(context, body).subscribe(AddUrgeCallback(context, next, error))
    }

    fun getReportAdd(
        context: Context, id: Int,
        next: (BaseResponseModel<DetailsReportAddJsonBean>) -> Unit,
        error: (ApiException) -> Unit
    ) {
        // The four single-record getters take only an id and return a BaseResponseModel wrapping
        // one bean. Nothing here checks the id before it reaches the repository.
        SuperviseRepository.getReportAddDetails(context, id).subscribe(ReportAddCallback(context, next, error))
    }

    fun getReportEdit(
        context: Context, id: Int,
        next: (BaseResponseModel<DetailsReportEditJsonBean>) -> Unit,
        error: (ApiException) -> Unit
    ) {
        SuperviseRepository.getReportEditDetails(context, id).subscribe(ReportEditCallback(context, next, error))
    }

    fun getUrgeAdd(
        context: Context, id: Int,
        next: (BaseResponseModel<DetailsUrgeAddJsonBean>) -> Unit,
        error: (ApiException) -> Unit
    ) {
        SuperviseRepository.getUrgeAddDetails(context, id).subscribe(UrgeAddCallback(context, next, error))
    }

    fun getDetailsInfo(
        context: Context, id: Int,
        next: (BaseResponseModel<DetailsInfoJsonBean>) -> Unit,
        error: (ApiException) -> Unit
    ) {
        SuperviseRepository.getInfoDetails(context, id).subscribe(DetailsInfoCallback(context, next, error))
    }

    fun getCancelList(
        context: Context,
        id: Int,
        pageIndex: Int,
        pageSize: Int,
        keyword: String?,
        next: (PagedQueryResponseModel<DetailsCancelJsonBean>) -> Unit,
        error: (ApiException) -> Unit
    ) {
        // pageIndex, pageSize and keyword reach the repository unchanged, here and in getDelayList
        // and getEndList. This method adds no defaults or range checks, so what a null keyword or
        // a zero page means is up to the repository.
        SuperviseRepository.getCancelList(context, id, pageIndex, pageSize, keyword)
            .subscribe(CancelListCallback(context, next, error))
    }

    fun getDelayList(
        context: Context,
        id: Int,
        pageIndex: Int,
        pageSize: Int,
        keyword: String?,
        next: (PagedQueryResponseModel<DetailsDelayJsonBean>) -> Unit,
        error: (ApiException) -> Unit
    ) {
        SuperviseRepository.getDelayList(context, id, pageIndex, pageSize, keyword)
            .subscribe(DelayListCallback(context, next, error))
    }

    fun getEndList(
        context: Context,
        id: Int,
        pageIndex: Int,
        pageSize: Int,
        keyword: String?,
        next: (PagedQueryResponseModel<DetailsEndJsonBean>) -> Unit,
        error: (ApiException) -> Unit
    ) {
        SuperviseRepository.getEndList(context, id, pageIndex, pageSize, keyword)
            .subscribe(EndListCallback(context, next, error))
    }

    fun getIndexItems(
        context: Context,
        id: Int,
        pageSize: Int,
        keyword: String?,
        next: (PagedQueryResponseModel<IndexItemJsonBean>) -> Unit,
        error: (ApiException) -> Unit
    ) {
        // Unlike the cancel, delay and end lists, no pageIndex is passed, so which page comes back
        // is left to the repository.
        SuperviseRepository.getIndexItems(context, id, pageSize, keyword)
            .subscribe(IndexItemQueryCallback(context, next, error))
    }

    /**
     * Same signature and result type as getIndexItems, but it calls searchIndexItems and
     * subscribes a separate callback class.
     */
    fun getIndexItemsAlt(
        context: Context,
        id: Int,
        pageSize: Int,
        keyword: String?,
        next: (PagedQueryResponseModel<IndexItemJsonBean>) -> Unit,
        error: (ApiException) -> Unit
    ) {
        // IndexItemAltQueryCallback matches IndexItemQueryCallback line for line, so both methods
        // fire the caller's lambdas in the same way.
        SuperviseRepository.searchIndexItems(context, id, pageSize, keyword)
            .subscribe(IndexItemAltQueryCallback(context, next, error))
    }

    /**
     * Passes results to next and errors to error.
     */
    class AddUrgeCallback(
        context: Context,
        val next: (OperationResult) -> Unit,
        val error: (ApiException) -> Unit
    ) : ProgressObserver<OperationResult>(context) {

        override fun onNext(t: OperationResult) {
            next.invoke(t)
        }

        /**
         * super.onError runs first, so the base ProgressObserver handles the failure before the
         * caller's lambda sees it. Removing this call would drop that base handling for add-urge
         * requests.
         */
        override fun onError(e: ApiException?) {
            super.onError(e)
            // A null exception still reaches the base class but never reaches error, so in that
            // case the caller gets neither callback.
            if (e != null) {
                error.invoke(e)
            }
        }

    }

    /**
     * Pass-through observer over AuthAwareObserver for the report-add details response.
     */
    class ReportAddCallback(
        context: Context,
        val next: (BaseResponseModel<DetailsReportAddJsonBean>) -> Unit,
        val error: (ApiException) -> Unit
    ) : AuthAwareObserver<BaseResponseModel<DetailsReportAddJsonBean>>(context) {

        override fun onNext(t: BaseResponseModel<DetailsReportAddJsonBean>) {
            next.invoke(t)
        }

        /**
         * super.onError is not called, so the base AuthAwareObserver's own onError does not run
         * for this request. Only the caller's lambda reacts, and a null exception reaches no one.
         */
        override fun onError(e: ApiException?) {
            if (e != null) {
                error.invoke(e)
            }
        }

    }

    /**
     * Observer for the report-edit details, and the only AuthAwareObserver subclass here that
     * calls the base onError.
     */
    class ReportEditCallback(
        context: Context,
        val next: (BaseResponseModel<DetailsReportEditJsonBean>) -> Unit,
        val error: (ApiException) -> Unit
    ) : AuthAwareObserver<BaseResponseModel<DetailsReportEditJsonBean>>(context) {

        override fun onNext(t: BaseResponseModel<DetailsReportEditJsonBean>) {
            next.invoke(t)
        }

        /**
         * Calling super.onError before error lets the base class handle the failure first, unlike
         * the report-add, urge-add, info and list observers, which skip it. Keep this order if
         * base handling must come before the caller's.
         */
        override fun onError(e: ApiException?) {
            super.onError(e)
            if (e != null) {
                error.invoke(e)
            }
        }

    }

    /**
     * Pass-through for the urge-add details. Like ReportAddCallback, it overrides onError without
     * calling super.
     */
    class UrgeAddCallback(
        context: Context,
        val next: (BaseResponseModel<DetailsUrgeAddJsonBean>) -> Unit,
        val error: (ApiException) -> Unit
    ) : AuthAwareObserver<BaseResponseModel<DetailsUrgeAddJsonBean>>(context) {

        override fun onNext(t: BaseResponseModel<DetailsUrgeAddJsonBean>) {
            next.invoke(t)
        }

        override fun onError(e: ApiException?) {
            if (e != null) {
                error.invoke(e)
            }
        }

    }

    /**
     * Pass-through for the info details. Errors go only to the caller's lambda, and only when
     * non-null.
     */
    class DetailsInfoCallback(
        context: Context,
        val next: (BaseResponseModel<DetailsInfoJsonBean>) -> Unit,
        val error: (ApiException) -> Unit
    ) : AuthAwareObserver<BaseResponseModel<DetailsInfoJsonBean>>(context) {

        override fun onNext(t: BaseResponseModel<DetailsInfoJsonBean>) {
            next.invoke(t)
        }

        override fun onError(e: ApiException?) {
            if (e != null) {
                error.invoke(e)
            }
        }

    }

    /**
     * Pass-through for one page of cancel records. The paged model reaches next untouched, with no
     * filtering or merging of pages.
     */
    class CancelListCallback(
        context: Context,
        val next: (PagedQueryResponseModel<DetailsCancelJsonBean>) -> Unit,
        val error: (ApiException) -> Unit
    ) : AuthAwareObserver<PagedQueryResponseModel<DetailsCancelJsonBean>>(context) {

        override fun onNext(t: PagedQueryResponseModel<DetailsCancelJsonBean>) {
            next.invoke(t)
        }

        override fun onError(e: ApiException?) {
            if (e != null) {
                error.invoke(e)
            }
        }

    }

    /**
     * Same forwarding as CancelListCallback, for delay records.
     */
    class DelayListCallback(
        context: Context,
        val next: (PagedQueryResponseModel<DetailsDelayJsonBean>) -> Unit,
        val error: (ApiException) -> Unit
    ) : AuthAwareObserver<PagedQueryResponseModel<DetailsDelayJsonBean>>(context) {

        override fun onNext(t: PagedQueryResponseModel<DetailsDelayJsonBean>) {
            next.invoke(t)
        }

        override fun onError(e: ApiException?) {
            if (e != null) {
                error.invoke(e)
            }
        }

    }

    /**
     * Same forwarding as CancelListCallback, for end records.
     */
    class EndListCallback(
        context: Context,
        val next: (PagedQueryResponseModel<DetailsEndJsonBean>) -> Unit,
        val error: (ApiException) -> Unit
    ) : AuthAwareObserver<PagedQueryResponseModel<DetailsEndJsonBean>>(context) {

        override fun onNext(t: PagedQueryResponseModel<DetailsEndJsonBean>) {
            next.invoke(t)
        }

        override fun onError(e: ApiException?) {
            if (e != null) {
                error.invoke(e)
            }
        }

    }

    /**
     * Passes index-item pages from getIndexItems to next. Base onError is skipped, as in the other
     * list observers.
     */
    class IndexItemQueryCallback(
        context: Context,
        val next: (PagedQueryResponseModel<IndexItemJsonBean>) -> Unit,
        val error: (ApiException) -> Unit
    ) : AuthAwareObserver<PagedQueryResponseModel<IndexItemJsonBean>>(context) {

        override fun onNext(t: PagedQueryResponseModel<IndexItemJsonBean>) {
            next.invoke(t)
        }

        override fun onError(e: ApiException?) {
            if (e != null) {
                error.invoke(e)
            }
        }

    }

    /**
     * Behaves exactly like IndexItemQueryCallback. Because it is a separate class, a change to
     * either one leaves the other method's handling as it was.
     */
    class IndexItemAltQueryCallback(
        context: Context,
        val next: (PagedQueryResponseModel<IndexItemJsonBean>) -> Unit,
        val error: (ApiException) -> Unit
    ) : AuthAwareObserver<PagedQueryResponseModel<IndexItemJsonBean>>(context) {

        override fun onNext(t: PagedQueryResponseModel<IndexItemJsonBean>) {
            next.invoke(t)
        }

        /**
         * For a null exception neither next nor error fires, so a caller waiting on one of them
         * gets no signal.
         */
        override fun onError(e: ApiException?) {
            if (e != null) {
                error.invoke(e)
            }
        }

    }

}
