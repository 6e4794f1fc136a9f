/*
 * Retrofit interface for forum endpoints, each returning an RxJava Observable of the parsed
 * response. A new post is sent as a request body, a reply as form fields, and plates, plate
 * search, the forum list and subject details are fetched with query parameters, the last three
 * paged by page and size.
 */
package app.forum2

import com.valdavo.iofficemx.module.forum_kotlin.network.bean.PlateListBean
import com.valdavo.iofficemx.module.forum_kotlin.network.bean.PlateListDetailLisBean
import com.valdavo.iofficemx.module.forum_kotlin.network.bean.PostDetailListBean
import com.valdavo.iofficemx.module.forum_kotlin.network.bean.PostListBean
import com.valdavo.iofficemx.module.forum_kotlin.network.bean.PublishPostAddBean
import com.valdavo.iofficemx.module.forum_kotlin.network.bean.PublishPostResponseBean
import com.valdavo.iofficemx.module.forum_kotlin.network.bean.ReplyPostBean
import com.valdavo.iofficemx.network.model.ArrayResponseModel
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import io.reactivex.Observable

interface ForumService {


    /**
     * The bean is serialized by whatever converter the Retrofit instance is built with.
     */
    @POST("v2/Forum/AddSubject") //新增帖子
    fun addSubject(@Body bean: PublishPostAddBean): Observable<PublishPostResponseBean>


    /**
     * FormUrlEncoded is required for the Field parameters below; each value goes out under the
     * exact key shown, such as Content or PlateID.
     */
    @FormUrlEncoded
    @POST("v2/Forum/AddReply") //回帖
    fun addReply(    @Field("Content") Content: String,
        @Field("PlateID") PlateID: Int,
        @Field("PlateName") PlateName: String,
        @Field("SubjectID") SubjectID: Int,
        @Field("SubjectTitle") SubjectTitle: String): Observable<ReplyPostBean>


    /**
     * searchText may be null, and Retrofit leaves a null query parameter out of the URL.
     */
    @GET("v2/Forum/GetPlates")
    fun getPlates(@Query("searchText") searchText: String?): Observable<ArrayResponseModel<PlateListBean>>


    /**
     * dateDiff, searchText and sort are nullable and are dropped from the URL when null; page,
     * plateID and size are always sent.
     */
    @GET("v2/Forum/SearchPlateInfo")  //搜索版块
    fun searchPlateInfo(@Query("dateDiff") dateDiff: String?, @Query("page") page: Int, @Query("plateID") plateID: Int, @Query("searchText") searchText: String?, @Query("size") size: Int, @Query("sort") sort: String?): Observable<PagedQueryResponseModel<PlateListDetailLisBean>>

    @GET("v2/Forum/ForumList")  //论坛列表
    fun forumList(@Query("size") size: Int, @Query("page") page: Int, @Query("searchText") searchText: String?, @Query("type") type: String?): Observable<PagedQueryResponseModel<PostListBean>>

    /**
     * Query names, not parameter order, bind these values, so page before size here matches
     * forumList's size before page.
     */
    @GET("v2/Forum/SubjectInfo")  //论坛详情列表
    fun subjectInfo(@Query("page") page: Int,@Query("size") size: Int, @Query("subjectID") subjectID: String?): Observable<PagedQueryResponseModel<PostDetailListBean>>


}
