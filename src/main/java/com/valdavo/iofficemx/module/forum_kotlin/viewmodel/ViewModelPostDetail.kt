/*
 * Loads pages of plate detail items for a paged list screen and keeps post detail state in
 * LiveData. getListData passes its query straight to ForumApi and reports each page through
 * callbacks rather than LiveData, so the caller drives paging and decides what to show.
 */
package com.valdavo.iofficemx.module.forum_kotlin.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.archives.form.AttachmentGroup
import app.forum.ForumApi
import com.valdavo.iofficemx.common.base.PageListViewModel
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.module.forum_kotlin.network.bean.PlateListDetailLisBean
import com.valdavo.iofficemx.module.forum_kotlin.network.bean.PostDetailListBean
import com.valdavo.iofficemx.network.exception.ApiException
import java.util.ArrayList

class ViewModelPostDetail(context: Application) :PageListViewModel<PlateListDetailLisBean>(context) {

    private val application: Application = context

    private val repository = ForumApi()

    val loading = MutableLiveData<Boolean>()

    var detail = MutableLiveData<PostDetailListBean>()

    val detailLoadStatus = MutableLiveData<LoadingView.LoadStatus>()

    init {
        // Starts detail with a non-null bean whose attachment group is empty, so observers can
        // read attachmentBean before any detail arrives.
        detail.value = PostDetailListBean().apply {
            attachmentBean = AttachmentGroup(ArrayList(), false)
        }
    }

    fun getListData(
        context: Context,
        dateDiff: String,
        pageIndex: Int,
        pageSize: Int,
        searchText: String,
        orderType: Int,
        sort: String,
        next: (List<PlateListDetailLisBean>, Int) -> Unit,
        error: (ApiException) -> Unit
    ) {
        // Failures go straight to the caller's error callback; loading and detailLoadStatus are not
        // touched here.
        repository.fetchPlateDetails(
            context,
            dateDiff,
            pageIndex,
            pageSize,
            searchText,
            orderType,
            sort,
            { response ->
                val assetList = response.items.map { item ->
                    item
                }
                // Mapping each item to itself just copies the items into a new list. next then
                // gets that list and the server's totalCount, so the caller can compare it with
                // the items loaded so far to judge whether more pages remain.
                next(assetList, response.totalCount)
            },
            error
        )
    }


}
