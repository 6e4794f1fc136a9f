/*
 * Shows the user's groups in an editable list where each row can be opened, renamed or deleted,
 * and a floating button adds a new group. The `groups` list backs both the adapter and
 * `getDataList`. `loadMore` fills it through `onLoadResult`, and each add, rename or delete call
 * refreshes it once the server replies. A single `InputDialogBuilder` serves both the add and
 * rename dialogs, and each show replaces its listener, so the dialog opened last decides what the
 * entered text does. After a change the fragment posts a `GroupChangedEvent` on the default
 * EventBus, so any screen subscribed to it can reload.
 */
package com.valdavo.iofficemx.widget.empSelectWidget.view

import android.view.View
import androidx.core.content.ContextCompat
import app.api.UserPrivilegeService
import org.greenrobot.eventbus.EventBus
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.valdavo.iofficemx.R
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.common.base.DesignListBaseFragment
import com.valdavo.iofficemx.common.dialog.ConfirmDialogBuilder
import com.valdavo.iofficemx.common.dialog.ConfirmListener
import com.valdavo.iofficemx.common.dialog.InputDialogBuilder
import com.valdavo.iofficemx.common.dialog.InputListener
import com.valdavo.iofficemx.common.widget.ColorDecoration
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.BaseResponseModel
import com.valdavo.iofficemx.network.model.OperationResult
import com.valdavo.iofficemx.network.model.privilege.PriUserGroup
import com.valdavo.iofficemx.widget.empSelectWidget.adapter.SelectGroupEditAdapter
import com.valdavo.iofficemx.widget.empSelectWidget.model.SelectGroupType
import app.network.AuthAwareObserver
import app.network.ProgressObserver
import app.organize.GroupChangedEvent
import app.organize.GroupEditEvent

class SelectGroupEditFragment : DesignListBaseFragment<PriUserGroup>(), BaseRecyclerViewAdapter.OnItemClickListener {
    private var inputDialog: InputDialogBuilder? = null
    /**
     * Passes the tapped position together with the whole `groups` list, so the member editor can
     * index into the same list objects this fragment shows.
     */
    override fun onItemClick(view: View, position: Int) {
        SelectGroupUserEditActivity.start(
            requireContext(),
            GroupEditEvent(position, groups)
        )
    }

    /**
     * Built on first use in `getAdapter` and kept, so every later call returns the one adapter
     * bound to `groups`.
     */
    private var adapter: SelectGroupEditAdapter<PriUserGroup>? = null
    override fun getLayoutId(): Int =
        R.layout.fragment_select_group_edit

