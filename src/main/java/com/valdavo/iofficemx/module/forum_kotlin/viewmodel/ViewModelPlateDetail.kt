/*
 * Loads the entries of a post page by page through `ForumApi`. On page 0 the first entry is the
 * post itself. It is split off, its attachments are wrapped into an `AttachmentGroup`, and it is
 * published through `detailData`, while the remaining entries go to `next`. The total passed to
 * `next` leaves the post out, so paging counts only the entries that are listed.
 */
package com.valdavo.iofficemx.module.forum_kotlin.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import attachment.AttachmentItem
import com.valdavo.iofficemx.common.base.PageListViewModel
import com.valdavo.iofficemx.module.forum_kotlin.network.bean.PostDetailListBean
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel
import com.valdavo.iofficemx.network.model.attachment.IoFileAtt
import app.archives.form.AttachmentGroup
import app.forum.ForumApi

class ViewModelPlateDetail(val app: Application) :
    PageListViewModel<PostDetailListBean>(app) {
    private var _detailData = MutableLiveData<PostDetailListBean>()
    private val repository = ForumApi()

    /**
     * This holds the first item of the first page, with its attachments wrapped.
     */
    val detailData: LiveData<PostDetailListBean>
        get() = _detailData

    fun loadDetailList(
        context: Context, subjectID: String, pageNumber: Int, pageSize: Int,
        next: (List<PostDetailListBean>, Int) -> Unit,
        error: (ApiException) -> Unit
    ) {
        repository.fetchPostDetails(
            context,subjectID,pageNumber,pageSize,
            { response: PagedQueryResponseModel<PostDetailListBean> ->
                // The first item of the first page carries the post detail, the rest are listed
                if (pageNumber == 0 && response.items.size > 0) {
                    buildDetailBean(response.items[0])
                    // Removing the item from `response.items` is what keeps the post out of the
                    // list given to `next`.
                    response.items.removeAt(0)
                }
                // The post is subtracted from every page's total. A total of 11 gives 10, and a
                // total of 0 gives -1, which is clamped to 0.
                next(response.items.map { it }, (response.totalCount - 1).coerceAtLeast(0))
            }, { ex: ApiException -> error(ex) }
        )
    }
    private fun buildDetailBean(bean: PostDetailListBean):PostDetailListBean{
        val mAttList = bean.attachments.map {
            // Each attachment is turned into an `IoFileAtt` with its size converted to `Long`,
            // then wrapped as an `AttachmentItem`.
            IoFileAtt(it.fileId, it.fileName, it.fileSize.toLong(), "", it.hashCode, it.mode, it.url, null, false, true)
        }.map { AttachmentItem(it) }.toMutableList()
        // The group is set on a copy, so the response's item is not changed.
        val newBean = bean.copy()
        newBean.attachmentBean=AttachmentGroup(mAttList, false)
        // `postValue` lets this run off the main thread, and observers receive the value later on
        // the main thread.
        _detailData.postValue(newBean)
        return newBean
    }
}
