/*
 * Loads one page of a task's reports: TaskRepository builds the request, and a PageCallback hands
 * the page to next or the failure to error.
 */
package report

import android.content.Context
import app.task.TaskRepository
import com.valdavo.iofficemx.module.task_manage.entity.ReportListBean
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel
import tasklist.PageCallback

/**
 * Pages of a task's reports through TaskRepository; contentText is the task id.
 */
class ReportRepository {

    fun loadReports(context: Context, pageSize: Int, pageIndex: Int, searchText: String?, contentText: String?, next: (PagedQueryResponseModel<ReportListBean>) -> Unit, error: (ApiException) -> Unit) {
        // Mind the argument order: TaskRepository takes pageIndex before pageSize, the reverse of
        // this method's own parameters.
        TaskRepository.getReportListPage(context, pageIndex, pageSize, searchText, contentText).subscribe(PageCallback(context, next, error))
    }
}
