/*
 * Adapts AuthAwareObserver to lambdas for an array response of PlateListBean: responses go to
 * next, non-null ApiExceptions go to error.
 */
package app.forum

import android.content.Context
import app.network.AuthAwareObserver
import com.valdavo.iofficemx.module.forum_kotlin.network.bean.PlateListBean
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.ArrayResponseModel

class PlateListCallback(private val context: Context?, private val next: (ArrayResponseModel<PlateListBean>) -> Unit, private val error: (ApiException) -> Unit) : AuthAwareObserver<ArrayResponseModel<PlateListBean>>(context) {

    override fun onNext(response: ArrayResponseModel<PlateListBean>) {
        this.next(response)
    }

    /**
     * A null exception is ignored, so error is called only with a real ApiException.
     */
    override fun onError(e: ApiException?) {
        if (e != null) {
            this.error(e)
        }
    }

}
