/*
 * Each companion function builds a fresh Retrofit service from ApiClient with the caller's context
 * and calls one endpoint, passing its arguments through. It hands the resulting Observable to
 * addCustomSubscribe before returning it. Nothing is cached, so every call creates its own service
 * and its own Observable.
 */
package archives.api

import android.content.Context
import api.ApiClient
import app.api.BaseApi
import app.archives.network.ArchivesApi as ArchivesService
import com.valdavo.iofficemx.archivesmanage.network.bean.FieldsFormatBean
import com.valdavo.iofficemx.archivesmanage.network.bean.FieldsKeyValueBean
import com.valdavo.iofficemx.archivesmanage.network.bean.FileContentBean
import com.valdavo.iofficemx.archivesmanage.network.bean.card.TreeCardBean
import com.valdavo.iofficemx.archivesmanage.network.bean.details.DetailsBean
import com.valdavo.iofficemx.archivesmanage.network.bean.tree.TreeBean
import com.valdavo.iofficemx.network.model.BaseResponseModel
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel
import io.reactivex.Observable

/**
 * Wrappers over the archives Retrofit interface, in the form ArchiveRequests calls them.
 */
class ArchivesApi : BaseApi() {
    companion object {
        private fun service(context: Context) = ApiClient.createService(context, ArchivesService::class.java)

        /**
         * The root needs no ids; children are fetched by parentId within fondId.
         */
        fun getTree(context: Context): Observable<TreeBean> =
            addCustomSubscribe(service(context).getRootTree())

        fun getTreeChildren(context: Context, parentId: Int, fondId: Int): Observable<TreeBean> =
            addCustomSubscribe(service(context).getTree(parentId, fondId))

        /**
         * page and size pass straight through, with no range check here.
         */
        fun getTreeCard(context: Context, kindId: Int, page: Int, size: Int): Observable<TreeCardBean> =
            addCustomSubscribe(service(context).getList(kindId, page, size))

        fun getDetails(context: Context, id: Int, parentId: Int): Observable<DetailsBean> =
            addCustomSubscribe(service(context).getArcDetails(id, parentId))

        /**
         * A null keyword is sent as an empty string, so the endpoint always gets a value.
         */
        fun getFieldsFormat(context: Context, id: Int, page: Int, size: Int, keyword: String?): Observable<PagedQueryResponseModel<FieldsFormatBean>> =
            addCustomSubscribe(service(context).getFieldsFormatList(id, page, size, keyword ?: ""))

        /**
         * Unlike the other ids, attachmentId is a String.
         */
        fun getFileContent(context: Context, id: Int, recordId: Int, attachmentId: String): Observable<BaseResponseModel<FileContentBean>> =
            addCustomSubscribe(service(context).getFileContent(id, recordId, attachmentId))

        /**
         * The result comes wrapped in BaseResponseModel, as getFileContent's does, and not as a
         * bare bean.
         */
        fun getFieldsKeyValues(context: Context, id: Int, recordId: Int): Observable<BaseResponseModel<List<FieldsKeyValueBean>>> =
            addCustomSubscribe(service(context).getFileInfoFormatDetails(id, recordId))
    }
}
