/*
 * Loads the forum plate list through `ForumApi`. It hands the result and any `ApiException` to the
 * caller's callbacks instead of storing them in LiveData.
 */
package com.valdavo.iofficemx.module.forum_kotlin.viewmodel

import android.app.Application
import android.content.Context
import com.valdavo.iofficemx.common.base.PageListViewModel
import com.valdavo.iofficemx.module.forum_kotlin.network.bean.PlateListBean
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.ArrayResponseModel
import app.forum.ForumApi

class ViewModelPlate(private val app: Application) : PageListViewModel<PlateListBean>(app) {

    private val repository = ForumApi()

    fun loadPlates(
        context: Context,
        next: (List<PlateListBean>,Int) -> Unit,
        error: (ApiException) -> Unit,
        keyword: String?
    ) {
        // The whole response is treated as one page, so `next` gets a copy of the list and its
        // size as the total. The keyword may be null and is passed through unchanged.
        repository.fetchPlates(context, keyword, { response: ArrayResponseModel<PlateListBean> ->
            next(response.data.map { it }, response.data.size)
        }, { ex: ApiException -> error(ex) })
    }
}
