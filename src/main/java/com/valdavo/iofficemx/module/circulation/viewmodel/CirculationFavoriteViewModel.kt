/*
 * Lists a user's favorited circulations page by page and deletes one favorite at a given list
 * position. Both calls go through CirculationApi and report back through LiveData or the
 * PageListViewModel hooks: loadFavorites hands each page to onPageLoaded, while removeFavorite
 * sets loadingLiveData around the request and emits the position on success.
 */
package com.valdavo.iofficemx.module.circulation.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.CirculationApi
import com.valdavo.iofficemx.common.base.PageListViewModel
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.OperationResult
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel
import com.valdavo.iofficemx.network.model.circulation.CirculationFavoriteBean
import app.network.AuthAwareObserver

class CirculationFavoriteViewModel(app: Application) : PageListViewModel<CirculationFavoriteBean>(app) {
    val positionLiveData = MutableLiveData<Int>()
    val loadingLiveData = MutableLiveData<Boolean>()

    fun removeFavorite(position: Int) {
        // position must index an item already in pageItems, and the id is read from that item
        // before the request starts; a missing objectId becomes 0.
        val bean = pageItems[position]
        val objectId = bean.objectId ?: "0"

        val cirIdStr = objectId
        val cirId = cirIdStr.toInt()
        // Set back to false in both onNext and onError, so it is reset whether the request
        // succeeds or fails.
        loadingLiveData.value = true
        CirculationApi.deleteCirculation(getApplication(), cirId)
            .subscribe(object : AuthAwareObserver<OperationResult>(getApplication()) {
                override fun onNext(response: OperationResult) {
                    loadingLiveData.value = false
                    // Only a 2000 status reports the position as removed
                    if (response.status == 2000) {
                        positionLiveData.value = position
                    }
                }

                override fun onError(e: ApiException) {
                    loadingLiveData.value = false
                }
            })
    }

    fun loadFavorites(pageNumber: Int) {
        // Pages hold 30 items and are filtered by the base class's searchText. Each result goes to
        // onPageLoaded with its page number and totalCount, and an error only triggers showError.
        CirculationApi.getFavorites(getApplication(), pageNumber, 30, searchText)
            .subscribe(object : AuthAwareObserver<PagedQueryResponseModel<CirculationFavoriteBean>>(getApplication()) {
                override fun onNext(response: PagedQueryResponseModel<CirculationFavoriteBean>) {
                    onPageLoaded(pageNumber, response.items.toMutableList(), response.totalCount)
                }

                override fun onError(e: ApiException) {
                    showError()
                }
            })
    }
}
