/*
 * Adapts AuthAwareObserver to lambdas for a paged query of PostListBean, forwarding responses to
 * next and non-null ApiExceptions to error.
 */
package app.forum

import android.content.Context
import app.network.AuthAwareObserver
import com.valdavo.iofficemx.module.forum_kotlin.network.bean.PostListBean
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel

class PostListCallback(private val context: Context?, private val next: (PagedQueryResponseModel<PostListBean>) -> Unit, private val error: (ApiException) -> Unit) : AuthAwareObserver<PagedQueryResponseModel<PostListBean>>(context) {

    override fun onNext(response: PagedQueryResponseModel<PostListBean>) {
        this.next(response)
    }

    /**
     * A null exception is skipped, so the error lambda only receives real exceptions.
     */
    override fun onError(e: ApiException?) {
        if (e != null) {
            this.error(e)
        }
    }

}
