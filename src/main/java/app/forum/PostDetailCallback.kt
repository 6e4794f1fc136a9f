/*
 * Adapts AuthAwareObserver to lambdas for a paged query of PostDetailListBean, handing every
 * response to next and every non-null ApiException to error.
 */
package app.forum

import android.content.Context
import app.network.AuthAwareObserver
import com.valdavo.iofficemx.module.forum_kotlin.network.bean.PostDetailListBean
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel

class PostDetailCallback(private val context: Context?, private val next: (PagedQueryResponseModel<PostDetailListBean>) -> Unit, private val error: (ApiException) -> Unit) : AuthAwareObserver<PagedQueryResponseModel<PostDetailListBean>>(context) {

    override fun onNext(response: PagedQueryResponseModel<PostDetailListBean>) {
        this.next(response)
    }

    /**
     * Null exceptions are dropped here, so the error lambda can take a non-null parameter.
     */
    override fun onError(e: ApiException?) {
        if (e != null) {
            this.error(e)
        }
    }

}
