/*
 * Shows and edits a list of department administrators in one of two modes, chosen by the "id"
 * extra. With a positive id, the list is loaded from and saved to the server through
 * MeetingRepository, and each successful change triggers a reload. With zero or less, the list
 * lives only in the participants field: it is seeded from the "list" extra, edited in memory, and
 * posted on EventBus as a DepartmentAdminHolder when the activity is destroyed. Adding goes
 * through an employee-picker route opened with request code 1, and the picked employees come back
 * in onActivityResult. Removal goes through a confirm dialog raised by the adapter's item action,
 * and the "add" extra decides whether the add button is shown.
 */
package com.valdavo.iofficemx.module.meeting.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.common.base.PageListActivity
import com.valdavo.iofficemx.common.base.PageListViewModel
import com.valdavo.iofficemx.common.dialog.ConfirmDialogBuilder
import com.valdavo.iofficemx.common.dialog.ConfirmListener
import com.valdavo.iofficemx.common.widget.ColorDecoration
import com.valdavo.iofficemx.module.meeting.R
import com.valdavo.iofficemx.module.meeting.adapter.MtParticipateDepAdapter
import com.valdavo.iofficemx.module.meeting.bean.ParticipateDepAdminModel
import com.valdavo.iofficemx.module.meeting.network.model.Participant
import com.valdavo.iofficemx.module.meeting.network.model.RemoveUsersModel
import com.valdavo.iofficemx.module.meeting.network.model.UpdateUsersModel
import com.valdavo.iofficemx.network.model.OperationResult
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel
import com.valdavo.iofficemx.network.model.privilege.Employee
import com.valdavo.iofficemx.network.model.privilege.Position
import com.valdavo.iofficemx.network.model.privilege.SelectModel
import app.meeting.DepartmentAdminHolder
import app.meeting.network.MeetingRepository
import app.network.AuthAwareObserver
import org.greenrobot.eventbus.EventBus
import com.alibaba.android.arouter.launcher.ARouter