    /**
     * Uses `requireView`, so this must run after the fragment's view exists, or the floating
     * button lookup throws.
     */
    override fun initView() {
        super.initView()
        recyclerView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.widget_background))
        val decoration = ColorDecoration(requireContext(), R.color.divider)
        decoration.setLeftPaddingRes(R.dimen.activity_vertical_margin)
        recyclerView.addItemDecoration(decoration)
        requireView().findViewById<FloatingActionButton>(R.id.fabAddUp).setOnClickListener { showAddDialog() }
    }

    fun showAddDialog() {
        // The input dialog is created once and shared with the rename dialog
        if (inputDialog == null) {
            inputDialog = InputDialogBuilder(requireContext())
            inputDialog!!.setFocusable(true)
        }
        // The listener is reset on every show because the dialog object is shared, and without it
        // the text could go to a rename of the row last renamed instead of a new group.
        inputDialog!!.setInputListener(object : InputListener {
            override fun onInput(text: String) {
                addGroup(text)
            }
        })
        inputDialog!!.show()
    }

    /**
     * The title uses the name at the moment the dialog is built, while the id is read from
     * `groups[position]` only when the user confirms.
     */
    fun confirmDeleteGroup(position: Int) {
        ConfirmDialogBuilder(requireContext())
            .setTitle("是否删除${groups[position].groupName}?")
            .setConfirmListener(object : ConfirmListener {
                override fun onConfirm() {
                    deleteGroup(groups[position].id)
                }
            })
            .show()
    }


    /**
     * Follows the same dialog setup as `showAddDialog`, but its listener edits an existing row.
     */
    fun showRenameDialog(position: Int) {
        if (inputDialog == null) {
            inputDialog = InputDialogBuilder(requireContext())
            inputDialog!!.setFocusable(true)
        }
        inputDialog!!.setInputListener(object : InputListener {
            override fun onInput(text: String) {
                // The name is written into the list entry before the request, so the row holds the
                // new text even before `updateGroup` refreshes the list.
                groups[position].groupName = text
                updateGroup(groups[position])
            }
        })
        inputDialog!!.show()
    }

    override fun registerBroadcastReceiver() {

    }

    /**
     * Wires the row click to this fragment, and the adapter's delete and rename callbacks to the
     * confirmation and rename dialogs, all keyed by row position.
     */
    override fun getAdapter(): BaseRecyclerViewAdapter {
        if (adapter == null) {
            adapter = SelectGroupEditAdapter(
                requireContext(), groups, R.layout.item_select_group_edit, 65
            )
            adapter?.setOnItemClickListener(this@SelectGroupEditFragment)
            adapter?.deleteListener = { _, position ->
                confirmDeleteGroup(position)
            }
            adapter?.renameListener = { _, position ->
                showRenameDialog(position)
            }
        }
        return adapter!!
    }

    /**
     * The request carries no page number, so every page hands the full response to `onLoadResult`,
     * with the list's size as the count. `groupType` only selects the boolean flag, which is true
     * just for the All type.
     */
    override fun loadMore(page: Int) {
        UserPrivilegeService.getUserGroups(
            requireContext(),
            groupType == SelectGroupType.All.value
        ).subscribe(object : AuthAwareObserver<BaseResponseModel<ArrayList<PriUserGroup>>>(activity) {
            override fun onNext(response: BaseResponseModel<java.util.ArrayList<PriUserGroup>>) {
                super.onNext(response)
                onLoadResult(page, response.data, response.data.size)
            }

            override fun onError(ex: ApiException) {
                super.onError(ex)
                showStatus(2)
            }
        })
    }

    /**
     * Returns the same list instance that the adapter was built with, so the base class's changes
     * to it show up in the adapter.
     */
    override fun getDataList(): MutableList<PriUserGroup> {
        return groups
    }

    var groups = mutableListOf<PriUserGroup>()
    private val pageSize: Int = 10
    private var keyword = ""
    var groupType: Int = SelectGroupType.Personal.value
    /**
     * Read lazily from the "maxCount" argument. It is 0 when the fragment has no arguments, and
     * `Bundle.getInt` also yields 0 when the key is absent.
     */
    val maxEmpNum: Int by lazy {
        arguments?.getInt("maxCount") ?: 0
    }


    /**
     * Sends the entered name through `queryGroup`. Any `onNext` counts as success here: it toasts,
     * reloads the list and broadcasts the change without checking the result's status.
     */
    fun addGroup(name: String) {
        UserPrivilegeService.queryGroup(requireContext(), name
        ).subscribe(object : ProgressObserver<OperationResult>(activity) {
            override fun onNext(response: OperationResult) {
                super.onNext(response)
                showShortToast("修改成功！")
                refresh()
                EventBus.getDefault().post(GroupChangedEvent())
            }
        })
    }

    /**
     * Only a status of 1 refreshes the list and broadcasts the change. Any other status leaves the
     * list as is and shows the server's message after the failure text.
     */
    fun deleteGroup(groupId: Int) {
        UserPrivilegeService.removeUserFromGroup(requireContext(), groupId
        ).subscribe(object : ProgressObserver<OperationResult>(activity) {
            override fun onNext(response: OperationResult) {
                super.onNext(response)
                if (response.status == 1) {
                    refresh()
                    showShortToast("删除成功！")
                    EventBus.getDefault().post(GroupChangedEvent())
                } else {
                    showShortToast("删除失败！" + response.message)
                }
            }
        })
    }

    /**
     * Saves the whole group object, which already carries the new name from `showRenameDialog`,
     * then reloads and broadcasts the change.
     */
    fun updateGroup(group: PriUserGroup) {
        UserPrivilegeService.saveUserGroup(requireContext(), group
        ).subscribe(object : ProgressObserver<OperationResult>(activity) {
            override fun onNext(response: OperationResult) {
                super.onNext(response)
                showShortToast("修改成功！")
                refresh()
                EventBus.getDefault().post(GroupChangedEvent())
            }
        })
    }
}
