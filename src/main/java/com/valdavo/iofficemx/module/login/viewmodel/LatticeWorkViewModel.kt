package com.valdavo.iofficemx.module.login.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.valdavo.iofficemx.R
import com.valdavo.iofficemx.module.login.activity.DesktopActivity
import com.valdavo.iofficemx.module.login.network.model.TodoSummary
import com.valdavo.iofficemx.network.model.setting.SysProfile
import com.valdavo.iofficemx.widget.WebViewActivity
import app.message.ModuleItem
import app.flow.ui.FlowPageCallback
import app.network.AuthAwareObserver
import app.common.PermissionUtils
import setting.SettingRepository
import workbench.WorkbenchRepository

/**
 * 工作台：请求待办事宜总数，屏蔽门户、管理功能模块
 * 其他：菜单点击跳转处理
 *
 */
class LatticeWorkViewModel(
    private val context: Application,
    private val loginInfoRepository: FlowPageCallback,
    private val settingRepository: SettingRepository
) : AndroidViewModel(context) {

    /**
     * Profiles taken from the intent. loadWorkItems appends to this list, and onItemClick reads it
     * again to find a web application's value by position.
     */
    private val systemProfiles = arrayListOf<SysProfile>()

    /**
     * True when no module is left after filtering. Only loadWorkItems sets it.
     */
    var emptyState = MutableLiveData<Boolean>()
        private set
    var todoLoaded = MutableLiveData<Boolean>()
        private set
    /**
     * The displayed modules, in the order of the filtered profiles. It is an ObservableList so
     * bound views can follow changes, and its setter is private so the list instance stays the
     * same.
     */
    var workItems: ObservableList<ModuleItem> = ObservableArrayList()
        private set

    /**
     * 根据位置创建模块背景
     */
    fun createModuleBackground(context: Context, position: Int): Drawable {
        @ColorRes val startColorId: Int
        @ColorRes val endColorId: Int
        // Seven colour pairs repeat in turn. Positions 0, 7 and 14 use pair 1, and position 8
        // gives 8 % 7 = 1, so it uses pair 2. A negative position leaves a negative remainder and
        // falls to the else pair.
        when (position % 7) {
            1 -> {
                startColorId = R.color.desk_module_bg_start_2
                endColorId = R.color.desk_module_bg_end_2
            }
            2 -> {
                startColorId = R.color.desk_module_bg_start_3
                endColorId = R.color.desk_module_bg_end_3
            }
            3 -> {
                startColorId = R.color.desk_module_bg_start_4
                endColorId = R.color.desk_module_bg_end_4
            }
            4 -> {
                startColorId = R.color.desk_module_bg_start_5
                endColorId = R.color.desk_module_bg_end_5
            }
            5 -> {
                startColorId = R.color.desk_module_bg_start_6
                endColorId = R.color.desk_module_bg_end_6
            }
            6 -> {
                startColorId = R.color.desk_module_bg_start_7
                endColorId = R.color.desk_module_bg_end_7
            }
            else -> {
                startColorId = R.color.desk_module_bg_start_1
                endColorId = R.color.desk_module_bg_end_1
            }
        }
        // Resolves both colour resources against the passed context and draws them as a linear
        // gradient from top right to bottom left.
        return GradientDrawable().apply {
            colors = intArrayOf(
                ContextCompat.getColor(context, startColorId),
                ContextCompat.getColor(context, endColorId)
            )
            gradientType = GradientDrawable.LINEAR_GRADIENT
            orientation = GradientDrawable.Orientation.TR_BL
        }
    }

    /**
     * 请求待办事宜
     */
    fun loadTodoSummary(context: Context) {
        WorkbenchRepository.loadTodoSummary(context)
            .subscribe(TodoSummaryObserver(context, this))
    }

    /**
     * 从首页获取模块信息
     */
    fun loadWorkItems(activity: Activity) {
        // A null intent or a missing extra leaves systemProfiles unchanged.
        val profiles =
            activity.intent?.getParcelableArrayListExtra<SysProfile>(DesktopActivity.INTENT_SYSTEM_PROFILES)
        if (profiles != null) {
            systemProfiles.addAll(profiles)
        }
        val items = arrayListOf<ModuleItem>()
        // index counts every profile, excluded ones too, so colours follow the full list. With
        // profiles [门户, Meeting], Meeting gets index 1 and the second colour pair.
        systemProfiles.forEachIndexed { index, sysProfile ->
            if (sysProfile.title != "门户" && sysProfile.item != "Wage") {
                val moduleItem = ModuleItem(sysProfile.item, sysProfile.title)
                moduleItem.icon = createModuleBackground(activity, index)
                // A null attributes object or a null logo gives an empty subtitle.
                moduleItem.subtitle = sysProfile.attributes?.logo ?: ""
                items.add(moduleItem)
            }
        }
        // Appends to workItems instead of replacing it. emptyState then reflects the whole list.
        workItems.addAll(items)
        emptyState.value = workItems.isEmpty()
    }

    fun onItemClick(activity: Activity, position: Int) {
        // position must be a valid index into workItems. The code "custom" and any code not listed
        // here do nothing.
        when (workItems[position].modeCode) {
            "CarManage" -> {
                ARouter.getInstance().build("/carManage/index").navigation()
            }
            "Document" -> {
                if (shouldShowFilterDocument()) {
                    ARouter.getInstance().build("/document/tab/index").navigation()
                } else {
                    ARouter.getInstance().build("/document/index").navigation()
                }
            }
            "Knowledge" -> {
                ARouter.getInstance().build("/knowledge/index").navigation()
            }
            "Forum" -> {
                ARouter.getInstance().build("/forum/index").navigation()
            }
            "ArchivesManage" -> {
                ARouter.getInstance().build("/ArchivesManage/index").navigation()
            }
            "Meeting" -> {
                ARouter.getInstance().build("/meeting/index").navigation()
            }
            "Schedule" -> {
                ARouter.getInstance().build("/schedule/index").navigation()
            }
            "Finalschedule" -> {
                ARouter.getInstance().build("/scheduling/index").navigation()
            }
            "Task" -> {
                ARouter.getInstance().build("/task/index").navigation()
            }
            "Supervise" -> {
                //督办
                ARouter.getInstance().build("/Supervise/index").navigation()
            }
            "Staffunit" -> {
                //值班
                ARouter.getInstance().build("/staffunit/index").navigation()
            }
            "BPM" -> {
                //流程
                PermissionUtils.checkPermissions(
                    loginInfoRepository, settingRepository
                )
            }

            "Survey" -> {
                //调查
                ARouter.getInstance().build("/survey/index").navigation()
            }
            "Circulation" -> {
                //传阅
                ARouter.getInstance().build("/circulation/list").navigation()
            }
            "Portal" -> {
                //门户
                ARouter.getInstance().build("/portal/details").navigation()
            }
            "Attendance" -> {
                //考勤
                ARouter.getInstance().build("/attendance/index").navigation()
            }
            "Topic" -> {
                //话题
                ARouter.getInstance().build("/topic/index").navigation()
            }
            "WebApplication" -> {
                // The filter repeats the exclusion rule of loadWorkItems, so position indexes the
                // remaining profiles in the order workItems was built. That profile's value
                // becomes the page address.
                activity.startActivity(
                    WebViewActivity.createIntent(
                        activity,
                        systemProfiles.filter { it.title != "门户" && it.item != "Wage" }[position].value
                    )
                )
            }
            "custom" -> {
            }
            else -> {
            }
        }
    }

    /**
     * Reads the ShowFilterDocument entry of the MoaSetting group for the current approver. Only
     * the exact string "true" chooses the tabbed document screen, and a missing setting gives
     * false.
     */
    fun shouldShowFilterDocument(): Boolean {
        val employee = loginInfoRepository.approver
        return settingRepository.getSetting(
            employee.userName,
            "MoaSetting", "ShowFilterDocument"
        )?.value == "true"
    }

    class TodoSummaryObserver(
        private val context: Context,
        private val model: LatticeWorkViewModel
    ) :
        AuthAwareObserver<TodoSummary>(context) {
        override fun onNext(todoSummary: TodoSummary) {
            super.onNext(todoSummary)
            // Sum of the counts shown. With Meeting and BPM loaded and counts 2 and 3, those
            // badges read "2" and "3" and badgeNum is 5. A module code present twice is counted
            // twice, and other modules keep their badge text.
            var badgeNum = 0
            model.workItems.forEachIndexed { index, moduleItem ->
                when (moduleItem.modeCode) {
                    "Meeting" -> {
                        moduleItem.badgeText = "${todoSummary.mtToDayCount}"
                        badgeNum += todoSummary.mtToDayCount
                    }
                    "Schedule" -> {
                        moduleItem.badgeText = "${todoSummary.scheduleToDayCount}"
                        badgeNum += todoSummary.scheduleToDayCount
                    }
                    "BPM" -> {
                        moduleItem.badgeText = "${todoSummary.flowToDoCount}"
                        badgeNum += todoSummary.flowToDoCount
                    }
                    "Circulation" -> {
                        moduleItem.badgeText = "${todoSummary.circulationUnReadCount}"
                        badgeNum += todoSummary.circulationUnReadCount
                    }
                    else -> {
                    }
                }
            }
            // Set only after every badge is written, so observers see the updated items. The total
            // reaches the desktop only when the context is a DesktopActivity.
            model.todoLoaded.value = true
            (context as? DesktopActivity)?.updateBadgeWork(badgeNum)
        }
    }
}
