/*
 * Loads one review result by its number and exposes it through two LiveData fields: result for the
 * data and loadStatus for a loading view. loadResult sets Loading first, and the response then
 * picks the final state: Gone with data, NoData, or Error.
 */
package com.valdavo.iofficemx.module.flow.assetreview.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.network.AuthAwareObserver
import asset.network.AssetReviewRepository
import asset.model.AssetReviewData
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.BaseResponseModel

class AssetReviewResultViewModel(context: Application) : AndroidViewModel(context) {

    @JvmField
    val application = context

    /**
     * Only written when the response status is positive, so it keeps its last value on NoData or
     * Error.
     */
    val result = MutableLiveData<AssetReviewData>()

    val loadStatus = MutableLiveData<LoadingView.LoadStatus>()

    /**
     * 加载固资盘结单据
     */
    fun loadResult(number: String) {
        loadStatus.value = LoadingView.LoadStatus.Loading
        AssetReviewRepository.getFixedAsset(application, number)
            .subscribe(object : AuthAwareObserver<BaseResponseModel<AssetReviewData>>(application) {
                // Errors only update loadStatus and leave any earlier result in place.
                override fun onError(e: ApiException) {
                    loadStatus.value = LoadingView.LoadStatus.Error
                }

                override fun onNext(t: BaseResponseModel<AssetReviewData>) {
                    // A status of zero or below shows as NoData rather than Error, and result is
                    // not cleared.
                    if (t.status > 0) {
                        // Result is set before the status turns Gone, so an observer reacting to
                        // Gone can already read the data.
                        result.value = t.data
                        loadStatus.value = LoadingView.LoadStatus.Gone
                    } else {
                        loadStatus.value = LoadingView.LoadStatus.NoData
                    }
                }

            })
    }
}
