/*
 * Fetches a document's tracking trail and publishes it as rows ready for the locus section.
 * loadStatus moves from Loading to Gone on success, or to Error on failure. Type 2 rows are
 * counted and hidden, a made-up type -1 row carrying that count is inserted, and a type -2 row
 * closes the list. Both LiveData values are assigned with setValue, which LiveData allows only on
 * the main thread.
 */
package com.valdavo.iofficemx.module.doc.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.doc.DocTrackRepository
import app.network.AuthAwareObserver
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.module.doc.model.DocTrackLocusModel
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.ArrayResponseModel

class DocTrackLocusViewModel : ViewModel() {

    /**
     * Holds the fetched rows plus the added summary and closing rows.
     */
    val locusList = MutableLiveData<List<DocTrackLocusModel>>()

    val loadStatus = MutableLiveData<LoadingView.LoadStatus>()

    fun loadLocus(context: Context, docId: String?) {
        loadStatus.value = LoadingView.LoadStatus.Loading
        DocTrackRepository.fetchTrackLocus(context, docId)
            .subscribe(object : AuthAwareObserver<ArrayResponseModel<DocTrackLocusModel>>(context) {

                override fun onNext(t: ArrayResponseModel<DocTrackLocusModel>) {
                    // The copy holds the same item objects, so hiding rows in the loop below also
                    // hides them in result.
                    val result = t.data.toMutableList()
                    var turnCount = 0
                    for (item in t.data.iterator()) {
                        // For example, three type 2 rows give a turnCount of 3, and all three
                        // start collapsed.
                        if (item.type == 2) {
                            turnCount++
                            item.show = false
                        }
                    }
                    val model = DocTrackLocusModel()
                    model.turnCount = turnCount
                    model.type = -1
                    // The summary row goes right after the first item. Example: [a, t2, t2]
                    // becomes [a, summary(turnCount 2), t2, t2, end]. With empty data the summary
                    // row is left out.
                    if (result.isNotEmpty()) {
                        result.add(1, model)
                    }
                    // The closing row is added even when data is empty, which leaves a one-row
                    // list.
                    val lastModel = DocTrackLocusModel()
                    lastModel.type = -2
                    result.add(lastModel)
                    locusList.value = result
                    loadStatus.value = LoadingView.LoadStatus.Gone
                }

                // Only loadStatus changes here, so locusList keeps its previous value.
                override fun onError(ex: ApiException) {
                    loadStatus.value = LoadingView.LoadStatus.Error
                }
            })
    }
}
