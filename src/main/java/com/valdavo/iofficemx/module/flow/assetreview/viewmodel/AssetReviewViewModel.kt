/*
 * Starts one inventory review on the server and reports the outcome through three LiveData fields:
 * loading, success and message. submit raises loading, and the response later lowers it. On a
 * response, the update is posted half a second late on the main looper. On an error, loading is
 * cleared at once and success and message are left unchanged.
 */
package com.valdavo.iofficemx.module.flow.assetreview.viewmodel

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.network.AuthAwareObserver
import asset.network.AssetReviewRepository
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.OperationResult

class AssetReviewViewModel(context: Application) : AndroidViewModel(context) {

    @JvmField
    val application = context

    /**
     * Only set when a response carries a non-empty message, so a later silent response does not
     * clear an earlier one.
     */
    val message = MutableLiveData<String>()

    val success = MutableLiveData<Boolean>()

    val loading = MutableLiveData<Boolean>()

    /**
     * 初始化一次固资盘结
     */
    fun submit() {
        loading.value = true
        AssetReviewRepository.initInventorySheet(application)
            .subscribe(object : AuthAwareObserver<OperationResult>(application) {
                override fun onNext(t: OperationResult) {
                    //延迟 0.5s 后更新状态
                    Handler(Looper.getMainLooper()).postDelayed({
                        loading.value = false
                        // Only a status of exactly 1 counts as success; for example, 0 or 2 both
                        // give false.
                        success.value = t.status == 1
                        if (!t.message.isNullOrEmpty()) {
                            message.value = t.message
                        }
                    }, 500)
                }

                override fun onError(e: ApiException) {
                    loading.value = false
                }
            })
    }
}