internal class MtParticipateDepActivity :
    PageListActivity<ParticipateDepAdminModel, PageListViewModel<ParticipateDepAdminModel>>(),
    BaseRecyclerViewAdapter.OnItemClickListener {
    /**
     * Lazy, so the intent is read on first use rather than at construction. A value above zero
     * selects the server-backed mode in every branch below.
     */
    private val departmentId = lazy { intent.getIntExtra("id", 0) }
    private val addMode = lazy { intent.getBooleanExtra("add", false) }

    // 部门管理员
    private val participants: ArrayList<ParticipateDepAdminModel> = ArrayList()
    /**
     * Built once in getAdapter and reused on every later call.
     */
    private var adapter: MtParticipateDepAdapter? = null

    fun onAddClick(view: View?) {
        val employees: List<Employee>
        // In server mode the picker opens with nothing preselected. In local mode the current rows
        // are turned back into Employees, each with a single Position carrying the organize name,
        // so the picker shows them as already chosen.
        if (departmentId.value > 0) {
            employees = emptyList()
        } else {
            employees = viewModel.pageItems.map { participant ->
                val employee = Employee(participant.userId, participant.userName)
                employee.positions = Array(1) {
                    val position = Position()
                    position.setmOrganizeFullName(participant.userOrganize)
                    position
                }
                employee
            }
        }

        val model = SelectModel(employees, null)
        // Request code 1 must match the check in onActivityResult, or the selection is dropped.
        ARouter.getInstance().build("/widget/selectEmp")
            .withInt("selectType", 1)
            .withInt("maxEmpNum", 99)
            .withSerializable("selectedEntity", model)
            .navigation(this, 1)
    }

    /**
     * The page argument is only passed through to update. The whole list arrives as one page, with
     * the total set to the item count.
     */
    override fun sendRequest(page: Int) {
        if (departmentId.value > 0) {
            MeetingRepository.getDepLeaders(this, departmentId.value)
                .subscribe(object : AuthAwareObserver<PagedQueryResponseModel<Participant>>(this@MtParticipateDepActivity) {
                    override fun onNext(response: PagedQueryResponseModel<Participant>) {
                        super.onNext(response)
                        val participants = response.items.map {
                            ParticipateDepAdminModel(
                                it.userId,
                                it.userName,
                                it.userOrganizeSort,
                                it.userOrganize
                            )
                        }
                        // The shared list is replaced, not appended, so it mirrors the server
                        // result that removeParticipant later indexes by position.
                        this@MtParticipateDepActivity.participants.clear()
                        this@MtParticipateDepActivity.participants.addAll(participants)
                        update(
                            page,
                            this@MtParticipateDepActivity.participants,
                            this@MtParticipateDepActivity.participants.size
                        )
                    }
                })
        } else {
            // Local mode just re-shows the in-memory list.
            update(page, participants, participants.size)
        }
    }


    /**
     * Converts picked employees to rows, using the first position's organizePath and
     * organizeFullName, or empty strings when there are no positions. All rows go out in one add
     * request tagged with the department id. On success, server mode reloads from the server and
     * local mode appends the new rows.
     */
    fun addEmployees(employees: List<Employee>) {
        val participants = employees.map {
            val positions = it.positions
            if (positions.isNullOrEmpty()) {
                ParticipateDepAdminModel(
                    it.id,
                    it.getName(),
                    "",
                    ""
                )
            } else {
                val position = positions.firstOrNull()
                ParticipateDepAdminModel(
                    it.id,
                    it.getName(),
                    position?.organizePath ?: "",
                    positions.firstOrNull()?.organizeFullName ?: "",
                )
            }
        }
        MeetingRepository.addMeetingUsers(
            this,
            UpdateUsersModel(participants, true, departmentId.value)
        ).subscribe(object : AuthAwareObserver<OperationResult>(this) {
            override fun onNext(response: OperationResult) {
                super.onNext(response)
                showShortToast("操作成功")
                if (departmentId.value > 0) {
                    viewModel.startLoading()
                } else {
                    this@MtParticipateDepActivity.participants.addAll(participants)
                    update(
                        0,
                        this@MtParticipateDepActivity.participants,
                        this@MtParticipateDepActivity.participants.size
                    )
                }
            }
        })
    }

    override fun getAdapter(): BaseRecyclerViewAdapter {
        if (adapter == null) {
            adapter = MtParticipateDepAdapter(
                this,
                viewModel.pageItems, addMode.value,
                departmentId.value
            )
            adapter!!.setOnItemClickListener(this)
            // The item action asks for confirmation with the name at that position in pageItems,
            // then removes the row at the same position.
            adapter?.itemActionListener = { _, position ->
                ConfirmDialogBuilder(this@MtParticipateDepActivity)
                    .setTitle("是否删除" + viewModel.pageItems[position].userName + "?")
                    .setConfirmListener(object : ConfirmListener {
                        override fun onConfirm() {
                            removeParticipant(position)
                        }
                    })
                    .show()
            }
        }

        return adapter!!
    }

    /**
     * Removes the row from the local list first in both modes. In server mode only that one user
     * id is sent for removal, and the list is reloaded once the server confirms. In local mode the
     * shortened list is shown at once.
     */
    private fun removeParticipant(position: Int) {
        val removeParticipant = participants.removeAt(position)
        val ids: MutableList<Int> = ArrayList()
        ids.add(removeParticipant.userId)
        if (departmentId.value > 0) {
            MeetingRepository.removeMeetingUser(
                this,
                RemoveUsersModel(ids, true, departmentId.value)
            ).subscribe(object : AuthAwareObserver<OperationResult>(this) {
                override fun onNext(response: OperationResult) {
                    super.onNext(response)
                    showShortToast("操作成功")
                    viewModel.startLoading()
                }
            })
        } else {
            update(0, participants, participants.size)
        }
    }

    protected override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results from other requests, cancelled picks and empty data are ignored.
        if (requestCode != 1) return
        if (resultCode != RESULT_OK || data == null) return
        // A missing or differently typed extra becomes null through the safe cast, and the method
        // returns.
        val model = data.getSerializableExtra("SelectedEmployees") as? SelectModel
        if (model == null) return
        // Local mode replaces the whole list with the picker's selection, since the picker was
        // seeded with the current rows. The organize path is the text before the first slash:
        // "Sales/East/Team 2" gives "Sales", and a name without a slash is used whole.
        if (departmentId.value <= 0) {
            val participants = model.employees.map {
                val organizeFullName = it.positions?.firstOrNull()?.organizeFullName ?: ""
                val userOrganizePath = if (organizeFullName.contains("/")) {
                    organizeFullName.split("/").first()
                } else {
                    organizeFullName
                }
                ParticipateDepAdminModel(
                    it.id,
                    it.name,
                    userOrganizePath,
                    organizeFullName
                )
            }.toMutableList()
            this.participants.clear()
            this.participants.addAll(participants)
            update(
                0,
                this.participants,
                this.participants.size
            )
        } else {
            // Server mode passes only the newly picked employees to addEmployees, which posts them
            // and then reloads.
            val employees = model.employees
            addEmployees(employees)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("部门管理员")
        // Rows passed by start seed the local list. Loading starts only when this extra is
        // present.
        val participants = intent.getParcelableArrayListExtra<ParticipateDepAdminModel>("list")
        if (participants != null) {
            this.participants.addAll(participants)
            viewModel.startLoading()
        }
        // Without add mode the button is hidden, so onAddClick cannot be reached from this screen.
        if (addMode.value) {
            findViewById<FloatingActionButton>(R.id.fabAddUp)
                .setOnClickListener(View.OnClickListener { view: View? -> onAddClick(view) })
        } else {
            findViewById<FloatingActionButton>(R.id.fabAddUp).setVisibility(View.GONE)
        }

        val decoration: RecyclerView.ItemDecoration = ColorDecoration(this, R.color.divider)
        val recyclerView = findViewById<RecyclerView?>(R.id.recyclerView)
        recyclerView?.addItemDecoration(decoration)

        // 禁用下拉刷新
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setEnabled(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Posts the current list so the caller can pick up local edits. In server mode it holds
        // the rows from the last load or local removal.
        EventBus.getDefault().post(DepartmentAdminHolder(participants))
    }

    override fun onItemClick(view: View?, position: Int) {
        // Tapping a row opens the employee screen only in server mode, passing the department id,
        // user id and organize name.
        if (departmentId.value > 0) {
            val model = viewModel.pageItems[position]
            MtParticipateEmpActivity.Companion.start(
                this, departmentId.value,
                model.userId, model.userOrganize
            )
        }
    }

    override fun setLayoutView() {
        setContentView(R.layout.activity_participate_dep)
    }

    companion object {
        fun start(
            context: Context,
            departmentId: Int,
            edit: Boolean,
            list: ArrayList<ParticipateDepAdminModel>
        ) {
            val intent = Intent(context, MtParticipateDepActivity::class.java)
            intent.putExtra("id", departmentId)
            intent.putExtra("add", edit)
            // Null or empty name and organize fields are set to empty strings before the list is
            // bundled. The caller's items are changed in place.
            for (m in list) {
                if (m.userName.isNullOrEmpty()) {
                    m.userName = ""
                }
                if (m.userOrganizeSort.isNullOrEmpty()) {
                    m.userOrganizeSort = ""
                }
                if (m.userOrganize.isNullOrEmpty()) {
                    m.userOrganize = ""
                }
            }
            val bundle = Bundle()
            bundle.putParcelableArrayList("list", list)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
