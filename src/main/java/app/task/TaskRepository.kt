/*
 * Exposes the task and daily-report calls of TaskApi as static companion functions. Each function
 * asks ApiClient for a TaskApi service from the given Context and makes one call on it. It passes
 * the resulting Observable through BaseApi.addCustomSubscribe before returning it. The save,
 * close, delete, focus and report-update calls send a bean and get the same bean type back. The
 * read calls take ids or paging arguments, and nothing is stored between calls.
 */
package app.task

import android.content.Context
import api.ApiClient
import app.api.BaseApi
import com.valdavo.iofficemx.module.task_manage.entity.CloseBean
import com.valdavo.iofficemx.module.task_manage.entity.FocusBean
import com.valdavo.iofficemx.module.task_manage.entity.ListBean
import com.valdavo.iofficemx.module.task_manage.entity.ReportDeleteBean
import com.valdavo.iofficemx.module.task_manage.entity.ReportDetailBean
import com.valdavo.iofficemx.module.task_manage.entity.ReportListBean
import com.valdavo.iofficemx.module.task_manage.entity.SubmitModel
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel
import io.reactivex.Observable

/**
 * The class extends BaseApi, but every function lives in the companion and calls
 * BaseApi.addCustomSubscribe directly, so no instance is needed.
 */
class TaskRepository : BaseApi() {
    companion object {
        /**
         * 保存任务
         */
        fun submitTask(
            context: Context,
            model: SubmitModel
        ): Observable<SubmitModel> =
            ApiClient.createService(context, TaskApi::class.java).let {
                // Sends the model to TaskApi.saveTask; the Observable emits the SubmitModel that
                // the call returns.
                BaseApi.addCustomSubscribe(
                    it.saveTask(model)
                )
            }

        /**
         * 结束任务
         */
        fun closeTask(
            context: Context,
            model: CloseBean
        ): Observable<CloseBean> =
            ApiClient.createService(context, TaskApi::class.java).let {
                BaseApi.addCustomSubscribe(
                    it.closeTask(model)
                )
            }


        /**
         * 删除任务; takes and returns the same FocusBean type that focusTask uses.
         */
        fun deleteTask(
            context: Context,
            model: FocusBean
        ): Observable<FocusBean> =
            ApiClient.createService(context, TaskApi::class.java).let {
                // deleteTask and focusTask send the same bean type to different TaskApi calls, so
                // the function chosen decides the operation, not the bean.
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
        ): Observable<ReportDeleteBean> =
            ApiClient.createService(context, TaskApi::class.java).let {
                BaseApi.addCustomSubscribe(
                    it.deleteReport(model)
                )
            }


        /**
         * 关注或取消关注任务
         */
        fun focusTask(
            context: Context,
            model: FocusBean
        ): Observable<FocusBean> =
            ApiClient.createService(context, TaskApi::class.java).let {
                BaseApi.addCustomSubscribe(
                    it.focusTask(model)
                )
            }

        fun getTaskDetail(context: Context, taskId: String): Observable<SubmitModel> =
            ApiClient.createService(context, TaskApi::class.java).let {
                // taskId goes as a String straight to getTaskDetail, whose result is a
                // SubmitModel, the same type that submitTask sends.
                BaseApi.addCustomSubscribe(
                    it.getTaskDetail(taskId)
                )
            }

        fun getTaskList(
            context: Context,
            taskId: String
        ): Observable<PagedQueryResponseModel<ListBean>> =
            ApiClient.createService(context, TaskApi::class.java).let {
                // Reads the subtasks of taskId through TaskApi.getSubTasks, as a paged ListBean
                // response.
                BaseApi.addCustomSubscribe(
                    it.getSubTasks(taskId)
                )
            }

        fun getTaskListPage(
            context: Context,
            page: Int,
            size: Int,
            searchText: String?,
            type: String?
        ): Observable<PagedQueryResponseModel<ListBean>> =
            ApiClient.createService(context, TaskApi::class.java).let {
                // The arguments are forwarded with size ahead of page, unlike this function's own
                // parameter order; searchText and type may be null.
                BaseApi.addCustomSubscribe(
                    it.getTaskList(size, page, searchText, type)
                )
            }

        fun getReportListPage(
            context: Context,
            page: Int,
            size: Int,
            searchText: String?,
            type: String?
        ): Observable<PagedQueryResponseModel<ReportListBean>> =
            ApiClient.createService(context, TaskApi::class.java).let {
                // Uses the same argument order as getTaskListPage, with size before page, but
                // calls getReportList and returns ReportListBean items.
                BaseApi.addCustomSubscribe(
                    it.getReportList(size, page, searchText, type)
                )
            }

        /**
         * 工作日报详情
         */
        fun getReportDetail(
            context: Context,
            reportId: String
        ): Observable<ReportDetailBean> =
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
        ): Observable<ReportDetailBean> =
            ApiClient.createService(context, TaskApi::class.java).let {
                // The bean goes to TaskApi.saveReport, and the Observable emits the
                // ReportDetailBean that call returns.
                BaseApi.addCustomSubscribe(
                    it.saveReport(model)
                )
            }
    }
}
