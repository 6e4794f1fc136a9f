/*
 * Loads the work index from WorkbenchRepository and publishes it through workIndexLiveData,
 * reporting a failed load as an Error status. The screen turns the index into rows with
 * updateModules and mapFlowTemplates. updateModules refills the shared workItems list, and
 * loadTodoSummary later writes badge counts into that same list, so counts reach only rows already
 * built when the summary arrives. Saving a common template reloads the whole index.
 * navigateToModule sends a tapped app either to a special case or through the MODULE_ROUTES table.
 */
package com.valdavo.iofficemx.module.login.adapter

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.api.FlowTaskApi
import app.common.PermissionUtils
import app.flow.ui.FlowPageCallback
import app.message.WorkItem
import app.network.AuthAwareObserver
import com.alibaba.android.arouter.launcher.ARouter
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.module.login.network.model.TodoSummary
import com.valdavo.iofficemx.module.login.network.model.WorkIndex
import com.valdavo.iofficemx.module.login.network.model.WorkModuleModel
import com.valdavo.iofficemx.module.report.activity.ReportListActivity
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.BaseResponseModel
import com.valdavo.iofficemx.network.model.OperationResult
import com.valdavo.iofficemx.network.model.flow.SaveCommonTemplateModel
import com.valdavo.iofficemx.widget.WebViewActivity
import setting.SettingRepository
import workbench.WorkbenchRepository

/**
 * Work tab of the v2 desktop (IndexStyleV2): the server's work index (picture, office apps, common
 * flow templates), the to-do counts on the apps, and opening an app.
 */
