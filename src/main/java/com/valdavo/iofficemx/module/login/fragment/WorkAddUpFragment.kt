package com.valdavo.iofficemx.module.login.fragment

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.valdavo.iofficemx.R
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.module.login.activity.DesktopActivity
import com.valdavo.iofficemx.module.login.adapter.WorkAddUpAdapter
import com.valdavo.iofficemx.module.login.network.model.TodoSummary
import com.valdavo.iofficemx.network.model.setting.SysProfile
import com.valdavo.iofficemx.widget.WebViewActivity
import dagger.hilt.android.AndroidEntryPoint
import app.download.NamedItem
import app.common.PermissionUtils
import app.flow.ui.FlowPageCallback
import app.message.ModuleItem
import app.network.AuthAwareObserver
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import setting.SettingRepository
import workbench.WorkbenchRepository
import javax.inject.Inject

/**
 * Hilt fills the two injected fields; onItemClick and isFilterDocumentShown rely on them.
 */
@AndroidEntryPoint
class WorkAddUpFragment : Hilt_WorkAddUpFragment() {
    /**
     * Its approver's userName is the key for reading the per-user document filter setting.
     */
    @Inject
    lateinit var loginInfoRepository: FlowPageCallback

    @Inject
    lateinit var settingRepository: SettingRepository

    /**
     * Stays null until initView runs, so every use goes through a safe call.
     */
    private var adapter: WorkAddUpAdapter? = null

    /**
     * Holds every profile, including the skipped ones, so its indexes can differ from adapter
     * positions.
     */
    private val systemProfiles: ArrayList<SysProfile> = ArrayList()

    /**
     * Holds only the kept profiles, in order, so an adapter position indexes this list directly.
     */
    private val workItems: ArrayList<ModuleItem> = ArrayList()

    override fun getLayoutId(): Int = R.layout.fragment_work_add_up

    override fun initView() {
        // The adapter receives workItems, and onMessage and onResume later change badges on those
        // same entries.
        adapter = WorkAddUpAdapter(
            // 147 is the data-binding variable id of the item
            requireContext(), workItems, R.layout.adapter_work_add_up_item, 147
        )
    }

    override fun loadData() {
        // The RecyclerView is wired before the loading view status is chosen.
        setupRecyclerView()
        updateLoadingView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)

        // Falls back to an empty list when there is no activity or no extra, so the loop below may
        // add nothing.
        systemProfiles.addAll(
            activity?.intent?.getParcelableArrayListExtra<SysProfile>(DesktopActivity.INTENT_SYSTEM_PROFILES)
                ?: ArrayList<SysProfile>()
        )
        // The list is cleared before it is rebuilt, so no entry appears twice.
        workItems.clear()
        // index counts every profile, including skipped ones: if profile 0 is skipped, the first
        // tile gets the index-1 colour pair.
        systemProfiles.forEachIndexed { index, sysProfile ->
            if (sysProfile.title != "门户" && sysProfile.item != "Wage") {
                val workItem = ModuleItem(sysProfile.item, sysProfile.title)
                workItem.icon = createGradientBackground(requireContext(), index)
                // A profile with no attributes gets an empty subtitle.
                workItem.subtitle = sysProfile.attributes?.logo ?: ""
                workItems.add(workItem)
            }
        }

        // Registration lasts until onDestroy, so events can trigger a reload while the fragment
        // exists.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()

        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread because the handler changes tiles and calls notifyDataSetChanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(messageEvent: NamedItem) {
        loadTodoSummary()
    }

