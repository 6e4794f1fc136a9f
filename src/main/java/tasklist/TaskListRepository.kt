/*
 * Loads task lists through TaskRepository and hands the replies to plain Kotlin callbacks. Both
 * methods subscribe a PageCallback, an AuthAwareObserver that passes each emitted page to next and
 * each non-null ApiException to error, so a null error reaches neither callback.
 */
package tasklist

import android.content.Context
import app.network.AuthAwareObserver
import app.task.TaskRepository
import com.valdavo.iofficemx.module.task_manage.entity.ListBean
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel

/**
 * Task lists through TaskRepository, handed to callbacks; a null ApiException is dropped.
 */
class TaskListRepository {

    fun getChildrenTaskList(context: Context, taskId: String, next: (PagedQueryResponseModel<ListBean>) -> Unit, error: (ApiException) -> Unit) {
        TaskRepository.getTaskList(context, taskId).subscribe(PageCallback(context, next, error))
    }

    fun getListTaskList(context: Context, pageIndex: Int, pageSize: Int, searchText: String?, listType: String?, next: (PagedQueryResponseModel<ListBean>) -> Unit, error: (ApiException) -> Unit) {
        TaskRepository.getTaskListPage(context, pageIndex, pageSize, searchText, listType).subscribe(PageCallback(context, next, error))
    }
}

/**
 * The context is only passed to AuthAwareObserver's constructor; PageCallback keeps no reference
 * to it.
 */
class PageCallback<T>(context: Context, private val next: (T) -> Unit, private val error: (ApiException) -> Unit) : AuthAwareObserver<T>(context) {

    /**
     * T & Any is the definitely non-null form of T, so next never receives null from here.
     */
    override fun onNext(data: T & Any) {
        next(data)
    }

    override fun onError(e: ApiException?) {
        if (e != null) error(e)
    }
}
