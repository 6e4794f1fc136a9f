/*
 * Shows and edits the members of one user group picked from a sticky GroupEditEvent. initView
 * reads that event, takes the group at selectedIndex as groupId, labels the filter view and wires
 * the group picker and the add button. loadMore fetches every user of groupId into the users list,
 * which the adapter also holds. Picking another group in the filter dialog changes groupId and
 * calls refresh; addUsers and removeUser call the privilege service and refresh on status 1, or
 * toast the server message otherwise. The sticky event is dropped on destroy unless the activity
 * is changing configuration.
 */
package com.valdavo.iofficemx.widget.empSelectWidget.view

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.api.UserPrivilegeService
import app.network.AuthAwareObserver
import app.network.ProgressObserver
import app.organize.GroupEditEvent
import app.organize.SelectableUser
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.valdavo.iofficemx.R
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.common.base.DesignListBaseFragment
import com.valdavo.iofficemx.common.dialog.ConfirmDialogBuilder
import com.valdavo.iofficemx.common.dialog.ConfirmListener
import com.valdavo.iofficemx.common.widget.ColorDecoration
import com.valdavo.iofficemx.common.widget.FilterDialogFragment
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.OperationResult
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel
import com.valdavo.iofficemx.network.model.privilege.AddUsersModel
import com.valdavo.iofficemx.network.model.privilege.Employee
import com.valdavo.iofficemx.network.model.privilege.UserInGroup
import com.valdavo.iofficemx.widget.empSelectWidget.adapter.SelectGroupUserEditAdapter
import filter.TextFilterItem
import org.greenrobot.eventbus.EventBus
import com.alibaba.android.arouter.launcher.ARouter

class SelectGroupUserEditFragment: DesignListBaseFragment<SelectableUser>(), BaseRecyclerViewAdapter.OnItemClickListener {
    var groupId = 0
    private val users: MutableList<SelectableUser> = ArrayList()
    private var searchText3 = ""
    /**
     * Read once, on first access, so a sticky event posted later is not seen; with no sticky event
     * an empty GroupEditEvent with index 0 is used.
     */
    private val groupModel by lazy {
        EventBus.getDefault().getStickyEvent(GroupEditEvent::class.java) ?: GroupEditEvent(0, emptyList())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Across a rotation the sticky event is kept so the recreated fragment can read the same
        // groups; otherwise it is removed so a later screen does not pick up this stale one. A
        // null activity also removes it.
        if (activity?.isChangingConfigurations != true) {
            EventBus.getDefault().removeStickyEvent(GroupEditEvent::class.java)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_select_group_user_edit
    }

    override fun initView() {
        super.initView()

        recyclerView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.widget_background))
        ColorDecoration(requireContext(), R.color.divider).also {
            it.setLeftPaddingRes(R.dimen.activity_vertical_margin)
            recyclerView.addItemDecoration(it)
        }

        // loadMore and addUsers both send this groupId, and the filter dialog later overwrites it.
        groupId = groupModel.groups[groupModel.selectedIndex].id

        val filterTextView = requireView().findViewById<TextView>(R.id.filterTextView)
        filterTextView.text = groupModel.groups[groupModel.selectedIndex].groupName
        requireView().findViewById<FrameLayout>(R.id.filterView).setOnClickListener { view ->
            showGroupFilter(filterTextView, view)
        }

