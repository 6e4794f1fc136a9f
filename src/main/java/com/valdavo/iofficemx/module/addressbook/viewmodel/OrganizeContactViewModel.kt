/*
 * Loads organization lists either for one organization id, cached per id, or for a text search,
 * handing results to a caller-supplied callback instead of LiveData. setOrganizeId must be called
 * before loadOrganizesForId, whose observer stores each response in the cache, while search
 * results are never cached. Errors in both paths go to showError.
 */
package com.valdavo.iofficemx.module.addressbook.viewmodel

import android.app.Application
import android.content.Context
import android.util.SparseArray
import app.api.UserPrivilegeService
import com.valdavo.iofficemx.common.base.PageListViewModel
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.privilege.OrganizeAndEmployee
import com.valdavo.iofficemx.network.model.privilege.PositionsOrganize
import app.network.AuthAwareObserver

class OrganizeContactViewModel(application: Application) :
    PageListViewModel<PositionsOrganize>(application) {

    /**
     * Organization id to fetched list; a missing or empty entry counts as a miss and is fetched
     * again.
     */
    private val cache = SparseArray<List<PositionsOrganize>>()

    /**
     * Stays 0 until setOrganizeId is called.
     */
    private var organizeId = 0

    class OrganizeIdObserver(
        context: Context,
        private val viewModel: OrganizeContactViewModel,
        private val onResult: (List<PositionsOrganize>) -> Unit
    ) : AuthAwareObserver<OrganizeAndEmployee>(context) {

        /**
         * Read in the constructor, which loadOrganizesForId runs before subscribing.
         */
        private val requestedId = viewModel.getOrganizeId()

        override fun onError(ex: ApiException?) {
            super.onError(ex)
            viewModel.showError()
        }

        override fun onNext(expand: OrganizeAndEmployee) {
            super.onNext(expand)
            // The key is the organizeId at the time the request was sent, not when the response
            // arrives.
            viewModel.cache.put(requestedId, expand.organizes)
            onResult(expand.organizes)
        }

    }

    class OrganizePageObserver(
        context: Context,
        private val onResult: (List<PositionsOrganize>) -> Unit,
        private val viewModel: OrganizeContactViewModel
    ) : AuthAwareObserver<List<PositionsOrganize>>(context) {

        override fun onError(ex: ApiException?) {
            super.onError(ex)
            viewModel.showError()
        }

        override fun onNext(organizes: List<PositionsOrganize>) {
            super.onNext(organizes)
            onResult(organizes)
        }

    }

    fun loadOrganizesForId(onResult: (List<PositionsOrganize>) -> Unit) {
        // On a hit, onResult runs synchronously; on a miss it runs later from OrganizeIdObserver,
        // so callers must handle either timing. Example: a cached empty list for id 5 still
        // triggers a new request.
        if (cache[organizeId].isNullOrEmpty()) {
            val context = getApplication<Application>().applicationContext
            UserPrivilegeService
                .searchOrganizeAndEmployee(context, organizeId, "")
                .subscribe(OrganizeIdObserver(context, this, onResult))
        } else {
            onResult(cache[organizeId])
        }
    }

    fun loadOrganizePage(onResult: (List<PositionsOrganize>) -> Unit) {
        val context = getApplication<Application>().applicationContext
        // searchText comes from the base class; null becomes an empty search.
        UserPrivilegeService
            .searchPositionsOrganize(context, searchText.orEmpty())
            .subscribe(OrganizePageObserver(context, onResult, this))
    }

    fun setOrganizeId(organizeId: Int) {
        this.organizeId = organizeId
    }

    fun getOrganizeId() = organizeId
}
