/*
 * Loads the handout records for a document and passes them to the paged list base class. The page
 * number goes to onPageLoaded unchanged, while the fetch itself takes only the document id. A
 * failed fetch switches the list to its error state.
 */
package com.valdavo.iofficemx.module.doc.viewmodel

import android.app.Application
import app.doc.DocTrackRepository
import app.network.AuthAwareObserver
import com.valdavo.iofficemx.common.base.PageListViewModel
import com.valdavo.iofficemx.module.doc.model.DocTrackHandoutModel
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.ArrayResponseModel

class DocTrackHandoutViewModel(private val app: Application) :
    PageListViewModel<DocTrackHandoutModel>(app) {

    fun loadHandoutList(docId: String?, page: Int) {
        val context = app.applicationContext
        DocTrackRepository.fetchTrackHandouts(context, docId)
            .subscribe(object : AuthAwareObserver<ArrayResponseModel<DocTrackHandoutModel>>(context) {

                override fun onNext(t: ArrayResponseModel<DocTrackHandoutModel>) {
                    super.onNext(t)
                    // The size of this batch is passed as the count, together with the page it was
                    // requested for.
                    onPageLoaded(page, t.data, t.data.size)
                }

                // super.onError runs first, then showError.
                override fun onError(ex: ApiException) {
                    super.onError(ex)
                    showError()
                }
            })
    }
}
