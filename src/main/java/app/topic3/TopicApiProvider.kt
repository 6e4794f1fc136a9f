package app.topic3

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
import reactive.Observable2

/**
 * Forwards each call to TopicApi. Every method also takes a Context, which is used to build the
 * service.
 */
class TopicApiProvider {
    companion object {
        /**
         * Single shared Helper. It holds no fields, so callers share no state through it.
         */
        val instance: Helper = Helper()
    }

    class Helper {
        /** 获取专题筹备会列表 **/
        fun getTopicList(context: Context, type: Int, page: Int, size: Int, searchText: String): Observable2<PagedQueryResponseModel<TopicListModel>> {
            // Every method builds a fresh TopicApi through ApiClient.createService and passes the
            // request through BaseApi.addCustomSubscribe before returning it. Keep both steps when
            // adding an endpoint so that it matches the others.
            return BaseApi.addCustomSubscribe(ApiClient.createService(context, TopicApi::class.java).getTopicList(type, page, size, searchText))
        }
        /**
         * The result is a bare list, as declared in TopicApi, so there is no response wrapper to
         * unpack.
         */
        fun getTopicMeetingDetails(context: Context, id: Int): Observable2<List<TopicLeadersItem>> {
            return BaseApi.addCustomSubscribe(ApiClient.createService(context, TopicApi::class.java).getTopicMeetingDetails(id))
        }
        /** 删除专题筹会及下级所有 **/
        fun removeTopic(context: Context, topicId: Int): Observable2<BaseResponseModel<Boolean>> {
            return BaseApi.addCustomSubscribe(ApiClient.createService(context, TopicApi::class.java).removeTopic(topicId))
        }
        /** 获取专题阶段明细负责人列表 **/
        fun getTopicDetailRePersonList(context: Context, detailId: Int, page: Int, size: Int, searchText: String): Observable2<PagedQueryResponseModel<TopicDetailRePersonModel>> {
            return BaseApi.addCustomSubscribe(ApiClient.createService(context, TopicApi::class.java).getTopicDetailRePersonList(detailId, page, size, searchText))
        }
        fun removeDetailRePerson(context: Context, model: SaveDetailRePersonModel): Observable2<BaseResponseModel<Boolean>> {
            // This call removes a person, even though it takes the same model type that is used
            // for saving.
            return BaseApi.addCustomSubscribe(ApiClient.createService(context, TopicApi::class.java).removeDetailRePerson(model))
        }
        /** 保存专题筹备会 **/
        fun saveTopic(context: Context, model: TopicListModel): Observable2<BaseResponseModel<SaveTopicRespModel>> {
            return BaseApi.addCustomSubscribe(ApiClient.createService(context, TopicApi::class.java).saveTopic(model))
        }
        /** 保存专题阶段明细 **/
        fun saveTopicDetail(context: Context, model: TopicDetailsItem): Observable2<BaseResponseModel<TopicDetailsItem>> {
            return BaseApi.addCustomSubscribe(ApiClient.createService(context, TopicApi::class.java).saveTopicDetail(model))
        }
        /** 检查是否是专题管理员 **/
        fun checkTopicAdmin(context: Context): Observable2<BaseResponseModel<Boolean>> {
            // Named checkTopicAdmin here, but it calls checkIsTopicAdmin on the interface.
            return BaseApi.addCustomSubscribe(ApiClient.createService(context, TopicApi::class.java).checkIsTopicAdmin())
        }
        /** 专题阶段明细 **/
        fun getTopicDetails(context: Context, id: Int, topicId: Int): Observable2<TopicDetailsItem> {
            return BaseApi.addCustomSubscribe(ApiClient.createService(context, TopicApi::class.java).getTopicDetails(id, topicId))
        }
        /** 更新会议 **/
        fun updateMeeting(context: Context, model: UpDateMeetingModel): Observable2<BaseResponseModel<IntiMeeting>> {
            return BaseApi.addCustomSubscribe(ApiClient.createService(context, TopicApi::class.java).updateMeeting(model))
        }
        /** 保存专筹备会负责人 **/
        fun saveDetailRePerson(context: Context, model: SaveDetailRePersonModel): Observable2<BaseResponseModel<Boolean>> {
            return BaseApi.addCustomSubscribe(ApiClient.createService(context, TopicApi::class.java).saveDetailRePerson(model))
        }
        /** 根据流程id 查看关联专题 **/
        fun getSupTopicByFlowId(context: Context, flowId: String): Observable2<BaseResponseModel<TopicListModel>> {
            return BaseApi.addCustomSubscribe(ApiClient.createService(context, TopicApi::class.java).getSupTopicByFlowId(flowId))
        }
        /** 获取项目流程信息 **/
        fun getProjectFlow(context: Context): Observable2<BaseResponseModel<String>> {
            return BaseApi.addCustomSubscribe(ApiClient.createService(context, TopicApi::class.java).getProjectFlow())
        }
        /** 获取人员信息（id 为 0） **/
        fun getEmployeeDetail(context: Context): Observable2<Employee> {
            // Always requests id 0, so a caller cannot choose an employee through this method.
            return BaseApi.addCustomSubscribe(ApiClient.createService(context, TopicApi::class.java).getEmployeeDetail(0))
        }

        /** 专题状态变更 **/
        fun changeTopicsStatus(context: Context, status: Int, topIds: String): Observable2<BaseResponseModel<Boolean>> {
            // topIds goes out as a single query string. The caller must join multiple ids into the
            // form the server expects.
            return BaseApi.addCustomSubscribe(ApiClient.createService(context, TopicApi::class.java).changeTopicsStatus(status, topIds))
        }
    }
}
