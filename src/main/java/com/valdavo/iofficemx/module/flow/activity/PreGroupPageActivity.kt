/*
 * Lists the candidate employees for a flow step in collapsible sections, one per group, and
 * returns the user's choice as a SelectModel under "SelectedEmployees". The groups come from
 * FlowTaskApi.loadPreUsers, and the choice is kept only in each PreUser's isSelect flag inside
 * groups. Every click handler flips those flags, then redraws the shared
 * SectionedRecyclerViewAdapter and the counter text. Preselected employees arrive as a sticky
 * EventBus list from createIntent. The search screen is fed a sticky list of all candidates, and
 * any PreUser event on the bus triggers a redraw. A separate employee picker, opened with request
 * code 3, can return a selection directly.
 */
package com.valdavo.iofficemx.module.flow.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.api.FlowTaskApi
import app.concurrent.showToast
import app.flow.ui.FlowPageCallback
import app.network.AuthAwareObserver
import app.util.AvatarUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.flyco.roundview.RoundTextView
import com.valdavo.iofficemx.common.dialog.SimpleConfirmBuilder
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.module.flow.R
import com.valdavo.iofficemx.module.flow.adapter.PreGroupPageAdapter
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.flow.PreGroupModel
import com.valdavo.iofficemx.network.model.flow.PreUser
import com.valdavo.iofficemx.network.model.flow.PreUserPage
import com.valdavo.iofficemx.network.model.flow.TaskEmpSelData
import com.valdavo.iofficemx.network.model.privilege.Employee
import com.valdavo.iofficemx.network.model.privilege.SelectModel

import dagger.hilt.android.AndroidEntryPoint

