/*
 * Shows a task's approval history as a list and lets the user switch it between all steps and a
 * brief view from the options menu. newInstance stores the initial rows and the task id in the
 * arguments, and onCreate reads them back. onViewCreated binds taskHisList to the adapter. The
 * menu toggle flips showAllSteps and fetches the history again with getStepsType's code.
 * updateTaskHistory then refills the same list in place so the bound adapter shows the new rows.
 */
package com.valdavo.iofficemx.module.flow.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.valdavo.iofficemx.module.flow.R
import com.valdavo.iofficemx.module.flow.adapter.BpmTaskHisAdapter
import com.valdavo.iofficemx.module.flow.network.bean.TaskHisListGrid
import dagger.hilt.android.AndroidEntryPoint
import app.flow.api.FlowApi
import cn.rongcloud.sealmeeting.BR
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_bpm_task_list.*
import app.flow.ui.FlowPageCallback
import app.network.ProgressObserver
import setting.SettingRepository
@AndroidEntryPoint
class BpmTaskHisFragment : Hilt_BpmTaskHisFragment() {
    /**
     * Null until onViewCreated, so an update before then fills the list without a redraw.
     */
    private var adapter: BpmTaskHisAdapter? = null
    /**
     * The adapter holds this same list object, so it is changed in place and not reassigned after
     * binding.
     */
    private var taskHisList = arrayListOf<TaskHisListGrid>()
    private var taskId = ""

    @Inject
    lateinit var settingRepository: SettingRepository
    private val enableSemanticTimeFormat: Boolean by lazy {
        // Lazy, so it is first read in onNext after injection; it is read once per fragment
        // instance, and a later change to the setting is not seen until the fragment is recreated.
        val employee = loginInfoRepository.approver
        val value = settingRepository.getSetting(
            employee.userName,
            "MoaSetting",
            "SemanticTimeFormat"
        )?.value ?: ""
        // an unset value counts as enabled
        value.isEmpty() || value == "true"
    }

    @Inject
    lateinit var loginInfoRepository: FlowPageCallback

    fun getStepsType(): Int {
        // 1 asks for all steps and 2 for the brief view; the value is sent to fetchTaskHistory.
        return if (showAllSteps) 1 else 2
    }

    private var showAllSteps = true

    companion object {
        fun newInstance(taskHisList: ArrayList<TaskHisListGrid>, taskId: String) =
            BpmTaskHisFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("TaskHisList", taskHisList)
                    putString("taskId", taskId)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        taskHisList = arguments?.getParcelableArrayList("TaskHisList") ?: arrayListOf()
        // The size check keeps first() and last() from throwing on an empty list; a single row is
        // marked both first and last.
        if (taskHisList.size > 0) {
            taskHisList.first().isFirst = true
            taskHisList.last().isLast = true
        }
        taskId = arguments?.getString("taskId") ?: ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Needed so that onCreateOptionsMenu and onOptionsItemSelected are called for this
        // fragment.
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fragment_bpm_task_list, container, false)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first means the switch item is added once even when the menu is rebuilt.
        menu.clear()
        inflater.inflate(R.menu.flow_menu_bpm_steps_main, menu)
        menu.findItem(R.id.action_switch_steps)?.run {
            title = getString(if (showAllSteps) R.string.flow_steps_all else R.string.flow_steps_brief)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The mode flips before the fetch so getStepsType sends the new mode; from all steps, a
        // tap switches to brief and sends 2.
        if (showAllSteps) {
            showAllSteps = false
            item.title = getString(R.string.flow_steps_brief)
        } else if (!showAllSteps) {
            showAllSteps = true
            item.title = getString(R.string.flow_steps_all)
        }

        loadTaskHistory()
        return super.onOptionsItemSelected(item)
    }

    private fun loadTaskHistory() {
        FlowApi.fetchTaskHistory(requireActivity(), taskId, getStepsType()).subscribe(
            object : ProgressObserver<List<TaskHisListGrid>>(requireActivity()) {
                override fun onNext(taskHisList: List<TaskHisListGrid>) {
                    super.onNext(taskHisList)
                    // Each fetched row gets the time-format flag before updateTaskHistory, so the
                    // adapter binds it with the flag already set.
                    taskHisList.forEach {
                        it.enableSemanticTimeFormat = enableSemanticTimeFormat
                    }
                    updateTaskHistory(taskHisList)
                }
            }
        )
    }

    fun updateTaskHistory(taskHisListGrids: List<TaskHisListGrid>) {
        taskHisList.clear()
        taskHisList.addAll(taskHisListGrids)
        if (taskHisList.size > 0) {
            taskHisList.first().isFirst = true
            taskHisList.last().isLast = true
        }
        adapter?.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutManager = LinearLayoutManager(activity)
        recyclerView.layoutManager = layoutManager
        // BR.task is the binding variable each row is bound to.
        adapter = BpmTaskHisAdapter(activity, taskHisList, R.layout.adapter_flow_task_history_item, BR.task)
        recyclerView.adapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
