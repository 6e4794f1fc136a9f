/*
 * Declares the Retrofit endpoints for topic preparation meetings, their stage details, the people
 * responsible, meetings, a topic-admin check, project flow and an employee lookup. Each path is
 * resolved against the client's base URL. @Query arguments become URL query parameters under
 * exactly the names given, so getSupTopicByFlowId sends FlowID with that casing, and @Body models
 * are serialized as the POST body. TopicApiProvider obtains the implementation through
 * ApiClient.createService. Most responses arrive wrapped in BaseResponseModel or
 * PagedQueryResponseModel, but a few deliver the bare model.
 */
package app.topic

import com.valdavo.iofficemx.module.topic.model.IntiMeeting
import com.valdavo.iofficemx.module.topic.model.SaveDetailRePersonModel
import com.valdavo.iofficemx.module.topic.model.SaveTopicRespModel
import com.valdavo.iofficemx.module.topic.model.TopicDetailRePersonModel
import com.valdavo.iofficemx.module.topic.model.TopicDetailsItem
import com.valdavo.iofficemx.module.topic.model.TopicLeadersItem
import com.valdavo.iofficemx.module.topic.model.TopicListModel
import com.valdavo.iofficemx.module.topic.model.UpDateMeetingModel
import com.valdavo.iofficemx.network.model.BaseResponseModel
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel
import com.valdavo.iofficemx.network.model.privilege.Employee
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import io.reactivex.Observable

/**
 * The paged lists take page and size as plain query values, and searchText is a non-null String,
 * so callers pass a string even when they are not filtering.
 */
interface TopicApi {
    /** 获取专题筹备会列表 **/
    @GET("v2/Topic/TopicList")
    fun getTopicList(@Query("type") type: Int,
                     @Query("page") page: Int,
                     @Query("size") size: Int,
                     @Query("searchText") searchText: String
    ): Observable<PagedQueryResponseModel<TopicListModel>>
    /**
     * This method, getTopicDetails and getEmployeeDetail produce the response body itself rather
     * than a BaseResponseModel, so callers have no wrapper to inspect.
     */
    @GET("v2/Topic/TopicMettingDetails")
    fun getTopicMeetingDetails(@Query("id") id: Int): Observable<List<TopicLeadersItem>>
    /** 删除专题筹会及下级所有 **/
    @GET("v2/Topic/RemoveTopicAndTopicDetail")
    fun removeTopic(@Query("topicId") topicId: Int): Observable<BaseResponseModel<Boolean>>
    /** 获取专题阶段明细负责人列表 **/
    @GET("v2/Topic/GetTopicDetailRePersonList")
    fun getTopicDetailRePersonList(@Query("detailId") detailId: Int,
                                   @Query("page") page: Int,
                                   @Query("size") size: Int,
                                   @Query("searchText") searchText: String): Observable<PagedQueryResponseModel<TopicDetailRePersonModel>>
    /**
     * Sends the same SaveDetailRePersonModel body as saveDetailRePerson, and only the path decides
     * whether the person links are removed or saved.
     */
    @POST("v2/Topic/RemoveDetailRePerson")
    fun removeDetailRePerson(@Body model: SaveDetailRePersonModel): Observable<BaseResponseModel<Boolean>>
    /** 保存专题筹备会 **/
    @POST("v2/Topic/SaveTopic")
    fun saveTopic(@Body model: TopicListModel): Observable<BaseResponseModel<SaveTopicRespModel>>
    /** 保存专题阶段明细 **/
    @POST("v2/Topic/SaveTopicDetail")
    fun saveTopicDetail(@Body model: TopicDetailsItem): Observable<BaseResponseModel<TopicDetailsItem>>
    /** 检查是否是专题管理员 **/
    @GET("v2/Topic/CheckIsTopicAdmin")
    fun checkIsTopicAdmin(): Observable<BaseResponseModel<Boolean>>
    /** 专题阶段明细 **/
    @GET("v2/Topic/TopicDetails")
    fun getTopicDetails(@Query("id") id: Int, @Query("topicId") topicId: Int): Observable<TopicDetailsItem>
    /** 更新会议 **/
    @POST("v2/Topic/UpDateMeeting")
    fun updateMeeting(@Body model: UpDateMeetingModel): Observable<BaseResponseModel<IntiMeeting>>
    /** 保存专筹备会负责人 **/
    @POST("v2/Topic/SaveDetailRePerson")
    fun saveDetailRePerson(@Body model: SaveDetailRePersonModel): Observable<BaseResponseModel<Boolean>>
    /** 根据流程id 查看关联专题 **/
    @GET("v2/Topic/SupTopicByFlowId")
    fun getSupTopicByFlowId(@Query("FlowID") flowId: String): Observable<BaseResponseModel<TopicListModel>>
    /** 专题状态变更 **/
    @GET("v2/Topic/TopicsStatusChange")
    fun changeTopicsStatus(
            @Query("status") status: Int,
            @Query("topIds") topIds: String,
    ): Observable<BaseResponseModel<Boolean>>
    /** 获取项目流程信息 **/
    @GET("v2/Topic/GetProjectFlow")
    fun getProjectFlow(): Observable<BaseResponseModel<String>>
    /** 获取人员信息 **/
    @GET("v2/Privilege/Detail")
    fun getEmployeeDetail(@Query("id") id: Int): Observable<Employee>
}