import cn.rongcloud.sealmeeting.BR

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class PreGroupPageActivity : Hilt_PreGroupPageActivity() {

    /**
     * Used only for its url when building avatar addresses.
     */
    @Inject
    lateinit var loginInfoRepository: FlowPageCallback

    private val adapter = SectionedRecyclerViewAdapter()
    private val groups = arrayListOf<PreGroupModel>()

    /**
     * Defaults to multiple selection when the extra is missing.
     */
    private val isAllowMultiple: Boolean by lazy {
        intent.getBooleanExtra("INTENT_ALLOW_MULTIPLE", true)
    }

    private val isAllowSearch: Boolean by lazy {
        intent.getBooleanExtra("INTENT_ALLOW_SEARCH", true)
    }

    // Previously selected employees, handed over as a sticky event by createIntent
    private val selectEmp: ArrayList<Employee>? by lazy {
        // Null when no list was posted, so no candidate starts selected. Lazy, so it is first read
        // inside the load callback.
        EventBus.getDefault().getStickyEvent(ArrayList<Employee>().javaClass)
    }

    private val info: String by lazy {
        intent.getStringExtra("INTENT_INFO") ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.flow_activity_pre_group)
        initViews()
        sendRequest()

        updateSelectTips()

        // Registers for PreUser events so that selections changed elsewhere are redrawn here.
        EventBus.getDefault().register(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 3 matches the picker opened from the action_other menu item. Other codes and
        // cancelled results are ignored.
        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            val fromIntent = data?.getSerializableExtra("SelectedEmployees")
            // A missing or non-SelectModel extra gives null, so nothing is returned and the screen
            // stays open.
            val eligibility = if (fromIntent is SelectModel) fromIntent else null
            eligibility?.run {
                // In multiple mode, candidates ticked here are merged into the picker's result,
                // skipping ids already present. For example, picker ids 5 and 7 plus local ids 7
                // and 9 give 5, 7 and 9.
                if (isAllowMultiple) {
                    this@PreGroupPageActivity.getSelectedEmployees().forEach {
                        if (!this.employees.any { emp -> emp.id == it.id }) {
                            this.employees.add(it)
                        }
                    }
                }
                // The result is returned at once, skipping the confirm button.
                val bundle = Bundle()
                bundle.putSerializable("SelectedEmployees", this)
                val intent = Intent()
                intent.putExtras(bundle)
                this@PreGroupPageActivity.setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_preuser_group, menu)
        menu.findItem(R.id.action_other).isVisible = isAllowSearch
        // The info item only appears when the caller passed non-empty info text.
        menu.findItem(R.id.action_info).isVisible = info.isNotEmpty()
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * The event's content is unused, because the PreUser objects are shared and already changed,
     * so only a redraw is needed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEdit(preUser: PreUser) {
        adapter.notifyDataSetChanged()
        updateSelectTips()
    }

    private fun initViews() {
        this.title = "候选人"
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter

        findViewById<RoundTextView>(R.id.btnConfirm).setOnClickListener {
            confirmSelection()
        }
    }

    private fun sendRequest() {
        val stepId = intent.getStringExtra("INTENT_STEP_ID") ?: ""
        val templateId = intent.getStringExtra("INTENT_TEMPLATE_ID") ?: ""
        val taskId = intent.getStringExtra("INTENT_TASK_ID") ?: ""
        val tokenId = intent.getStringExtra("INTENT_TOKEN_ID") ?: ""

        val data = TaskEmpSelData(templateId, taskId, tokenId, stepId, 500, 1)

        FlowTaskApi.loadPreUsers(this, data)
            .subscribe(object : AuthAwareObserver<PreUserPage>(this) {
                override fun onNext(preUserPage: PreUserPage) {
                    super.onNext(preUserPage)

                    // Kept so that the selection queries can walk every candidate without going
                    // through the adapter.
                    groups.addAll(preUserPage.groups)

                    preUserPage.groups.forEachIndexed { index, preGroupModel ->
                        val isFirst = index == 0

                        preGroupModel.preUsers.forEach {
                            // Marks candidates whose intID equals a preselected employee's id.
                            selectEmp?.forEach { emp ->
                                if (emp.id == it.intID) it.isSelect = true
                            }
                            it.avatarUrl = AvatarUtils.getAvatarUrl(loginInfoRepository.url, it.intID)
                        }

                        // Each group becomes its own section, and all sections share one adapter.
                        val emps = PreGroupPageAdapter(
                            preGroupModel.preUsers,
                            isAllowMultiple,
                            preGroupModel.groupName,
                            R.layout.layout_preuser_emp_item,
                            BR.preUser,
                        )
                        emps.setHasHeader(true)
                        emps.titleColor = ContextCompat.getColor(this@PreGroupPageActivity, R.color.black)
                        emps.isTitleBold = true
                        emps.selectionModel.isChecked = isFirst
                        emps.selectionModel.tintColor = R.color.white

                        // Collapse an open group, or open this one and close all others
                        emps.setHeaderClickListener {
                            if (emps.selectionModel.isChecked) {
                                emps.selectionModel.isChecked = !emps.selectionModel.isChecked
                            } else {
                                // Each section added here is a PreGroupPageAdapter, which this
                                // cast depends on. Only the clicked section stays checked.
                                adapter.sectionsMap.forEach {
                                    (it.value as PreGroupPageAdapter).selectionModel.isChecked =
                                        it.value == emps
                                }
                            }
                            adapter.notifyDataSetChanged()
                        }
                        emps.setCheckListener { v, position ->
                            val selectList = preGroupModel.preUsers.filter { it.isSelect }
                            val isSelectAll = selectList.size == preGroupModel.preUsers.size
                            preGroupModel.preUsers.forEach {
                                it.isSelect = !isSelectAll
                            }
                            adapter.notifyDataSetChanged()
                            updateSelectTips()
                        }
                        emps.setItemClickListener { v, position ->
                            if (isAllowMultiple) {
                                preGroupModel.preUsers[position].isSelect =
                                    !preGroupModel.preUsers[position].isSelect
                            } else {
                                clearSelection()
                                preGroupModel.preUsers[position].isSelect = true
                            }
                            adapter.notifyDataSetChanged()
                            updateSelectTips()
                        }
                        adapter.addSection(emps)
                    }
                    // Hides the loader only after all sections are built.
                    findViewById<LoadingView>(R.id.loadingView).setStatus(LoadingView.LoadStatus.Gone)
                    adapter.notifyDataSetChanged()
                }

                override fun onError(e: ApiException?) {
                    super.onError(e)
                    findViewById<LoadingView>(R.id.loadingView).setStatus(LoadingView.LoadStatus.Error)
                }
            })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Caps the external picker at 10 employees in multiple mode and 1 otherwise.
        val maxEmpNum = if (isAllowMultiple) 10 else 1
        if (item.itemId == R.id.action_other) {
            // The picker opens with an empty selection, and the merge happens in onActivityResult.
            val select = SelectModel(null, null)
            ARouter.getInstance().build("/widget/selectEmp")
                .withInt("selectType", 1)
                .withInt("maxEmpNum", maxEmpNum)
                .withSerializable("selectedEntity", select)
                .navigation(this@PreGroupPageActivity, 3)
        }
        if (item.itemId == R.id.action_search) {
            // Hands the search screen the same PreUser objects, so its selections change this
            // screen's flags. That screen clears all sticky events when it stops.
            EventBus.getDefault().postSticky(getAllPreUsers())
            PreGroupPageSearchActivity.start(
                this@PreGroupPageActivity,
                isAllowMultiple = isAllowMultiple,
            )
        }
        if (item.itemId == R.id.action_info) {
            SimpleConfirmBuilder(this)
                .setMessage(info)
                .setDismissOnTouchOutside(false)
                .show()
        }

        return super.onOptionsItemSelected(item)
    }

    private fun getAllPreUsers(): List<PreUser> {
        return groups.flatMap {
            it.preUsers
        }
    }

    /**
     * Returns the selected candidates in group order, then in list order within each group.
     */
    private fun getSelectedPreUsers(): List<PreUser> {
        return groups.map { preGroupModel ->
            preGroupModel.preUsers.filter { preUser -> preUser.isSelect }
        }.flatMap {
            it
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateSelectTips() {
        // Single mode shows no counter.
        if (isAllowMultiple) {
            findViewById<TextView>(R.id.tvSelectTips).text =
                "已选择：${getSelectedPreUsers().size}人"
        } else {
            findViewById<TextView>(R.id.tvSelectTips).text = ""
        }
    }

    private fun clearSelection() {
        groups.forEach { group ->
            group.preUsers.forEach { preUser ->
                preUser.isSelect = false
            }
        }
        adapter.notifyDataSetChanged()
    }

    private fun getSelectedEmployees(): List<Employee> {
        // Turns candidates into Employee objects built from intID and name. This is used both for
        // confirming and for the merge in onActivityResult.
        return getSelectedPreUsers().map { Employee(it.intID, it.name) }
    }

    private fun confirmSelection() {
        // An empty selection shows a toast and keeps the screen open.
        if (getSelectedEmployees().isEmpty()) {
            showToast("请选择候选人")
        } else {
            val selectModel = SelectModel(getSelectedEmployees(), null)
            val bundle = Bundle()
            bundle.putSerializable("SelectedEmployees", selectModel)
            val intent = Intent()
            intent.putExtras(bundle)
            this.setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    companion object {
        fun createIntent(
            context: Context?,
            templateId: String,
            taskId: String,
            tokenId: String,
            stepId: String,
            selectEmp: List<Employee>?,
            isAllowMultiple: Boolean,
            isAllowSearch: Boolean,
            info: String,
        ) = Intent(context, PreGroupPageActivity::class.java).apply {
            // The keys must match the ones read by the lazy properties and sendRequest.
            putExtra("INTENT_STEP_ID", stepId)
            putExtra("INTENT_TEMPLATE_ID", templateId)
            putExtra("INTENT_TASK_ID", taskId)
            putExtra("INTENT_TOKEN_ID", tokenId)
            putExtra("INTENT_ALLOW_MULTIPLE", isAllowMultiple)
            putExtra("INTENT_INFO", info)
            // Clears any leftover list before the new one is posted. With a null selectEmp,
            // nothing is posted and the screen starts with no preselection. This happens when the
            // intent is built, not when the activity starts.
            EventBus.getDefault().removeStickyEvent(ArrayList<Employee>().javaClass)
            selectEmp?.run {
                EventBus.getDefault().postSticky(this)
            }
            putExtra("INTENT_ALLOW_SEARCH", isAllowSearch)
        }
    }
}
