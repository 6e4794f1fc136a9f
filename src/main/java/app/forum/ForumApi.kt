/*
 * Sends forum queries to ForumService and hands each one's result to a matching callback class
 * from this package, which passes data to next and errors to error. ForumApi keeps no fields, so
 * its methods share no state and may be called in any order. The context goes both to the service
 * call and to the callback's AuthAwareObserver base.
 */
package app.forum

import android.content.Context
import com.valdavo.iofficemx.module.forum_kotlin.network.bean.PlateListBean
import com.valdavo.iofficemx.module.forum_kotlin.network.bean.PlateListDetailLisBean
import com.valdavo.iofficemx.module.forum_kotlin.network.bean.PostDetailListBean
import com.valdavo.iofficemx.module.forum_kotlin.network.bean.PostListBean
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.ArrayResponseModel
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel

/**
 * Each method subscribes at once and passes results to next. Failures reach error through the
 * matching callback, which drops a null exception.
 */
class ForumApi {
    /**
     * Every query parameter is forwarded unchanged to ForumService.
     */
    fun fetchPlateDetails(context: Context, dateDiff: String, pageIndex: Int, pageSize: Int, searchText: String, searchType: Int, sort: String, next: (PagedQueryResponseModel<PlateListDetailLisBean>) -> Unit, error: (ApiException) -> Unit) {
        // The return value of subscribe is not kept, so next or error is the only signal the
        // caller receives.
        ForumService.getPlateDetailList(context, dateDiff, pageIndex, pageSize, searchText, searchType, sort).subscribe(PlateDetailCallback(context, next, error))

    }


    /**
     * Requests one page of a subject's posts; pageIndex and pageSize reach getPostDetailList
     * unchanged.
     */
    fun fetchPostDetails(context: Context,  subjectID: String, pageIndex: Int, pageSize: Int, next: (PagedQueryResponseModel<PostDetailListBean>) -> Unit, error: (ApiException) -> Unit) {
        ForumService.getPostDetailList(context,   subjectID, pageIndex, pageSize).subscribe(PostDetailCallback(context, next, error))

    }


    /**
     * A null type is forwarded as is.
     */
    fun fetchPlates(context: Context,type: String?,next: (ArrayResponseModel<PlateListBean>) -> Unit, error: (ApiException) -> Unit) {
        // Unlike the other three methods, this one takes no paging arguments and yields an
        // ArrayResponseModel.
        ForumService.getPlateList(context,type).subscribe(PlateListCallback(context, next, error))

    }


    /**
     * plateId and sort may be null and are forwarded to getPostList as they are.
     */
    fun fetchPosts(context: Context,pageIndex: Int, pageSize: Int, plateId: String?, sort: String?, next: (PagedQueryResponseModel<PostListBean>) -> Unit, error: (ApiException) -> Unit) {
        ForumService.getPostList(context,pageIndex, pageSize, plateId, sort).subscribe(PostListCallback(context, next, error))
    }
}