class IndexWorkViewModel(
    private val app: Application,
    private val settingRepository: SettingRepository,
    private val loginInfoRepository: FlowPageCallback
) : AndroidViewModel(app) {

    /**
     * Set only by a successful reloadWorkIndex; this class never moves loadStatusLiveData out of
     * Loading on success, only to Error on failure.
     */
    val workIndexLiveData = MutableLiveData<WorkIndex>()
    /**
     * Carries the server's message after a template save succeeds.
     */
    val messageLiveData = MutableLiveData<String>()
    /**
     * Set to true each time the to-do counts have been written into the rows; never set to false
     * here.
     */
    val initializedLiveData = MutableLiveData<Boolean>()
    val loadStatusLiveData = MutableLiveData<LoadingView.LoadStatus>()

    /**
     * The app rows, shared by updateModules (which rebuilds them) and loadTodoSummary (which
     * writes badges into them); updateModules returns this very list, so a caller holding it sees
     * the badges once they are set.
     */
    private val workItems = mutableListOf<WorkItem>()

    /** Profile MoaSetting/PortalFilterStyle: the portal opens as the v3 channel menu. */
    val isPortalFilterStyleEnabled: Boolean
        get() = settingRepository.getSetting(loginInfoRepository.approver.userName, "MoaSetting", "PortalFilterStyle")?.value == "true"

    /** The server address that the work index picture path is relative to. */
    fun getLoginToken(): String = loginInfoRepository.title

    /**
     * Each call first sets the status to Loading. On error, the base observer's own handling runs
     * before the status becomes Error.
     */
    fun reloadWorkIndex() {
        loadStatusLiveData.value = LoadingView.LoadStatus.Loading
        WorkbenchRepository.loadWorkIndex(app).subscribe(object : AuthAwareObserver<BaseResponseModel<WorkIndex>>(app) {
            override fun onNext(response: BaseResponseModel<WorkIndex>) {
                workIndexLiveData.value = response.data
            }

            override fun onError(e: ApiException) {
                super.onError(e)
                loadStatusLiveData.value = LoadingView.LoadStatus.Error
            }
        })
    }

    /** The shown office apps as rows, in the server's order. */
    fun updateModules(value: WorkIndex): MutableList<WorkItem> {
        // Clearing first stops rows from an earlier index piling up, so each call leaves exactly
        // one row per module, in the server's order. Every row starts with the same 0 and false
        // arguments, and badges come only later from loadTodoSummary.
        workItems.clear()
        value.workModuleModel.forEach { workItems.add(WorkItem(it.modeCode, it.title, 0, false, flag = it.flag)) }
        return workItems
    }

    /** The common flow templates as rows, then the row that opens all templates. */
    fun mapFlowTemplates(value: WorkIndex): MutableList<WorkItem> {
        // A null flowTemplates gives only the trailing row; two templates give three rows, the
        // last always DefaultAddFlow. This is a new list, separate from workItems, so
        // loadTodoSummary never touches these rows.
        val items = (value.flowTemplates ?: emptyList()).mapTo(mutableListOf()) { WorkItem(it.templateType, it.templateName, 0, true) }
        items.add(WorkItem("DefaultAddFlow", "更多流程", 0, true))
        return items
    }

    /** Adds a template to (true) or removes it from (false) the common flows, then reloads. */
    fun saveFlowTemplate(templateId: String, value: Boolean) {
        // Only a successful save shows the message and reloads. A failure gets just the observer's
        // default handling, and the shown index stays as it was.
        FlowTaskApi.saveFlow(app, SaveCommonTemplateModel(templateId, value)).subscribe(object : AuthAwareObserver<OperationResult>(app) {
            override fun onNext(result: OperationResult) {
                messageLiveData.value = result.message
                reloadWorkIndex()
            }
        })
    }

    /** To-do counts on the meeting, schedule, flow and circulation apps. */
    fun loadTodoSummary(activity: Activity) {
        // The activity passed in, not the application, serves as the observer's context. Each
        // matching row's badge is the count as text: a flowToDoCount of 3 gives the BPM row the
        // badge "3". Rows with other codes keep their badge, and initializedLiveData is raised
        // even when no row matched.
        WorkbenchRepository.loadTodoSummary(activity).subscribe(object : AuthAwareObserver<TodoSummary>(activity) {
            override fun onNext(summary: TodoSummary) {
                workItems.forEach {
                    when (it.modeCode) {
                        "Meeting" -> it.badgeText = "${summary.mtToDayCount}"
                        "Schedule" -> it.badgeText = "${summary.scheduleToDayCount}"
                        "BPM" -> it.badgeText = "${summary.flowToDoCount}"
                        "Circulation" -> it.badgeText = "${summary.circulationUnReadCount}"
                    }
                }
                initializedLiveData.value = true
            }
        })
    }

    /**
     * BPM, Portal, WebApplication, Document and Report get special handling; any other code is
     * looked up in MODULE_ROUTES, and an unknown code does nothing. isShowV3Portal comes from the
     * caller and is not read from isPortalFilterStyleEnabled here. Document picks the tab index
     * from the current user's ShowFilterDocument setting. Report starts from the application
     * context, which Android allows only with FLAG_ACTIVITY_NEW_TASK.
     */
    fun navigateToModule(module: WorkModuleModel, isShowV3Portal: Boolean) {
        when (module.modeCode) {
            "BPM" -> PermissionUtils.openBpm(loginInfoRepository, settingRepository)
            "Portal" -> ARouter.getInstance().build(if (isShowV3Portal) "/portal/indexThree" else "/portal/details").navigation()
            "WebApplication" -> openWebApplication(module.id)
            "Document" -> ARouter.getInstance().build(
                if (settingRepository.getSetting(loginInfoRepository.approver.userName, "MoaSetting", "ShowFilterDocument")?.value == "true")
                    "/document/tab/index" else "/document/index"
            ).navigation()
            "Report" -> app.startActivity(android.content.Intent(app, ReportListActivity::class.java)
                .putExtra("ModelCode", module.value).putExtra("title", module.title)
                .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK))
            else -> MODULE_ROUTES[module.modeCode]?.let { ARouter.getInstance().build(it).navigation() }
        }
    }

    /**
     * Asks the server for the app's state by id and hands response.data to
     * WebViewActivity.createIntent. Nothing opens if the request fails, and starting from the
     * application context again needs FLAG_ACTIVITY_NEW_TASK.
     */
    private fun openWebApplication(id: Int) {
        WorkbenchRepository.loadWorkState(app, id).subscribe(object : AuthAwareObserver<BaseResponseModel<String>>(app) {
            override fun onNext(response: BaseResponseModel<String>) {
                app.startActivity(WebViewActivity.createIntent(app, response.data).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        })
    }

    companion object {
        /**
         * Router paths for apps without special handling, keyed by modeCode. Keys are
         * case-sensitive, so "Finalschedule" and "Schedule" lead to different routes.
         */
        private val MODULE_ROUTES = mapOf(
            "CarManage" to "/carManage/index",
            "Knowledge" to "/knowledge/index",
            "Forum" to "/forum/index",
            "ArchivesManage" to "/ArchivesManage/index",
            "Meeting" to "/meeting/index",
            "Schedule" to "/schedule/index",
            "Finalschedule" to "/scheduling/index",
            "Task" to "/task/index",
            "Supervise" to "/Supervise/index",
            "Staffunit" to "/staffunit/index",
            "Survey" to "/survey/index",
            "Circulation" to "/circulation/list",
            "Attendance" to "/attendance/index",
            "Topic" to "/topic/index",
            "Wage" to "/wage/index"
        )
    }
}
