/*
 * Loads paged ReportListBean lists from ReportRepository and passes each page's items and total
 * count to the caller's callbacks. Repository errors are passed on unchanged as ApiException.
 */
package com.valdavo.iofficemx.module.task_manage.viewmodel

import android.app.Application
import android.content.Context
import com.valdavo.iofficemx.common.base.PageListViewModel
import com.valdavo.iofficemx.module.task_manage.entity.ReportListBean
import com.valdavo.iofficemx.network.exception.ApiException
import report.ReportRepository

class ReportTaskMangeViewModel(app: Application) : PageListViewModel<ReportListBean>(app) {
    private val application = app
    private val repository = ReportRepository()

    fun loadReportTaskList(
            context: Context,
            pageSize: Int,
            pageIndex: Int,
            next: (instances: List<ReportListBean>, total: Int) -> Unit,
            error: (e: ApiException) -> Unit,
            searchText: String?, contentText: String?
    ) {
        // searchText and contentText are passed through as they are, even when null. The identity
        // map only builds a new list holding the same items.
        repository.loadReports(context, pageSize, pageIndex, searchText, contentText, next = { m ->
            next.invoke(m.items.map {
                it
            }, m.totalCount)
        }, error = { e ->
            error.invoke(e)
        })
    }
}
