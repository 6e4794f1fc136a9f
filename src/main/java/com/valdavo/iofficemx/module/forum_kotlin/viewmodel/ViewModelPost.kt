/*
 * Loads the paged list of forum posts through `ForumApi`, with an optional search key and sort
 * order. Items and the server's total count go to `next`, and failures go to `error` unchanged.
 */
package com.valdavo.iofficemx.module.forum_kotlin.viewmodel

import android.app.Application
import android.content.Context
import com.valdavo.iofficemx.common.base.PageListViewModel
import com.valdavo.iofficemx.module.forum_kotlin.network.bean.PostListBean
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel
import app.forum.ForumApi

class ViewModelPost(private val app: Application) :
    PageListViewModel<PostListBean>(app) {

    private val repository = ForumApi()

    fun loadPosts(
        context: Context, pageNumber: Int, pageSize: Int,
        next: (List<PostListBean>, Int) -> Unit,
        error: (ApiException) -> Unit,
        searchKey: String?, orderBy: String?
    ) {
        // `map { it }` hands the caller a new list instead of the response's own list.
        // `totalCount` comes straight from the server, so the caller can tell when the last page
        // is reached. The search key and sort order may be null and are passed through as given.
        repository.fetchPosts(
            context, pageNumber, pageSize,searchKey,orderBy,
            { response: PagedQueryResponseModel<PostListBean> ->
                next(response.items.map { it }, response.totalCount)
            }, { ex: ApiException -> error(ex) }
        )
    }
}
