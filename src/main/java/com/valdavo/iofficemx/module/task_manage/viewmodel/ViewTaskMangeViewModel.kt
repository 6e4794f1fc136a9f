/*
 * Adapts TaskListRepository callbacks for task list screens. Each loader forwards its arguments
 * and copies the response items into a new list. It then hands that list, with the response's
 * totalCount, to next, while any ApiException is passed unchanged to error.
 */
package com.valdavo.iofficemx.module.task_manage.viewmodel

import android.app.Application
import android.content.Context
import com.valdavo.iofficemx.common.base.PageListViewModel
import com.valdavo.iofficemx.module.task_manage.entity.ListBean
import com.valdavo.iofficemx.network.exception.ApiException
import tasklist.TaskListRepository

class ViewTaskMangeViewModel(application: Application)
    : PageListViewModel<ListBean>(application) {

    private val application: Application = application

    /**
     * One repository instance is created per view model and shared by both loaders.
     */
    private val repository: TaskListRepository = TaskListRepository()

    fun loadChildrenTasks(
        context: Context,
        taskId: String,
        next: (List<ListBean>, Int) -> Unit,
        error: (ApiException) -> Unit
    ) {
        // Child tasks are fetched by parent id with no paging arguments, but totalCount is still
        // passed on.
        repository.getChildrenTaskList(context, taskId, { response ->
            val list = response.items.map { it }
            next(list, response.totalCount)
        }, { exception ->
            error(exception)
        })
    }


    /**
     * The repository takes searchText and contentText before the callbacks, which is a different
     * order from this method's parameters.
     */
    fun loadListTasks(
        context: Context,
        pageIndex: Int,
        pageSize: Int,
        next: (List<ListBean>, Int) -> Unit,
        error: (ApiException) -> Unit,
        searchText: String?, contentText: String?) {
        // searchText and contentText are nullable and are passed through exactly as given.
        repository.getListTaskList(context, pageIndex, pageSize, searchText, contentText, {
            response ->
                val list = response.items.map { it }
                next(list, response.totalCount)
        }, { exception ->
            error(exception)
        })
    }
}
