/*
 * Gives callers one method per TopicApi endpoint. Each method calls ApiClient.createService with
 * the caller's Context to get a TopicApi, invokes a single endpoint and returns the Observable
 * after passing it through BaseApi.addCustomSubscribe. Several methods are named differently from
 * the endpoint they reach: getAddPermission calls checkIsTopicAdmin, addMeeting calls
 * updateMeeting and getTemplateId calls getProjectFlow.
 */
package app.topic

import android.content.Context
import app.api.BaseApi
import api.ApiClient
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
import io.reactivex.Observable

class TopicApiProvider {
    /**
     * The companion is itself a Helper, so TopicApiProvider.saveTopic(...) and the other methods
     * work on the class name. instance is a second Helper and behaves the same, since Helper keeps
     * no state.
     */
    companion object : Helper() {
        val instance: Helper = Helper()
    }

    open class Helper {
        /** 获取专题筹备会列表 **/
        fun getTopicList(context: Context, type: Int, page: Int, size: Int, searchText: String): Observable<PagedQueryResponseModel<TopicListModel>> {
            // ApiClient.createService is called again on every method call, and Helper keeps
            // nothing between calls.
            return BaseApi.addCustomSubscribe(ApiClient.createService(context, TopicApi::class.java).getTopicList(type, page, size, searchText))
        }
        /**
         * Leaders of one preparation meeting, looked up by id and delivered as the bare list from
         * getTopicMeetingDetails.
         */
        fun getMeetingLeaders(context: Context, id: Int): Observable<List<TopicLeadersItem>> {
            return BaseApi.addCustomSubscribe(ApiClient.createService(context, TopicApi::class.java).getTopicMeetingDetails(id))
        }
        /** 删除专题筹会及下级所有 **/
        fun deleteTopicContent(context: Context, topicId: Int): Observable<BaseResponseModel<Boolean>> {
            return BaseApi.addCustomSubscribe(ApiClient.createService(context, TopicApi::class.java).removeTopic(topicId))
        }
        /** 获取专题阶段明细负责人列表 **/
        fun getDetailRePersons(context: Context, detailId: Int, page: Int, size: Int, searchText: String): Observable<PagedQueryResponseModel<TopicDetailRePersonModel>> {
            return BaseApi.addCustomSubscribe(ApiClient.createService(context, TopicApi::class.java).getTopicDetailRePersonList(detailId, page, size, searchText))
        }
        /**
         * Removes responsible persons from a stage detail, using the same model type that
         * saveDetailRePersons takes.
         */
        fun deleteDetailRePersons(context: Context, model: SaveDetailRePersonModel): Observable<BaseResponseModel<Boolean>> {
            return BaseApi.addCustomSubscribe(ApiClient.createService(context, TopicApi::class.java).removeDetailRePerson(model))
        }
        /** 保存专题筹备会 **/
        fun saveTopic(context: Context, model: TopicListModel): Observable<BaseResponseModel<SaveTopicRespModel>> {
            return BaseApi.addCustomSubscribe(ApiClient.createService(context, TopicApi::class.java).saveTopic(model))
        }
        /** 保存专题阶段明细 **/
        fun saveTopicContent(context: Context, model: TopicDetailsItem): Observable<BaseResponseModel<TopicDetailsItem>> {
            return BaseApi.addCustomSubscribe(ApiClient.createService(context, TopicApi::class.java).saveTopicDetail(model))
        }
        /** 检查是否是专题管理员 **/
        fun getAddPermission(context: Context): Observable<BaseResponseModel<Boolean>> {
            // Delivers the Boolean from checkIsTopicAdmin under a permission-style name.
            return BaseApi.addCustomSubscribe(ApiClient.createService(context, TopicApi::class.java).checkIsTopicAdmin())
        }
        /** 专题阶段明细 **/
        fun getTopicContent(context: Context, id: Int, topicId: Int): Observable<TopicDetailsItem> {
            return BaseApi.addCustomSubscribe(ApiClient.createService(context, TopicApi::class.java).getTopicDetails(id, topicId))
        }
        /** 更新会议 **/
        fun addMeeting(context: Context, model: UpDateMeetingModel): Observable<BaseResponseModel<IntiMeeting>> {
            // Despite its name, this posts to the UpDateMeeting endpoint and yields an
            // IntiMeeting.
            return BaseApi.addCustomSubscribe(ApiClient.createService(context, TopicApi::class.java).updateMeeting(model))
        }
        /** 保存专筹备会负责人 **/
        fun saveDetailRePersons(context: Context, model: SaveDetailRePersonModel): Observable<BaseResponseModel<Boolean>> {
            return BaseApi.addCustomSubscribe(ApiClient.createService(context, TopicApi::class.java).saveDetailRePerson(model))
        }
        /** 根据流程id 查看关联专题 **/
        fun getTopicByFlowId(context: Context, flowId: String): Observable<BaseResponseModel<TopicListModel>> {
            // flowId is sent as the FlowID query parameter.
            return BaseApi.addCustomSubscribe(ApiClient.createService(context, TopicApi::class.java).getSupTopicByFlowId(flowId))
        }
        /** 获取项目流程信息 **/
        fun getTemplateId(context: Context): Observable<BaseResponseModel<String>> {
            // Returns the String payload of GetProjectFlow as it arrives.
            return BaseApi.addCustomSubscribe(ApiClient.createService(context, TopicApi::class.java).getProjectFlow())
        }
        /** 获取人员信息（id 为 0） **/
        fun getCurrentEmployee(context: Context): Observable<Employee> {
            // Always sends id 0 to the Privilege Detail endpoint, so callers cannot ask for
            // another id through this method.
            return BaseApi.addCustomSubscribe(ApiClient.createService(context, TopicApi::class.java).getEmployeeDetail(0))
        }

        /** 专题状态变更 **/
        fun updateTopicStatus(context: Context, status: Int, topIds: String): Observable<BaseResponseModel<Boolean>> {
            // topIds is passed through as a single query string, so joining several ids is left to
            // the caller.
            return BaseApi.addCustomSubscribe(ApiClient.createService(context, TopicApi::class.java).changeTopicsStatus(status, topIds))
        }
    }
}
