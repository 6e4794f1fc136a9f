/*
 * Shows a paged list of candidate handlers for the next step of a flow task and returns the chosen
 * employees to the caller. createIntent puts the step, template, task and token ids and the flags
 * into extras, and passes any earlier selection as a sticky EventBus event; initViews reads that
 * event back into selectedEmployees. Row taps, each loaded page, the external picker and the
 * confirm button all read or change that one list. The result always goes back as a SelectModel
 * under "SelectedEmployees", either from the confirm button or after the picker opened with
 * REQUEST_SELECT returns.
 */
package com.valdavo.iofficemx.module.flow.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import app.util.AvatarUtils

import org.greenrobot.eventbus.EventBus

import com.flyco.roundview.RoundTextView
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.common.base.PageListViewModel
import com.valdavo.iofficemx.common.dialog.SimpleConfirmBuilder
import com.valdavo.iofficemx.common.widget.ColorDecoration
import com.valdavo.iofficemx.common.widget.EmptyRecyclerView
import com.valdavo.iofficemx.module.flow.R
import com.valdavo.iofficemx.module.flow.adapter.PreUserPageAdapter
import com.valdavo.iofficemx.network.model.flow.PreUser
import com.valdavo.iofficemx.network.model.flow.PreUserPage
import com.valdavo.iofficemx.network.model.flow.TaskEmpSelData
import com.valdavo.iofficemx.network.model.privilege.Employee
import com.valdavo.iofficemx.network.model.privilege.SelectModel

import app.api.FlowTaskApi
import app.flow.ui.FlowPageCallback
import app.network.AuthAwareObserver

import com.alibaba.android.arouter.launcher.ARouter

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * 下一步骤办理人页面 传入参数：stepId、tokenId、templateId、taskId
 */
@AndroidEntryPoint
class PreUserPageActivity : Hilt_PreUserPageActivity<PreUser, PageListViewModel<PreUser>>() {

    /**
     * Built and cached by getAdapter. initViews attaches the item click listener through a safe
     * call, so the listener is set only if getAdapter has already run by then.
     */
    private var adapter: PreUserPageAdapter? = null //下一步骤办理人页面适配器

    /**
     * The selection shared by this page's methods. It is replaced rather than edited when
     * initViews restores the sticky list and when a row is unticked in multi-select mode, so other
     * code should not keep its own reference to it.
     */
    var selectedEmployees: ArrayList<Employee> = arrayListOf()

    @Inject
    lateinit var loginInfoRepository: FlowPageCallback

    /**
     * Read once, on first use. A missing extra becomes an empty string, and onCreateOptionsMenu
     * then hides the info item.
     */
    private val infoLazy = lazy {
        intent.getStringExtra(INTENT_INFO) ?: ""
    }

    companion object {
        private const val INTENT_STEP_ID = "INTENT_STEP_ID"
        private const val INTENT_TEMPLATE_ID = "INTENT_TEMPLATE_ID"
        private const val INTENT_TASK_ID = "INTENT_TASK_ID"
        private const val INTENT_TOKEN_ID = "INTENT_TOKEN_ID"
        private const val INTENT_ALLOW_MULTIPLE = "INTENT_ALLOW_MULTIPLE"
        private const val INTENT_INFO = "INTENT_INFO"
        private const val INTENT_ALLOW_SEARCH = "INTENT_ALLOW_SEARCH"
        /**
         * Checked in onActivityResult to recognise the result of the employee picker opened from
         * the menu.
         */
        private const val REQUEST_SELECT = 3

        fun createIntent(
            context: Context?,
            templateId: String,
            taskId: String,
            tokenId: String,
            stepId: String,
            oldFollows: List<Employee>?,
            allowMultiple: Boolean,
            allowSearch: Boolean,
            info: String
        ): Intent {
            val intent = Intent(context, PreUserPageActivity::class.java).apply {
                putExtra(INTENT_STEP_ID, stepId)
                putExtra(INTENT_TEMPLATE_ID, templateId)
                putExtra(INTENT_TASK_ID, taskId)
                putExtra(INTENT_TOKEN_ID, tokenId)
                putExtra(INTENT_ALLOW_MULTIPLE, allowMultiple)
                putExtra(INTENT_INFO, info)
            }
            // The old selection travels as a sticky event rather than an extra. When there is
            // none, any sticky ArrayList left over from an earlier launch is removed, so initViews
            // cannot restore a stale selection.
            oldFollows?.let { EventBus.getDefault().postSticky(it) }
                ?: EventBus.getDefault().removeStickyEvent(ArrayList::class.java)
            intent.putExtra(INTENT_ALLOW_SEARCH, allowSearch)
            return intent
        }
    }