    override fun onResume() {
        super.onResume()

        // Badges are refreshed on every return to the screen.
        loadTodoSummary()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // An empty list is not saved.
        if (systemProfiles.isNotEmpty()) {
            outState.putParcelableArrayList(DesktopActivity.INTENT_SYSTEM_PROFILES, systemProfiles)
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // The list is read again from the activity intent, not from savedInstanceState, and
        // replaces the current list only when it is non-empty.
        val items = activity?.intent?.getParcelableArrayListExtra<SysProfile>(DesktopActivity.INTENT_SYSTEM_PROFILES)
        if (!items.isNullOrEmpty()) {
            systemProfiles.clear()
            systemProfiles.addAll(items)
        }
    }

    fun createGradientBackground(context: Context, index: Int): Drawable {
        // These defaults equal case 0 and remain only when index % 7 is negative, as for a
        // negative index.
        var startColor = R.color.desk_module_bg_start_1
        var endColor = R.color.desk_module_bg_end_1

        // Cycles through seven colour pairs; for example, index 9 gives 9 % 7 = 2, which selects
        // pair 3.
        when (index % 7) {
            0 -> {
                startColor = R.color.desk_module_bg_start_1
                endColor = R.color.desk_module_bg_end_1
            }
            1 -> {
                startColor = R.color.desk_module_bg_start_2
                endColor = R.color.desk_module_bg_end_2
            }
            2 -> {
                startColor = R.color.desk_module_bg_start_3
                endColor = R.color.desk_module_bg_end_3
            }
            3 -> {
                startColor = R.color.desk_module_bg_start_4
                endColor = R.color.desk_module_bg_end_4
            }
            4 -> {
                startColor = R.color.desk_module_bg_start_5
                endColor = R.color.desk_module_bg_end_5
            }
            5 -> {
                startColor = R.color.desk_module_bg_start_6
                endColor = R.color.desk_module_bg_end_6
            }
            6 -> {
                startColor = R.color.desk_module_bg_start_7
                endColor = R.color.desk_module_bg_end_7
            }
        }

        return GradientDrawable().apply {
            colors = intArrayOf(
                ContextCompat.getColor(context, startColor), ContextCompat.getColor(context, endColor)
            )
            gradientType = GradientDrawable.LINEAR_GRADIENT
            // The gradient runs from the top-right corner to the bottom-left corner.
            orientation = GradientDrawable.Orientation.TR_BL
        }
    }

    fun loadTodoSummary() {
        // requireContext throws if the fragment is not attached when the load starts.
        WorkbenchRepository.loadTodoSummary(requireContext()).subscribe(object : AuthAwareObserver<TodoSummary>(requireContext()) {
            override fun onNext(todoSummary: TodoSummary) {
                super.onNext(todoSummary)

                // Only the four matched module codes add to the total; for example, 2 schedules
                // plus 3 BPM items give 5. Tiles with other codes keep their badge.
                var numMessage = 0
                workItems.forEach { workItem ->
                    when (workItem.modeCode) {
                        "Schedule" -> {
                            workItem.badgeText = todoSummary.scheduleToDayCount.toString()
                            numMessage += todoSummary.scheduleToDayCount
                        }
                        "BPM" -> {
                            workItem.badgeText = todoSummary.flowToDoCount.toString()
                            numMessage += todoSummary.flowToDoCount
                        }
                        "Meeting" -> {
                            workItem.badgeText = todoSummary.mtToDayCount.toString()
                            numMessage += todoSummary.mtToDayCount
                        }
                        "Circulation" -> {
                            workItem.badgeText = todoSummary.circulationUnReadCount.toString()
                            numMessage += todoSummary.circulationUnReadCount
                        }
                        else -> {
                        }
                    }
                }
                // The whole list is refreshed because any of the matched tiles may have a new
                // badge.
                adapter?.notifyDataSetChanged()

                val parent = context
                // The total reaches the host only when it is a DesktopActivity.
                if (parent is DesktopActivity) {
                    parent.updateBadgeWork(numMessage)
                }
            }
        })
    }

    fun updateLoadingView() {
        // The loading view is hidden only when both lists are non-empty; otherwise it shows the
        // no-data state.
        if (systemProfiles.isNotEmpty() && workItems.isNotEmpty()) {
            requireView().findViewById<LoadingView>(R.id.workLoadingView).setStatus(LoadingView.LoadStatus.Gone)
        } else {
            requireView().findViewById<LoadingView>(R.id.workLoadingView).setStatus(LoadingView.LoadStatus.NoData)
        }
    }

    fun setupRecyclerView() {
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = adapter

        // The listener passes the adapter position, which onItemClick uses to index workItems.
        adapter?.setOnItemClickListener { _, position ->
            onItemClick(position)
        }
    }

    fun onItemClick(position: Int) {
        // Codes with no branch, and "custom", do nothing.
        when (workItems[position].modeCode) {
            "Portal" -> {
                openPortal()
            }
            "CarManage" -> {
                ARouter.getInstance().build("/carManage/index").navigation()
            }
            "Task" -> {
                ARouter.getInstance().build("/task/index").navigation()
            }
            "BPM" -> {
                // BPM opens through PermissionUtils with both injected repositories instead of a
                // route.
                PermissionUtils.openBpm(loginInfoRepository, settingRepository)
            }
            "Document" -> {
                // The tabbed document screen opens only when the user's filter setting is exactly
                // "true".
                if (isFilterDocumentShown())
                    ARouter.getInstance().build("/document/tab/index").navigation()
                else
                    ARouter.getInstance().build("/document/index").navigation()
            }
            "Forum" -> {
                ARouter.getInstance().build("/forum/index").navigation()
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
            "Knowledge" -> {
                ARouter.getInstance().build("/knowledge/index").navigation()
            }
            "Survey" -> {
                ARouter.getInstance().build("/survey/index").navigation()
            }
            "Supervise" -> {
                ARouter.getInstance().build("/Supervise/index").navigation()
            }
            "Staffunit" -> {
                ARouter.getInstance().build("/staffunit/index").navigation()
            }
            "Circulation" -> {
                ARouter.getInstance().build("/circulation/list").navigation()
            }
            "custom" -> {
            }
            "WebApplication" -> {
                // item positions skip the filtered-out profiles, so look up the profile in the same filtered order
                val profile = systemProfiles.filter { it.title != "门户" && it.item != "Wage" }
                    .getOrElse(position) { systemProfiles[position] }
                // The tile's profile value is passed to WebViewActivity; the lookup above maps the
                // position back through the same filter used in onCreate.
                startActivity(
                    WebViewActivity.createIntent(requireContext(), profile.value)
                )
            }
            "Attendance" -> {
                ARouter.getInstance().build("/attendance/index").navigation()
            }
            "ArchivesManage" -> {
                ARouter.getInstance().build("/ArchivesManage/index").navigation()
            }
            "Topic" -> {
                ARouter.getInstance().build("/topic/index").navigation()
            }
        }
    }

    fun isFilterDocumentShown(): Boolean {
        val info = loginInfoRepository.approver
        // Looks up the ShowFilterDocument key in the MoaSetting group for the current user; a null
        // result yields false below.
        val setting = settingRepository.getSetting(info.userName, "MoaSetting", "ShowFilterDocument")

        return setting?.value == "true"
    }

    fun openPortal() {
        // Used by the "Portal" tile.
        ARouter.getInstance().build("/portal/details").navigation()
    }

}
