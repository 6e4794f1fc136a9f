/*
 * Supplies two paged lists of IndexItemBean. They differ only in the service call used:
 * getIndexItemsAlt for the handler list and getIndexItems for the "me" list. In both, type,
 * pageIndex and keyword go to the service unchanged, and the items come back wrapped with the
 * response's totalCount.
 */
package com.valdavo.iofficemx.supervise.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import app.supervise.details.SuperviseDetailsApi
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.supervise.bean.IndexItemBean

class IndexViewModel : ViewModel() {
    private val service = SuperviseDetailsApi()

    /**
     * Same paging shape as getListByMe but backed by getIndexItemsAlt (the handler list); type is
     * the page size.
     */
    fun getListByHandler(context: Context, type: Int, pageIndex: Int, next: (List<IndexItemBean>, Int) -> Unit, error: (ApiException) -> Unit, keyword: String?) {
        // On failure the ApiException goes to the caller untouched.
        service.getIndexItemsAlt(context, type, pageIndex, keyword,{
            next(it.items.map { IndexItemBean(it) }, it.totalCount)
        }, {
            error(it)
        })
    }

    /**
     * Uses getIndexItems with the same arguments and the same mapping as getListByHandler.
     */
    fun getListByMe(context: Context, type: Int, pageIndex: Int, next: (List<IndexItemBean>, Int) -> Unit, error: (ApiException) -> Unit,keyword: String?) {
        service.getIndexItems(context, type, pageIndex, keyword,{
            next(it.items.map { IndexItemBean(it) }, it.totalCount)
        }, {
            error(it)
        })
    }
}