    /**
     * Works on viewModel.pageItems, which is the same list the adapter shows, so changing isSelect
     * here changes what is drawn.
     */
    private fun handleItemClick(allowMultiple: Boolean, view: View, position: Int) {
        val preUsers = viewModel.pageItems
        preUsers[position].isSelect = !preUsers[position].isSelect
        if (allowMultiple) { //允许多选
            if (preUsers[position].isSelect) {
                selectedEmployees.add(
                    Employee(
                        preUsers[position].intID,
                        preUsers[position].name
                    )
                )
            } else {
                // Rebuilds the list without every entry that has the clicked row's id, so
                // duplicates with that id are removed too.
                selectedEmployees =
                    ArrayList(selectedEmployees.filter { it.id != preUsers[position].intID })
            }
        } else { //单选
            // The toggle above is overridden here: tapping a row in single-select mode always
            // leaves exactly that row selected. For example, with A selected, tapping B unticks A,
            // ticks B and sets the selection to [B], and tapping B again keeps it selected.
            preUsers.forEach { it.isSelect = false }
            preUsers[position].isSelect = true
            selectedEmployees.clear()
            selectedEmployees.add(
                Employee(
                    preUsers[position].intID,
                    preUsers[position].name
                )
            )
        }
        updateSelectTips()
        // The whole list is redrawn because single-select mode may have unticked other rows.
        adapter?.notifyDataSetChanged()
    }

    private fun onConfirmClick(view: View) {
        submitSelection()
    }

    fun getInfo(): String = infoLazy.value

    @SuppressLint("SetTextI18n")
    fun updateSelectTips() {
        val selectCount = selectedEmployees.size
        if (intent.getBooleanExtra(INTENT_ALLOW_MULTIPLE, false)) { //允许多选
            findViewById<TextView>(R.id.tvSelectTips).text = "已选择：${selectCount}人"
        } else { //单选
            findViewById<TextView>(R.id.tvSelectTips).text = ""
        }
    }

