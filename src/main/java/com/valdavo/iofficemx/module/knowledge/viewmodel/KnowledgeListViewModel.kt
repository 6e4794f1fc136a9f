/*
 * Decides where a knowledge-base list page comes from and delivers it through a callback.
 * requestType and folderDocId together select the source: the default type yields three fixed root
 * entries without any request, while the favorite, public and personal types call KnowledgeApi and
 * pass the response to one of the nested observers. initParams, openFolder and resetToRoot change
 * that pair, and the last two restart loading. The loading flag is cleared when a load starts and
 * set again by the observers on success or error, and provider must be assigned before any network
 * load.
 */
package com.valdavo.iofficemx.module.knowledge.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.Lifecycle
import app.knowledge.KnowledgeApi
import com.valdavo.iofficemx.common.base.PageListViewModel
import com.valdavo.iofficemx.module.knowledge.network.model.FolderDocInfo
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel
import app.network.AuthAwareObserver
import com.trello.rxlifecycle2.LifecycleProvider

class KnowledgeListViewModel(application: Application) :
    PageListViewModel<FolderDocInfo>(application) {

  /**
     *  公共文档列表:PUBLIC_TYPE
     *  个人文档列表:PERSONAL_TYPE
     *  Default:DEFAULT_TYPE
     */
    enum class RequestType{
        PUBLIC_TYPE,
        PERSONAL_TYPE,
        DEFAULT_TYPE,
        /**
         * Reached through type 3 in initParams or a docType of -3 in openFolder.
         */
        FAVORITE_TYPE
    }
    //进不同的目录，folderId不一样
    var folderDocId = 0
    /**
     * Binds each request to a lifecycle so the subscription ends with it; this lateinit must be
     * set before any non-default load.
     */
    lateinit var provider: LifecycleProvider<Lifecycle.Event>
    var loadingListener: ((Boolean) -> Unit)? = null
    var loading = false

    //初始化请求类型
    var requestType = RequestType.DEFAULT_TYPE

    fun initParams(folderDocId: Int, type: Int) {
        this.folderDocId = folderDocId
        // Only 0 to 3 are mapped; any other value keeps the previous requestType, for example type
        // 7 after a public load stays PUBLIC_TYPE.
        if (type == 0) {
            requestType = RequestType.PUBLIC_TYPE
        }
        if (type == 1) {
            requestType = RequestType.PERSONAL_TYPE
        }
        if (type == 2) {
            requestType = RequestType.DEFAULT_TYPE
        }
        if (type == 3) {
            requestType = RequestType.FAVORITE_TYPE
        }
    }

    fun resetToRoot() {
        folderDocId = 0
        requestType = RequestType.DEFAULT_TYPE
        startLoading()
    }

    fun openFolder(model: FolderDocInfo) {
        folderDocId = model.folderDocId
        // docTypes -1, -2 and -3 match the root entries from getDefaultFolders; any other docType
        // leaves the type unchanged, so a subfolder opened inside the personal section stays
        // PERSONAL_TYPE with its own id.
        if (model.docType == -1) {
            requestType = RequestType.PUBLIC_TYPE
        }
        if (model.docType == -2) {
            requestType = RequestType.PERSONAL_TYPE
        }
        if (model.docType == -3) {
            requestType = RequestType.FAVORITE_TYPE
        }
        startLoading()
    }

    fun loadPage(pageCount: Int, onResult: (List<FolderDocInfo>, Int) -> Unit) {
        if (requestType == RequestType.DEFAULT_TYPE){
            //装填默认的数据，我的文档、收藏和公共文档接口是分开的
            //1、公共文档：（-1，跟进0或者其他的目录添加真实的 id）
            //2、收藏：id为-3
            //3、我的文档：请求id为0
            val defaultList = getDefaultFolders()
            // Delivered synchronously with a total of 3, so the root list is a single page.
            onResult.invoke(defaultList, defaultList.size)
        }
        else if (requestType == RequestType.FAVORITE_TYPE){
            //我的收藏
            loadFavorites(pageCount, onResult)
        }
        else if (requestType == RequestType.PUBLIC_TYPE) {
            //根据folderDocId来区分层级
                loadPublic(onResult)
        }
        else if (requestType == RequestType.PERSONAL_TYPE) {
                // Page size 10, scoped to the current folderDocId, unlike the favorites request
                // which passes no folder.
                loadPersonal(pageCount, onResult)
        }
    }
    private fun getDefaultFolders(): ArrayList<FolderDocInfo> {
        // The flag is cleared and then set again before returning, so callers see loading true
        // once the root list is built.
        loading = false
        loadingListener?.invoke(false)
        val ddpublicFolder = FolderDocInfo().apply {
            docType = -1
            // The folderDocId values set here become the request folder when openFolder is called
            // on the entry: -1 for public, 0 for personal, -3 for favorites.
            folderDocId = -1
            folderDocName = "公共文档"
        }
        val ddpersonalFolder = FolderDocInfo().apply {
            docType = -2
            folderDocId = 0
            folderDocName = "我的文档"
        }
        val ddfavoritesFolder = FolderDocInfo().apply {
            docType = -3
            folderDocId = -3
            folderDocName = "我的收藏"
        }
        val folders = ArrayList<FolderDocInfo>()
        folders.add(ddpublicFolder)
        folders.add(ddpersonalFolder)
        folders.add(ddfavoritesFolder)
        loading = true
        return folders
    }

    private fun loadFavorites(
        pageCount: Int,
        onResult: (List<FolderDocInfo>, Int) -> Unit
    ) {
        // The listener is told false here; PagedResultObserver later resets only the flag, without
        // notifying it.
        loading = false
        loadingListener?.invoke(false)
        val context = getApplication<Application>().applicationContext
        // Requests page pageCount with 10 items per page; folderDocId is not part of this request.
        KnowledgeApi.getFolderDocs(context, pageCount, 10, "")
            .compose(provider.bindToLifecycle())
            .subscribe(
                PagedResultObserver(
                    context,
                    onResult,
                    this
                )
            )
    }

    private fun loadPersonal(pageCount: Int, onResult: (List<FolderDocInfo>, Int) -> Unit){
        // Unlike loadFavorites, the listener is not notified here; PagedResultWithStateObserver
        // reports true when the page arrives.
        loading = false
        val context = getApplication<Application>().applicationContext
        KnowledgeApi.searchFolderDocs(context, folderDocId, 10, pageCount, "")
            .compose(provider.bindToLifecycle())
            .subscribe(
                PagedResultWithStateObserver(
                    context,
                    onResult,
                    this
                )
            )
    }
    private fun loadPublic(onResult: (List<FolderDocInfo>, Int) -> Unit) {
        loading = false
        val context = getApplication<Application>().applicationContext
        // Two requests run in sequence: the first one's data goes to loadingListener, then
        // getRecentDocs for the same folderDocId supplies the list; the whole folder arrives at
        // once, so no page index is passed.
        KnowledgeApi.unfavorite(context, folderDocId)
            .compose(provider.bindToLifecycle())
            .flatMap { result ->
                loadingListener?.invoke(result.data)
                KnowledgeApi.getRecentDocs(context, folderDocId, "")
            }
            .subscribe(
                ListResultObserver(
                    context,
                    onResult,
                    this
                )
            )
    }


    /**
     * 分页数据观察者
     */
    class PagedResultObserver(
        private val context: Context,
        private val callback: (List<FolderDocInfo>, Int) -> Unit,
        private val viewModel: KnowledgeListViewModel
    ) : AuthAwareObserver<PagedQueryResponseModel<FolderDocInfo>>(context) {
        override fun onNext(t: PagedQueryResponseModel<FolderDocInfo>) {
            // items must be non-null; a null value throws before the callback runs.
            val items = t.items!!
            callback(items, t.totalCount)
            viewModel.loading = true
        }

        override fun onError(e: ApiException) {
            // showError comes from the base view model; the flag is still reset so the load counts
            // as finished on failure.
            viewModel.showError()
            viewModel.loading = true
        }
    }

    /**
     * 分页数据观察者
     */
    class PagedResultWithStateObserver(
        private val context: Context,
        private val callback: (List<FolderDocInfo>, Int) -> Unit,
        private val viewModel: KnowledgeListViewModel
    ) : AuthAwareObserver<PagedQueryResponseModel<FolderDocInfo>>(context) {
        override fun onNext(t: PagedQueryResponseModel<FolderDocInfo>) {
            // Same as PagedResultObserver except that it also tells loadingListener true once the
            // page is delivered.
            val items = t!!.items!!
            callback(items, t.totalCount)
            viewModel.loading = true
            viewModel.loadingListener?.invoke(true)
        }

        override fun onError(e: ApiException) {
            viewModel.showError()
            viewModel.loading = true
        }
    }
    /**
     * 列表结果观察者
     */
    class ListResultObserver(
        private val context: Context,
        private val callback: (List<FolderDocInfo>, Int) -> Unit,
        private val viewModel: KnowledgeListViewModel
    ) : AuthAwareObserver<List<FolderDocInfo>>(context) {

        override fun onNext(response: List<FolderDocInfo>) {
            // An unpaged list, so the total equals its size; for example 12 documents give a total
            // of 12.
            callback(response.toList(), response.size)
            viewModel.loading = true
        }

        override fun onError(e: ApiException) {
            viewModel.showError()
            viewModel.loading = true
        }
    }

}
