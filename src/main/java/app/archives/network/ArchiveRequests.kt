/*
 * Wraps archive API calls in a callback style: each fetch method asks ArchivesApi for a stream
 * and, if one comes back, subscribes a nested observer that forwards the result to the caller's
 * lambda. Observers pass the payload through as is, or take it out of a response model first. Most
 * of them hand errors to the caller only after the base observer's own onError has run. The class
 * holds no fields, so the methods can be called in any order.
 */
package app.archives.network

import android.content.Context
import app.network.AuthAwareObserver
import app.network.ProgressObserver
import archives.api.ArchivesApi
import com.valdavo.iofficemx.archivesmanage.network.bean.FieldsFormatBean
import com.valdavo.iofficemx.archivesmanage.network.bean.FieldsKeyValueBean
import com.valdavo.iofficemx.archivesmanage.network.bean.FileContentBean
import com.valdavo.iofficemx.archivesmanage.network.bean.card.TreeCardBean
import com.valdavo.iofficemx.archivesmanage.network.bean.details.DetailsBean
import com.valdavo.iofficemx.archivesmanage.network.bean.tree.TreeBean
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.BaseResponseModel
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel

class ArchiveRequests {

    fun fetchDetails(
        context: Context,
        id: Int,
        typeId: Int,
        listener: (bean: DetailsBean) -> Unit,
        error: ((e: ApiException) -> Unit)) {

        // The safe call means a null result from getDetails drops the request: neither listener
        // nor error is ever invoked.
        ArchivesApi.getDetails(context, id, typeId)?.subscribe(DetailsObserver(context, listener, error))
    }

    class DetailsObserver(
        context: Context,
        private val listener: (bean: DetailsBean) -> Unit,
        private val error: ((e: ApiException) -> Unit)
    ) : ProgressObserver<DetailsBean>(context) {

        override fun onNext(t: DetailsBean) {
            listener(t)
        }

        override fun onError(ex: ApiException) {
            // super.onError runs first, so the base observer's own error handling has finished
            // before the caller's error lambda sees the exception.
            super.onError(ex)
            error(ex)
        }
    }

    fun fetchTreeCard(
        context: Context,
        id: Int,
        typeId: Int,
        depth: Int,
        listener: (bean: TreeCardBean) -> Unit,
        error: ((e: ApiException) -> Unit)) {

        // id, typeId and depth are passed to getTreeCard unchanged; a null stream again means no
        // callback fires.
        ArchivesApi.getTreeCard(context, id, typeId, depth)?.subscribe(TreeCardObserver(context, listener, error))
    }

    class TreeCardObserver(
        context: Context,
        private val listener: (bean: TreeCardBean) -> Unit,
        private val error: ((e: ApiException) -> Unit)

    ) : AuthAwareObserver<TreeCardBean>(context) {

        override fun onNext(t: TreeCardBean) {
            listener(t)
        }

        override fun onError(ex: ApiException) {
            super.onError(ex)
            error(ex)
        }
    }

    fun fetchTree(
        context: Context,
        listener: (bean: TreeBean) -> Unit,
        error: ((e: ApiException) -> Unit)) {

        ArchivesApi.getTree(context)?.subscribe(TreeObserver(context, listener, error))
    }

    class TreeObserver(
        context: Context,
        private val listener: (bean: TreeBean) -> Unit,
        private val error: ((e: ApiException) -> Unit)

    ) : AuthAwareObserver<TreeBean>(context) {

        override fun onNext(t: TreeBean) {
            listener(t)
        }

        override fun onError(ex: ApiException) {
            super.onError(ex)
            error(ex)
        }
    }

    fun fetchTreeChildren(
        context: Context,
        id: Int,
        typeId: Int,
        listener: (bean: TreeBean) -> Unit,
        error: ((e: ApiException) -> Unit)) {

        // Like fetchTree, but scoped by id and typeId; its observer behaves the same as
        // TreeObserver in the shown code.
        ArchivesApi.getTreeChildren(context, id, typeId)?.subscribe(TreeListObserver(context, listener, error))
    }

    class TreeListObserver(
        context: Context,
        private val listener: (bean: TreeBean) -> Unit,
        private val error: ((e: ApiException) -> Unit)

    ) : AuthAwareObserver<TreeBean>(context) {

        override fun onNext(t: TreeBean) {
            listener(t)
        }

        override fun onError(ex: ApiException) {
            super.onError(ex)
            error(ex)
        }
    }

    fun fetchFieldsFormat(
        context: Context,
        id: Int,
        typeId: Int,
        page: Int,
        keyword: String?,
        next: (list: List<FieldsFormatBean>, total: Int) -> Unit,
        error: ((e: ApiException) -> Unit)) {

        ArchivesApi.getFieldsFormat(context, id, typeId, page, keyword)
            ?.subscribe(FieldsFormatObserver(context, error, next))
    }

    class FieldsFormatObserver(
        context: Context,
        private val error: ((e: ApiException) -> Unit),
        private val next: (list: List<FieldsFormatBean>, total: Int) -> Unit

    ) : AuthAwareObserver<PagedQueryResponseModel<FieldsFormatBean>>(context) {

        override fun onNext(t: PagedQueryResponseModel<FieldsFormatBean>) {
            // Only items and totalCount are read from the paged model, so the caller receives the
            // current page plus the overall count, for example 20 items with a total of 153.
            next(t.items, t.totalCount)
        }

        override fun onError(ex: ApiException) {
            // Unlike the other error overrides, this one does not call super.onError, so only the
            // caller's error lambda reacts.
            error(ex)
        }
    }

    /** 从后端获取文件内容 */
    fun fetchFileContent(
        context: Context,
        id: Int,
        typeId: Int,
        attachmentID: String,
        next: (bean: FileContentBean) -> Unit,
        error: ((e: ApiException) -> Unit) ) {

        // attachmentID is a String, unlike the Int ids, and is passed on as given.
        ArchivesApi.getFileContent(context, id, typeId, attachmentID)
            ?.subscribe(FileContentObserver(context, next, error))
    }

    class FileContentObserver(
        context: Context,
        private val next: (bean: FileContentBean) -> Unit,
        private val error: ((e: ApiException) -> Unit)

    ) : ProgressObserver<BaseResponseModel<FileContentBean>>(context) {

        override fun onNext(t: BaseResponseModel<FileContentBean>) {
            // Unwraps data from the response model, so next receives the payload itself, not the
            // wrapper.
            next(t.data)
        }

        override fun onError(ex: ApiException) {
            super.onError(ex)
            error.invoke(ex)
        }
    }

    fun fetchFieldsKeyValues(
        context: Context,
        id: Int,
        typeId: Int,
        next: (list: List<FieldsKeyValueBean>) -> Unit) {

        // This method takes no error callback, and a null stream from getFieldsKeyValues ends the
        // call silently.
        ArchivesApi.getFieldsKeyValues(context, id, typeId)?.subscribe(FieldsKeyValueObserver(context, next))
    }

    /**
     * With no onError override, failures reach only the ProgressObserver base handling and the
     * caller is never told.
     */
    class FieldsKeyValueObserver(
        context: Context,
        private val next: (list: List<FieldsKeyValueBean>) -> Unit

    ) : ProgressObserver<BaseResponseModel<List<FieldsKeyValueBean>>>(context) {

        override fun onNext(t: BaseResponseModel<List<FieldsKeyValueBean>>) {
            // The list inside the response model is handed on directly, without filtering or
            // copying.
            next(t.data)
        }
    }
}
