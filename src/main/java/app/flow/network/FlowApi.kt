/*
 * Starts flow requests from app.flow.api.FlowApi and turns each returned stream into a pair of
 * plain callbacks. Each public method subscribes a nested observer. That observer hands a
 * successful emission to next, and hands a failure to error only after the base observer's own
 * onError has run. The batch observer passes the OperationResult along unchanged, while the
 * document-flow and mod-id observers unwrap data from BaseResponseModel. Nothing is returned, so
 * callers learn of results only through the callbacks.
 */
package app.flow.network

import android.content.Context
import app.network.AuthAwareObserver
import app.network.ProgressObserver
import com.valdavo.iofficemx.module.flow.bean.BatchProcessBean
import com.valdavo.iofficemx.module.flow.network.bean.DocumentFlowJsonBean
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.BaseResponseModel
import com.valdavo.iofficemx.network.model.OperationResult

class FlowApi {
    class BatchProcessSubscriber(
        context: Context,
        private val next: ((OperationResult) -> Unit),
        private val error: ((ApiException) -> Unit)
    ) : ProgressObserver<OperationResult>(context) {
        override fun onNext(t: OperationResult) {
            next.invoke(t)
        }

        /**
         * super.onError runs first, so the base observer's handling is done before error is
         * invoked; swapping the two lines reverses that order.
         */
        override fun onError(ex: ApiException) {
            super.onError(ex)
            error.invoke(ex)
        }

    }

    fun batchProcess(
        context: Context,
        body: List<BatchProcessBean>,
        next: ((OperationResult) -> Unit),
        error: ((ApiException) -> Unit)
    ) {

        // The package-qualified name is needed because this class is also called FlowApi; an
        // unqualified call would resolve to this class instead.
        app.flow.api.FlowApi.batchProcess(context, body)
            .subscribe(BatchProcessSubscriber(context, next, error))

    }


    /**
     * Unlike the other two observers here, this one extends AuthAwareObserver rather than
     * ProgressObserver.
     */
    class DocumentFlowSubscriber(
        context: Context,
        private val next: ((DocumentFlowJsonBean) -> Unit),
        private val error: ((ApiException) -> Unit)
    ) : AuthAwareObserver<BaseResponseModel<DocumentFlowJsonBean>>(context) {
        override fun onNext(t: BaseResponseModel<DocumentFlowJsonBean>) {
            next.invoke(t.data)
        }

        override fun onError(ex: ApiException) {
            super.onError(ex)
            error.invoke(ex)
        }

    }

    fun loadDocumentFlowJson(
        context: Context,
        objectID: String,
        taskID: String,
        next: ((DocumentFlowJsonBean) -> Unit),
        error: ((ApiException) -> Unit)
    ) {

        app.flow.api.FlowApi.getDocumentFlow(context, objectID, taskID)
            .subscribe(DocumentFlowSubscriber(context, next, error))

    }

    class ModIdSubscriber(
        context: Context,
        private val next: ((Int) -> Unit),
        private val error: ((ApiException) -> Unit)
    ) : ProgressObserver<BaseResponseModel<Int>>(context) {
        /**
         * Only t.data is passed on, so the caller receives the Int payload and never sees the
         * BaseResponseModel wrapper.
         */
        override fun onNext(t: BaseResponseModel<Int>) {
            next.invoke(t.data)
        }

        override fun onError(ex: ApiException) {
            super.onError(ex)
            error.invoke(ex)
        }

    }

    fun fetchModIdStatus(
        context: Context,
        modId: String,
        next: ((Int) -> Unit),
        error: ((ApiException) -> Unit)
    ) {

        app.flow.api.FlowApi.getCirInfo(context, modId)
            .subscribe(ModIdSubscriber(context, next, error))

    }
}
