/*
 * Lists the participants of one meeting whose organization string contains the department path
 * from the intent, and lets a user with the add-participant right add or remove them. onCreate
 * hides the add button, then starts three requests whose replies can arrive in any order: the
 * current employee, the management right, and the participant list through viewModel.startLoading.
 * A status of 1 on the right check sets canManage, turns on dragging in the adapter and shows the
 * add button. The button opens the employee picker with request code 1, and onActivityResult
 * passes the picked employees to addParticipants. Deletion goes through a confirm dialog whose
 * DeleteConfirmListener calls removeParticipant, and a successful add or remove reloads the list.
 */
package com.valdavo.iofficemx.module.meeting.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.common.base.PageListActivity
import com.valdavo.iofficemx.common.base.PageListViewModel
import com.valdavo.iofficemx.common.dialog.ConfirmDialogBuilder
import com.valdavo.iofficemx.common.widget.ColorDecoration
import com.valdavo.iofficemx.module.meeting.R
import com.valdavo.iofficemx.module.meeting.adapter.MtParticipateEmpAdapter
import com.valdavo.iofficemx.module.meeting.bean.ParticipateDepAdminModel
import com.valdavo.iofficemx.module.meeting.network.model.Participant
import com.valdavo.iofficemx.module.meeting.network.model.RemoveUsersModel
import com.valdavo.iofficemx.module.meeting.network.model.UpdateUsersModel
import com.valdavo.iofficemx.network.model.OperationResult
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel
import com.valdavo.iofficemx.network.model.privilege.Employee
import com.valdavo.iofficemx.network.model.privilege.Position
import com.valdavo.iofficemx.network.model.privilege.SelectModel
import app.meeting.network.MeetingRepository
import app.network.AuthAwareObserver
import app.api.UserPrivilegeService
import java.io.Serializable
import com.alibaba.android.arouter.launcher.ARouter