        requireView().findViewById<FloatingActionButton>(R.id.fabAddUp).setOnClickListener { view ->
            openEmployeeSelector(view)
        }
    }

    override fun registerBroadcastReceiver() {

    }

    override fun getDataList(): MutableList<SelectableUser> {
        return users
    }

    private var adapter: SelectGroupUserEditAdapter<SelectableUser>? = null
    override fun getAdapter(): BaseRecyclerViewAdapter {
        if (adapter == null) {
            // Built once and then reused. It holds the same users list that getDataList returns,
            // so the adapter and the list base class work on the same items.
            adapter = SelectGroupUserEditAdapter(requireContext(), users, R.layout.item_select_group_user_edit, 65)
            adapter!!.setOnItemClickListener(this)
            // A delete tap only passes the row position on; nothing is removed until the user
            // confirms.
            adapter!!.deleteListener = { _, position ->
                showDeleteDialog(position)
            }
        }
        return adapter!!
    }

    private fun showGroupFilter(textView: TextView, view: View) {
        val fm = parentFragmentManager
        val groups = groupModel.groups
        val items = mutableListOf<TextFilterItem>()
        groups.forEach {
            // Marks the current group as checked: with group ids 3 and 7 and groupId 7, only the
            // second item is checked.
            items.add(TextFilterItem(it.groupName, it.id == groupId))
        }
        val filterDialogFragment = FilterDialogFragment(items)
        filterDialogFragment.setOnItemClickListener { clickedView, i ->
            textView.text = items[i].name
            // Index i works for both items and groups because items was built from groups in the
            // same order.
            groupId = groups[i].id
            refresh()
        }
        filterDialogFragment.show(fm, "filter")
    }

    override fun onItemClick(view: View, position: Int) {

    }

    override fun loadMore(page: Int) {
        // all users of the group are loaded in a single page
        UserPrivilegeService.getGroupUsersPaged(requireContext(), groupId, 0, 999)
            .subscribe(object : AuthAwareObserver<PagedQueryResponseModel<UserInGroup>>(activity) {
                override fun onNext(t: PagedQueryResponseModel<UserInGroup>) {
                    super.onNext(t)
                    val items = t.items
                    // Each returned user is wrapped as not selected, then the page number and the
                    // server's total count go to onLoadResult.
                    val selectedUsers = items.map { SelectableUser(it, false) }
                    onLoadResult(page, selectedUsers, t.totalCount)
                    // Rebuilds the options menu once the members are known.
                    requireActivity().invalidateOptionsMenu()
                }

                override fun onError(ex: ApiException) {
                    super.onError(ex)
                    showStatus(2)
                }
            })
    }

    private fun openEmployeeSelector(view: View) {
        // ARouter starts the selector for a result on the host activity with request code 2, so
        // the result reaches the activity and not this fragment.
        ARouter.getInstance().build("/widget/selectEmp")
            .withInt("selectType", 1)
            .withBoolean("showGroup", false)
            .navigation(activity, 2)
    }

    fun addUsers(employees: List<Employee>) {
        // New employees always go into the group shown now, because groupId is read at call time.
        UserPrivilegeService.addUsersToGroup(requireContext(), AddUsersModel(employees, groupId))
            .subscribe(object : ProgressObserver<OperationResult>(activity) {
                override fun onNext(t: OperationResult) {
                    super.onNext(t)
                    // Only status 1 counts as success here, and only then is the list reloaded.
                    if (t.status == 1) {
                        refresh()
                        showShortToast("添加成功！")
                    } else {
                        showShortToast("添加失败！" + t.message)
                    }
                }
            })
    }

    private fun showDeleteDialog(position: Int) {
        // The user is taken from the list when the dialog opens, so the confirm step acts on that
        // user even if the list is refreshed meanwhile.
        val user = users[position]
        ConfirmDialogBuilder(requireContext())
            .setTitle("是否删除" + user.name + "?")
            .setMessage("重置后，需要重新输入登录帐号密码获取CA证书")
            .setConfirmListener(object : ConfirmListener {
                override fun onConfirm() {
                    // The user's own groupId is sent, not the fragment's groupId.
                    removeUser(user.userId, user.groupId)
                }
            }).show()
    }

    /**
     * Removal goes through moveUser with the user id and a target role id, and handles the result
     * the same way as addUsers.
     */
    fun removeUser(naturalUserId: Int, targetRoleId: Int) {
        UserPrivilegeService.moveUser(requireContext(), naturalUserId, targetRoleId)
            .subscribe(object : ProgressObserver<OperationResult>(activity) {
                override fun onNext(t: OperationResult) {
                    super.onNext(t)
                    if (t.status == 1) {
                        refresh()
                        showShortToast("删除成功！")
                    } else {
                        showShortToast("删除失败！" + t.message)
                    }
                }
            })
    }

    companion object
}
