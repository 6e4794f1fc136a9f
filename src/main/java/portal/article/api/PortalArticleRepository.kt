/*
 * Wraps ChannelApi calls for portal tabs, release listings, distribution submits and article
 * submits and drafts. Each call subscribes a private ProgressObserver subclass that routes the
 * result to caller-supplied functions. The tabs and release observers unwrap
 * BaseResponseModel.data, while the submit observers pass along the full response. On error, each
 * observer runs ProgressObserver's own onError before calling the caller's error function. If a
 * ChannelApi method returns null, the safe call skips subscribing, so neither callback runs.
 */
package portal.article.api

import android.content.Context

import app.network.ProgressObserver

import app.notification.network.ChannelApi

import com.valdavo.iofficemx.module.portal.bean.DistributionSubmitBean
import com.valdavo.iofficemx.module.portal.network.model.article.PortalReleaseJsonBean
import com.valdavo.iofficemx.module.portal.network.model.article.SubmitBody
import com.valdavo.iofficemx.module.portal.network.model.article.SubmitResponse
import com.valdavo.iofficemx.module.portal.network.model.article.TabJsonBean
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.BaseResponseModel
import com.valdavo.iofficemx.network.model.OperationResult

/**
 * Holds no state; each method builds a fresh observer per request, so concurrent calls do not
 * share anything here.
 */
class PortalArticleRepository {
    fun loadTabs(
        context: Context,
        type: Int,
        next: Function1<List<TabJsonBean>, Unit>,
        error: Function1<ApiException, Unit>
    ) {
        // The ?. means that a null from getTabs sends no request and invokes neither next nor
        // error.
        ChannelApi.getTabs(context, type)?.subscribe(
            TabsCallback(context, next, error),
        )
    }

    fun loadRelease(
        context: Context,
        objectId: String,
        page: Int,
        pageSize: Int,
        next: Function1<PortalReleaseJsonBean, Unit>,
        error: Function1<ApiException, Unit>
    ) {
        // page and pageSize are passed through unchecked; any range rules live in ChannelApi or
        // the server.
        ChannelApi.getRelease(context, objectId, page, pageSize)?.subscribe(
            ReleaseCallback(context, next, error),
        )
    }

    fun submitDistribution(
        context: Context,
        body: DistributionSubmitBean,
        next: Function1<OperationResult, Unit>,
        error: Function1<ApiException, Unit>
    ) {
        ChannelApi.submitDistribution(context, body)?.subscribe(
            OperationCallback(context, next, error),
        )
    }

    fun submitArticle(
        context: Context,
        body: SubmitBody,
        next: Function1<BaseResponseModel<SubmitResponse>, Unit>,
        error: Function1<ApiException, Unit>
    ) {
        ChannelApi.submitArticle(context, body)?.subscribe(
            SubmitCallback(context, next, error),
        )
    }

    fun submitArticleDraft(
        context: Context,
        body: SubmitBody,
        next: Function1<BaseResponseModel<SubmitResponse>, Unit>,
        error: Function1<ApiException, Unit>
    ) {
        ChannelApi.submitArticleDraft(context, body)?.subscribe(
            DraftCallback(context, next, error),
        )
    }

    /**
     * Adapts the observer to plain functions; next receives only the data payload, not the
     * response envelope around it.
     */
    private class ReleaseCallback(
        context: Context,
        private val next: Function1<PortalReleaseJsonBean, Unit>,
        private val error: Function1<ApiException, Unit>
    ) : ProgressObserver<BaseResponseModel<PortalReleaseJsonBean>>(context) {

        override fun onNext(t: BaseResponseModel<PortalReleaseJsonBean>) {
            // t.data is forwarded as is; whether it can be null depends on BaseResponseModel.
            next(t.data)
        }

        override fun onError(ex: ApiException) {
            // super.onError runs first, so the base observer's own handling happens before the
            // caller's error function is called.
            super.onError(ex)
            error(ex)
        }
    }


    private class TabsCallback(
        context: Context,
        private val next: Function1<List<TabJsonBean>, Unit>,
        private val error: Function1<ApiException, Unit>
    ) : ProgressObserver<BaseResponseModel<List<TabJsonBean>>>(context) {

        override fun onNext(t: BaseResponseModel<List<TabJsonBean>>) {
            next(t.data)
        }

        override fun onError(ex: ApiException) {
            super.onError(ex)
            error(ex)
        }
    }

    /**
     * Observes OperationResult directly rather than inside BaseResponseModel, matching the type
     * that submitDistribution subscribes with.
     */
    private class OperationCallback(
        context: Context,
        private val next: Function1<OperationResult, Unit>,
        private val error: Function1<ApiException, Unit>
    ) : ProgressObserver<OperationResult>(context) {

        override fun onNext(t: OperationResult) {
            next(t)
        }

        override fun onError(ex: ApiException) {
            super.onError(ex)
            error(ex)
        }
    }

    private class SubmitCallback(
        context: Context,
        private val next: Function1<BaseResponseModel<SubmitResponse>, Unit>,
        private val error: Function1<ApiException, Unit>
    ) : ProgressObserver<BaseResponseModel<SubmitResponse>>(context) {

        /**
         * The whole response is passed on, so the caller can read fields of the envelope besides
         * data.
         */
        override fun onNext(t: BaseResponseModel<SubmitResponse>) {
            next(t)
        }

        override fun onError(ex: ApiException) {
            super.onError(ex)
            error(ex)
        }
    }

    /**
     * Behaves the same as SubmitCallback but is a separate type that submitArticleDraft subscribes
     * with.
     */
    private class DraftCallback(
        context: Context,
        private val next: Function1<BaseResponseModel<SubmitResponse>, Unit>,
        private val error: Function1<ApiException, Unit>
    ) : ProgressObserver<BaseResponseModel<SubmitResponse>>(context) {

        override fun onNext(t: BaseResponseModel<SubmitResponse>) {
            next(t)
        }

        override fun onError(ex: ApiException) {
            super.onError(ex)
            error(ex)
        }
    }
}