class MtParticipateEmpActivity :
    PageListActivity<Participant, PageListViewModel<Participant>>(),
    BaseRecyclerViewAdapter.OnItemClickListener {


    /**
     * Defaults to 0 when the extra is missing; onFabClick treats only values above 0 as an
     * existing meeting.
     */
    private val meetingId: Int by lazy { intent.getIntExtra("id", 0) }
    private val adminUserId: Int by lazy { intent.getIntExtra("adminUserId", 0) }
    /**
     * Nullable; the filter in sendRequest turns null into "", and contains("") is true for every
     * item, so then no participant is filtered out.
     */
    private val departmentPath: String? by lazy { intent.getStringExtra("departmentPath") }
    private var adapter: MtParticipateEmpAdapter? = null
    /**
     * Stays false until the right check replies; getAdapter reads it only when the adapter is
     * first built.
     */
    private var canManage: Boolean = false
    /**
     * Null until loadCurrentEmployee replies, in which case onFabClick sends 0 as the target
     * organize id.
     */
    private var currentEmployee: Employee? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Kept hidden until loadAdminStatus confirms the right, so a user without it never gets
        // the add button.
        findViewById<FloatingActionButton>(R.id.fabAddUp).visibility = View.GONE
        // The three requests are not chained, so a click on the add button before the employee
        // reply arrives still works but targets organize id 0.
        loadCurrentEmployee()
        initView()
        loadAdminStatus()
        viewModel.startLoading()
    }

    fun initView() {
        val colorDecoration = ColorDecoration(this, R.color.divider)
        findViewById<RecyclerView>(R.id.recyclerView)?.addItemDecoration(colorDecoration)
    }

    override fun sendRequest(pageNumber: Int) {
        // pageNumber is not passed to the repository, so every page request fetches the meeting's
        // full user list.
        MeetingRepository.getMeetingAllUsers(this, meetingId)
            .subscribe(object : AuthAwareObserver<PagedQueryResponseModel<Participant>>(this) {
                override fun onNext(response: PagedQueryResponseModel<Participant>) {
                    super.onNext(response)
                    // 过滤出当前部门的人员
                    val list = response.items
                        .filter {
                            // Substring match, so a participant matches whenever the path occurs
                            // anywhere in the organization string, including deeper
                            // sub-departments under the same path.
                            it.userOrganize.contains(departmentPath ?: "")
                        }
                    // The total is the filtered count, not the server's count, so paging sees only
                    // the matching rows.
                    update(pageNumber, list, list.size)
                }
            })
    }

    /**
     * Built once and reused. It is bound to the list from viewModel.pageItems, and canManage
     * is read only at this moment.
     */
    override fun getAdapter(): BaseRecyclerViewAdapter {
        // If the right check replies before this runs, canManage is already set here; if it
        // replies later, loadAdminStatus updates canDrag on the adapter instead.
        if (adapter == null) {
            adapter = MtParticipateEmpAdapter(
                this,
                viewModel.pageItems,
                canManage
            )
                .apply {
                    // The position is captured at click time; the dialog title and
                    // removeParticipant both read pageItems at that index, the latter only when
                    // the dialog is confirmed.
                    setOnItemClickListener(this@MtParticipateEmpActivity)
                }
                .also { adapter ->
                    adapter.itemActionListener = { _, position ->
                        ConfirmDialogBuilder(this@MtParticipateEmpActivity)
                            .setTitle(
                                "是否删除${viewModel.pageItems[position].userName}?"
                            )
                            .setConfirmListener(
                                DeleteConfirmListener(
                                    this@MtParticipateEmpActivity,
                                    position
                                )
                            )
                            .show()
                    }
                }
        }
        return adapter!!
    }

    private fun onFabClick(view: View) {
        // With meetingId above 0 the picker gets no preselected employees; otherwise each current
        // row becomes an Employee with one Position carrying its organization name, passed as
        // selectedEntity.
        val employees = if (meetingId > 0) {
            emptyList<Employee>()
        } else {
            viewModel.pageItems.map { item ->
                Employee(item.userId, item.userName).apply {
                    positions = Array(1) {
                        Position().apply {
                            setmOrganizeFullName(item.userOrganize)
                        }
                    }
                }
            }
        }
        val selectedEmployees = SelectModel(employees, null)
        ARouter.getInstance()
            .build("/widget/selectEmp")
            .withInt("selectType", 1)
            .withInt("maxEmpNum", 99)
            .withSerializable("selectedEntity", selectedEmployees)
            .withBoolean("selectOnlyOrganize", true)
            .withInt(
                "targetOrganizeId",
                currentEmployee?.positions?.let { array ->
                    array.firstOrNull()?.organizeId ?: 0
                } ?: 0
            )
            .withString("targetOrganizePath", departmentPath)
            .navigation(this, 1)
    }

    override fun onItemClick(view: View, position: Int) {
        ARouter.getInstance()
            .build("/employee/detail")
            .withInt("EmpId", viewModel.pageItems[position].userId)
            .navigation()
    }

    /**
     * Sends a one-user removal request for the row's userId in this meeting; on success it shows a
     * toast and reloads the whole list, and on failure nothing is reloaded here.
     */
    fun removeParticipant(position: Int) {
        MeetingRepository.removeMeetingUser(
            this, RemoveUsersModel(
                arrayListOf(
                    viewModel.pageItems[position].userId
                ),
                false,
                meetingId
            )
        )
            .subscribe(object : AuthAwareObserver<OperationResult>(this) {
                override fun onNext(response: OperationResult) {
                    super.onNext(response)
                    showShortToast("操作成功")
                    viewModel.startLoading()
                }
            })
    }

    /**
     * Each picked employee becomes one ParticipateDepAdminModel; organize path and full name come
     * from the first position. Example: an employee with an empty positions array is sent with
     * userOrganizeSort "" and userOrganize "".
     */
    fun addParticipants(employees: List<Employee>) {
        MeetingRepository.addMeetingUsers(
            this, UpdateUsersModel(
                employees.map { employee ->
                    ParticipateDepAdminModel(
                        userId = employee.id,
                        userName = employee.name,
                        userOrganizeSort = if (employee.positions.isNullOrEmpty()) {
                            ""
                        } else {
                            employee.positions.firstOrNull()?.organizePath ?: ""
                        },
                        userOrganize = if (employee.positions.isNullOrEmpty()) {
                            ""
                        } else {
                            employee.positions.firstOrNull()?.organizeFullName ?: ""
                        }
                    )
                },
                false,
                meetingId
            )
        )
            .subscribe(object : AuthAwareObserver<OperationResult>(this) {
                override fun onNext(response: OperationResult) {
                    super.onNext(response)
                    showShortToast("操作成功")
                    viewModel.startLoading()
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker, a missing extra or a value of another type leaves employees null, so
        // no add request is sent.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            val employees = data?.getSerializableExtra("SelectedEmployees") as? SelectModel
            employees?.let {
                addParticipants(it.employees)
            }
        }
    }

    fun loadAdminStatus() {
        MeetingRepository.checkAddParticipantRight(this, adminUserId)
            .subscribe(object : AuthAwareObserver<OperationResult>(this) {
                override fun onNext(response: OperationResult) {
                    super.onNext(response)
                    // Any status other than 1 clears the right; if the adapter is not built yet,
                    // the adapter updates are skipped and canManage is read when getAdapter builds
                    // it.
                    canManage = response.status == 1
                    adapter?.canDrag = (response.status == 1)
                    adapter?.notifyDataSetChanged()
                    updateFabVisibility()
                }
            })
    }

    fun loadCurrentEmployee() {
        UserPrivilegeService.getEmployee(this, 0)
            .subscribe(object : AuthAwareObserver<Employee>(this) {
                override fun onNext(response: Employee) {
                    super.onNext(response)
                    currentEmployee = response
                }
            })
    }

    fun updateFabVisibility() {
        if (canManage) {
            findViewById<FloatingActionButton>(R.id.fabAddUp).visibility = View.VISIBLE
            // The click listener is set again on every call that shows the button, replacing the
            // previous one.
            findViewById<FloatingActionButton>(R.id.fabAddUp).setOnClickListener {
                onFabClick(it)
            }
        } else {
            findViewById<FloatingActionButton>(R.id.fabAddUp).visibility = View.GONE
        }
    }

    override fun setLayoutView() {
        setContentView(R.layout.activity_participate_dep)
    }

    companion object {
        /**
         * Puts the three extras that the lazy properties read; a missing id later reads as 0.
         */
        fun start(context: Context, meetingId: Int, adminUserId: Int, departmentPath: String) {
            val intent = Intent(context, MtParticipateEmpActivity::class.java)
            intent.putExtra("id", meetingId)
            intent.putExtra("adminUserId", adminUserId)
            intent.putExtra("departmentPath", departmentPath)
            context.startActivity(intent)
        }
    }
}
