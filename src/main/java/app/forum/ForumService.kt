/*
 * Exposes the forum requests as companion functions: listing plates, paging posts, searching plate
 * details, paging a subject's replies, publishing a subject and replying. Each function takes a
 * Context and the request arguments, and forwards the arguments unchanged to the matching method
 * of the retrofit service. It then returns the wrapped Observable without subscribing to it, so
 * nothing is sent until the caller subscribes. No service object is kept in this class between
 * calls.
 */
package app.forum

import android.content.Context
import api.ApiClient
import app.api.BaseApi
import app.forum2.ForumService as ForumRetrofitService
import com.valdavo.iofficemx.module.forum_kotlin.network.bean.PlateListBean
import com.valdavo.iofficemx.module.forum_kotlin.network.bean.PlateListDetailLisBean
import com.valdavo.iofficemx.module.forum_kotlin.network.bean.PostDetailListBean
import com.valdavo.iofficemx.module.forum_kotlin.network.bean.PostListBean
import com.valdavo.iofficemx.module.forum_kotlin.network.bean.PublishPostAddBean
import com.valdavo.iofficemx.module.forum_kotlin.network.bean.PublishPostResponseBean
import com.valdavo.iofficemx.module.forum_kotlin.network.bean.ReplyPostBean
import com.valdavo.iofficemx.network.model.ArrayResponseModel
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel
import io.reactivex.Observable

/**
 * Each call builds a ForumRetrofitService through ApiClient and routes the request through
 * addCustomSubscribe.
 */
class ForumService : BaseApi() {
    /**
     * Members sit in the companion object so that callers invoke them on the class name and never
     * need an instance.
     */
    companion object {

        /**
         * A null keyword is passed straight through to getPlates.
         */
        fun getPlateList(
            context: Context,
            keyword:String?
        ): Observable<ArrayResponseModel<PlateListBean>> {
            return addCustomSubscribe(
                ApiClient.createService(
                    context,
                    ForumRetrofitService::class.java
                ).getPlates(
                    keyword
                )
            )
        }
        /**
         * Arguments go to forumList in the same order they are declared here: size, page,
         * searchText, plateId.
         */
        fun getPostList(
            context: Context,
            size:Int,
            page:Int,
            searchText:String?,
            plateId:String?
        ): Observable<PagedQueryResponseModel<PostListBean>> {
            return addCustomSubscribe(
                ApiClient.createService(
                    context,
                    ForumRetrofitService::class.java
                ).forumList(
                    size,
                    page,
                    searchText,
                    plateId

                )
            )
        }
        /**
         * Every argument is non-null here, and all are passed to searchPlateInfo in declaration
         * order.
         */
        fun getPlateDetailList(
            context: Context,
            dateDiff:String,
            size:Int,
            page:Int,
            searchText:String,
            type:Int,
            sort:String
        ): Observable<PagedQueryResponseModel<PlateListDetailLisBean>> {
            return addCustomSubscribe(
                ApiClient.createService(
                    context,
                    ForumRetrofitService::class.java
                ).searchPlateInfo(
                    dateDiff,
                    size,
                    page,
                    searchText,
                    type,
                    sort
                )
            )
        }
        /**
         * subjectID is declared first here but passed last to subjectInfo, after size and page.
         * Keep this reordering if either signature changes.
         */
        fun getPostDetailList(
            context: Context,
            subjectID:String,
            size:Int,
            page:Int
        ): Observable<PagedQueryResponseModel<PostDetailListBean>> {
            return addCustomSubscribe(
                ApiClient.createService(
                    context,
                    ForumRetrofitService::class.java
                ).subjectInfo(
                    size,
                    page,
                    subjectID
                )
            )
        }

        /**
         * The whole PublishPostAddBean is handed to addSubject as one argument.
         */
        fun publishPost(
            context: Context,
            publishPostBean: PublishPostAddBean
        ): Observable<PublishPostResponseBean> {
            return addCustomSubscribe(
                ApiClient.createService(
                    context,
                    ForumRetrofitService::class.java
                ).addSubject(publishPostBean)
            )
        }

        /**
         * The five values are passed to addReply by position. The Ints and the Strings alternate,
         * so swapping plateName with subjectTitle, or plateId with subjectId, would still compile
         * but send the wrong fields.
         */
        fun replyPost(
            context: Context,
            content:String,
            plateId:Int,
            plateName:String,
            subjectId:Int,
            subjectTitle:String
        ): Observable<ReplyPostBean> {
            return addCustomSubscribe(
                ApiClient.createService(
                    context,
                    ForumRetrofitService::class.java
                ).addReply(
                    content,plateId,plateName, subjectId, subjectTitle
                )
            )
        }

    }
}