    /**
     * Returns RESULT_OK even when nothing is selected, in which case the SelectModel holds an
     * empty list.
     */
    fun submitSelection() {
        val selectModel = SelectModel(selectedEmployees, null)
        val bundle = Bundle().apply {
            putSerializable("SelectedEmployees", selectModel)
        }
        val intent = Intent().apply {
            putExtras(bundle)
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun getAdapter(): BaseRecyclerViewAdapter {
        // Built over viewModel.pageItems so that isSelect changes made by handleItemClick and
        // sendRequest appear in the rows.
        return adapter ?: PreUserPageAdapter(this, viewModel.pageItems).also { adapter = it }
    }

    override fun initViews() {
        super.initViews()
        val divider = ColorDecoration(this, R.color.divider)
        findViewById<EmptyRecyclerView>(R.id.recyclerView).addItemDecoration(divider)
        val allowMultiple = intent.getBooleanExtra(INTENT_ALLOW_MULTIPLE, false)
        // The sticky event is read but not removed here, so it stays until the next createIntent
        // call replaces or clears it.
        val oldSelectedEmployees = EventBus.getDefault().getStickyEvent(ArrayList::class.java)
        // 恢复调用方通过粘性事件传入的已选人员
        @Suppress("UNCHECKED_CAST")
        oldSelectedEmployees?.let { selectedEmployees = it as ArrayList<Employee> }
        adapter?.setOnItemClickListener { view, position ->
            handleItemClick(allowMultiple, view, position)
        }
        findViewById<RoundTextView>(R.id.btnConfirm).setOnClickListener { view -> onConfirmClick(view) }
        updateSelectTips()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_SELECT && resultCode == RESULT_OK) {
            val allowMultiple = intent.getBooleanExtra(INTENT_ALLOW_MULTIPLE, false)
            // If the result has no SelectModel, nothing is returned and the page stays open.
            val selectModel = data?.getSerializableExtra("SelectedEmployees") as? SelectModel
            // In multi-select mode the picker's result is merged with the rows ticked on this page
            // that were not handed to the picker, deduplicated by id. In single-select mode the picker's result is returned as it
            // is. In both cases the page then finishes with that result.
            selectModel?.let { model ->
                if (allowMultiple) {
                    // 使用临时列表存储新选择的员工，避免在迭代时修改列表
                    val newlySelectedEmployees = viewModel.pageItems
                        .filter { it.isSelect && selectedEmployees.none { e -> e.id == it.intID } }
                        .map { Employee(it.intID, it.name) }

                    // Checks each row against the picker's result first, so an id that is already
                    // there is not added twice.
                    for (newEmployee in newlySelectedEmployees) {
                        if (model.employees.none { it.id == newEmployee.id }) {
                            model.employees.add(newEmployee)
                        }
                    }
                }
                val bundle = Bundle().apply {
                    putSerializable("SelectedEmployees", model)
                }
                val intent = Intent().apply {
                    putExtras(bundle)
                }
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    override fun setLayoutView() {
        setContentView(R.layout.activity_preuser_page)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val allowSearch = intent.getBooleanExtra(INTENT_ALLOW_SEARCH, false)
        menuInflater.inflate(R.menu.menu_preuser, menu)
        // The picker item is shown only when the caller allowed search, and the info item only
        // when the info text is not empty.
        menu.findItem(R.id.action_other).isVisible = allowSearch
        menu.findItem(R.id.action_info).isVisible = getInfo().isNotEmpty()
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val allowMultiple = intent.getBooleanExtra(INTENT_ALLOW_MULTIPLE, false)
        // Caps the picker at 10 employees in multi-select mode and at 1 in single-select mode.
        val num = if (allowMultiple) 10 else 1
        if (item.itemId == R.id.action_other) {
            val selectedEntity = SelectModel(selectedEmployees, null)
            // Opens the picker for a result with the current selection as selectedEntity;
            // onActivityResult handles its answer under REQUEST_SELECT.
            ARouter.getInstance()
                .build("/widget/selectEmp")
                .withInt("selectType", 1)
                .withInt(
                    "maxEmpNum",
                    num
                )
                .withSerializable("selectedEntity", selectedEntity)
                .navigation(
                    this, REQUEST_SELECT
                )
        }
        if (item.itemId == R.id.action_info) {
            SimpleConfirmBuilder(this).setMessage(getInfo())
                .setDismissOnTouchOutside(false).show()
        }
        // Both handled items still go on to the base implementation, and its return value is used.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Missing extras are sent as empty strings. The page number here starts at zero, while the
     * request starts at one with 10 rows per page, so page 0 asks for page 1.
     */
    override fun sendRequest(page: Int) {
        val stepId = intent.getStringExtra(INTENT_STEP_ID) ?: ""
        val templateId = intent.getStringExtra(INTENT_TEMPLATE_ID) ?: ""
        val taskId = intent.getStringExtra(INTENT_TASK_ID) ?: ""
        val tokenId = intent.getStringExtra(INTENT_TOKEN_ID) ?: ""

        FlowTaskApi.loadPreUsers(
            this,
            TaskEmpSelData(templateId, taskId, tokenId, stepId, 10, page+1)
        )
            .subscribe(object : AuthAwareObserver<PreUserPage>(this) {
                override fun onNext(pageObj: PreUserPage) {
                    super.onNext(pageObj)
                    // Ticks rows whose id is already selected, so choices made on earlier pages,
                    // passed in by the caller or returned by the picker stay visible after paging
                    // or reloading. The avatar URL is built from the repository's url and the
                    // user's id.
                    pageObj.preUsers.forEach { user ->
                        if (selectedEmployees.any {it.id == user.intID}) {
                            user.isSelect = true
                        }
                        user.avatarUrl =
                            AvatarUtils.getAvatarUrl(loginInfoRepository.url, user.intID)
                    }
                    // Passes this page's own row count as the third argument.
                    update(page, pageObj.preUsers, pageObj.preUsers.size)
                }
            })
    }
}
