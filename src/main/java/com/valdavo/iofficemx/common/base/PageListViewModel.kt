/*
 * Holds the state of a paged list (the items loaded so far, the next page number, the server total
 * and a search text) and reports changes through LiveData for a view to observe. A load starts
 * with startLoading, which posts page 0 to pageRequest. The observer fetches that page and calls
 * onPageLoaded. Later pages are asked for by requestNextPage until the loaded count reaches
 * totalCount.
 */
package com.valdavo.iofficemx.common.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.valdavo.iofficemx.common.widget.LoadingView

open class PageListViewModel<T>(application: Application): AndroidViewModel(application) {
    var position: Int = 0
    private var isLoading: Boolean = false
    var pageItems: MutableList<T> = mutableListOf()
        private set
    private val loadedItems: MutableList<T> = mutableListOf()
    /**
     * Null is stored and read back as an empty string, so callers never see null.
     */
    var searchText: String? = ""
        get() = field ?: ""
        set(value) {
            field = value ?: ""
        }
    /**
     * This is the next page to request. A page 0 load leaves it at 1 and each later page adds one,
     * so after pages 0 and 1 it is 2.
     */
    private var pageNumber: Int = 1
    /**
     * It is -1 until a total arrives, so requestNextPage posts nothing before the first load;
     * reset sets it to 0 with the same effect.
     */
    var totalCount: Int = -1
        private set

    val loadStatus = MutableLiveData<LoadingView.LoadStatus>()
    val refreshing = MutableLiveData<Boolean>()
    val dataChanged = MutableLiveData<Unit>()
    val hasMore = MutableLiveData<Boolean>()
    val scrollPosition = MutableLiveData<Int>()
    val pageRequest = MutableLiveData<Int>()

    fun showError() {
        showEmptyState()
        // Error is set after showEmptyState so it replaces the NoData status that call posts.
        loadStatus.value = LoadingView.LoadStatus.Error
        isLoading = false
    }

    fun showEmptyState() {
        reset()
        dataChanged.value = Unit
        hasMore.value = false
        loadStatus.value = LoadingView.LoadStatus.NoData
    }

    fun requestNextPage() {
        if (!isLoading && loadedItems.size < totalCount) {
            pageRequest.value = pageNumber
        }
        isLoading = true
    }

    fun startLoading() {
        // After search or reset the list is empty, so the full Loading state shows instead of the
        // refresh indicator.
        if (pageItems.size == 0) {
            loadStatus.value = LoadingView.LoadStatus.Loading
        } else {
            refreshing.value = true
        }
        pageRequest.value = 0
    }

    fun search(searchText: String) {
        this.searchText = searchText
        showEmptyState()
        startLoading()
    }

    fun reset() {
        totalCount = 0
        this.position = 0
        this.pageNumber = 1
        loadedItems.clear()
        pageItems.clear()
    }

    fun onPageLoaded(pageIndex: Int, items: List<T>, total: Int) {
        appendItems(pageIndex, items)
        updateTotalCount(total)
    }

    fun appendItems(pageIndex: Int, list: List<T>?) {
        if (pageIndex == 0) reset() else pageNumber++
        if (list != null) {
            pageItems.addAll(list)
            loadedItems.addAll(list)
        }
        dataChanged.value = Unit
        if (pageIndex == 0) {
            scrollPosition.value = 0
        }
        isLoading = false
    }

    fun updateTotalCount(total: Int) {
        totalCount = total
        refreshing.value = false
        // With 20 items loaded and a total of 45, more pages remain and hasMore is true.
        val hasMore = loadedItems.size < total
        this.hasMore.value = hasMore
        if (total == 0) {
            loadStatus.value = LoadingView.LoadStatus.NoData
        } else {
            loadStatus.value = LoadingView.LoadStatus.Gone
        }
    }

    companion object {
    }
}
