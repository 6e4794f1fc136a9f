package app.task

import android.content.Context
import api.ApiClient
import app.api.BaseApi
import app.task2.TaskApi
import com.valdavo.iofficemx.module.task_manage.entity.CloseBean
import com.valdavo.iofficemx.module.task_manage.entity.FocusBean
import com.valdavo.iofficemx.module.task_manage.entity.ListBean
import com.valdavo.iofficemx.module.task_manage.entity.ReportDeleteBean
import com.valdavo.iofficemx.module.task_manage.entity.ReportDetailBean
import com.valdavo.iofficemx.module.task_manage.entity.ReportListBean
import com.valdavo.iofficemx.module.task_manage.entity.SubmitModel
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel
import ug.Observable2

/**
 * Only the companion is used. Each method asks ApiClient for a TaskApi service bound to the given
 * context and returns the call passed through BaseApi.addCustomSubscribe.
 */
class TaskRepository : BaseApi() {
    companion object {
        /**
         * 提交日报
         */
        fun submitReport(
            context: Context,
            model: SubmitModel
        ): Observable2<SubmitModel> =
            ApiClient.createService(context, TaskApi::class.java).let {
                BaseApi.addCustomSubscribe(
                    it.saveTask(model)
                )
            }

        /**
         * 结束任务
         */
        fun closeReport(
            context: Context,
            model: CloseBean
        ): Observable2<CloseBean> =
            ApiClient.createService(context, TaskApi::class.java).let {
                BaseApi.addCustomSubscribe(
                    it.closeTask(model)
                )
            }


        /**
         * Takes and returns the same FocusBean type that unfocusReport uses.
         */
        fun focusReport(
            context: Context,
            model: FocusBean
        ): Observable2<FocusBean> =
            ApiClient.createService(context, TaskApi::class.java).let {
                BaseApi.addCustomSubscribe(
                    it.deleteTask(model)
                )
            }


        /**
         * 删除日报
         */
        fun deleteReport(
            context: Context,
            model: ReportDeleteBean
        ): Observable2<ReportDeleteBean> =
            ApiClient.createService(context, TaskApi::class.java).let {
                BaseApi.addCustomSubscribe(
                    it.deleteReport(model)
                )
            }


        /**
         * 取消关注日报
         */
        fun unfocusReport(
            context: Context,
            model: FocusBean
        ): Observable2<FocusBean> =
            ApiClient.createService(context, TaskApi::class.java).let {
                BaseApi.addCustomSubscribe(
                    it.focusTask(model)
                )
            }

        /**
         * Loads a task by id as a SubmitModel, the same type submitReport sends and receives.
         */
        fun getTaskSubmit(context: Context, taskId: String): Observable2<SubmitModel> =
            ApiClient.createService(context, TaskApi::class.java).let {
                BaseApi.addCustomSubscribe(
                    it.getTaskDetail(taskId)
                )
            }

        /**
         * Only taskId is sent, yet the result is typed as a paged response of ListBean.
         */
        fun getTaskList(
            context: Context,
            taskId: String
        ): Observable2<PagedQueryResponseModel<ListBean>> =
            ApiClient.createService(context, TaskApi::class.java).let {
                BaseApi.addCustomSubscribe(
                    it.getSubTasks(taskId)
                )
            }

        /**
         * searchText and type may be null and are handed to TaskApi unchanged.
         */
        fun getTaskListPage(
            context: Context,
            page: Int,
            size: Int,
            searchText: String?,
            type: String?
        ): Observable2<PagedQueryResponseModel<ListBean>> =
            ApiClient.createService(context, TaskApi::class.java).let {
                BaseApi.addCustomSubscribe(
                    it.getTaskList(page, size, searchText, type)
                )
            }

        /**
         * Same parameters as getTaskListPage, but yields pages of ReportListBean.
         */
        fun getReportListPage(
            context: Context,
            page: Int,
            size: Int,
            searchText: String?,
            type: String?
        ): Observable2<PagedQueryResponseModel<ReportListBean>> =
            ApiClient.createService(context, TaskApi::class.java).let {
                BaseApi.addCustomSubscribe(
                    it.getReportList(page, size, searchText, type)
                )
            }

        /**
         * 工作日报详情
         */
        fun getReportDetail(
            context: Context,
            reportId: String
        ): Observable2<ReportDetailBean> =
            ApiClient.createService(context, TaskApi::class.java).let {
                BaseApi.addCustomSubscribe(
                    it.getReportDetail(reportId)
                )
            }
        /**
         * 工作日报更新
         */
        fun getReportDetailByModel(
            context: Context,
            model: ReportDetailBean
        ): Observable2<ReportDetailBean> =
            ApiClient.createService(context, TaskApi::class.java).let {
                // Sends the whole ReportDetailBean through saveReport and returns the bean the
                // server sends back.
                BaseApi.addCustomSubscribe(
                    it.saveReport(model)
                )
            }
    }
}
