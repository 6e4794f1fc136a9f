/*
 * Lets the user pick employees from one group, with an optional cap, and hands the picks back over
 * EventBus. The picks live in selectedEmployees, a map keyed by each id's string form; initView
 * may seed it from a sticky HashMap event. Each row's isSelected flag is kept in step with the map
 * when a row is tapped, when all rows are toggled, when SelectedListActivity returns, and when
 * users arrive. Each change then refreshes the tip text, the confirm label and the options menu.
 * Confirm posts ConfirmEvent and finishes the activity; onDestroy posts SelectedEmployeesEvent
 * with the map.
 */
package com.valdavo.iofficemx.widget.empSelectWidget.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.api.UserPrivilegeService
import app.network.AuthAwareObserver
import app.organize.ConfirmEvent
import app.organize.SelectableUser
import app.organize.SelectedEmployeesEvent
import org.greenrobot.eventbus.EventBus
import com.flyco.roundview.RoundTextView
import com.valdavo.iofficemx.R
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.common.adapter.ListAdapter
import com.valdavo.iofficemx.common.base.PageListFragment
import com.valdavo.iofficemx.common.base.PageListViewModel
import com.valdavo.iofficemx.common.widget.ColorDecoration
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel
import com.valdavo.iofficemx.network.model.privilege.Employee
import com.valdavo.iofficemx.network.model.privilege.UserInGroup

class SelectGroupUserFragment : PageListFragment<SelectableUser, PageListViewModel<SelectableUser>>() {
    /**
     * Request code for SelectedListActivity; onActivityResult acts only on results carrying this
     * code.
     */
    private val selectRequestCode = 1

    /**
     * Read once on first use; 0 when arguments are null or the key is missing, since Bundle.getInt
     * returns 0 for a missing key.
     */
    private val groupId by lazy {
        arguments?.getInt("groupId") ?: 0
    }

    /**
     * 0 means no cap: every limit check below first requires maxCount to be at least 1.
     */
    private val maxCount by lazy {
        arguments?.getInt("maxCount") ?: 0
    }

    /**
     * Bound in bindViews from initView; updateSelectTips writes tvSelectTips and btnConfirm, so it
     * must not run before initView.
     */
    private lateinit var rlBottom: RelativeLayout
    private lateinit var btnConfirm: RoundTextView
    private lateinit var tvSelectTips: TextView

    override fun getLayoutId(): Int = R.layout.fragment_select_group_user

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The menu is inflated only once items are loaded, so every load and selection change
        // calls invalidateOptionsMenu to rebuild it and refresh the title.
        if (viewModel.pageItems.isNotEmpty()) {
            inflater.inflate(R.menu.menu_select_group_user, menu)
            val menuItem = menu.findItem(R.id.action_all_check)
            menuItem?.let {
                // The title names what a tap would do: clear all when every row is selected,
                // otherwise select all.
                menuItem.title = if (isAllSelected()) "全不选" else "全选"
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_all_check) {
            // Refused when the loaded list is larger than the cap. With 12 rows and maxCount 10
            // the toast shows; with 10 rows the toggle proceeds.
            if (maxCount > 0 && viewModel.pageItems.size > maxCount) {
                showShortToast("最多只能选择${maxCount}个人")
                return super.onOptionsItemSelected(item)
            } else {
                toggleSelectAll()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }


    private var listAdapter:ListAdapter<SelectableUser>?=null
    /**
     * Built once and reused; it is backed by the view model's pageItems, so changing those items
     * and notifying is enough to redraw.
     */
    override fun createAdapter(): BaseRecyclerViewAdapter {
        if(listAdapter==null){
            // 65：列表项的数据绑定变量 id
            listAdapter=ListAdapter(requireContext(),viewModel.pageItems,R.layout.item_select_group_user,65)
            listAdapter?.setOnItemClickListener {view,position->
                onItemClick(listAdapter!!,view,position)
            }
        }
        return listAdapter!!
    }

    private fun onItemClick(adapter: ListAdapter<SelectableUser>, view: View, position: Int) {
        val personInfo = viewModel.pageItems[position]
        if (personInfo.isSelected) {
            selectedEmployees.remove(personInfo.id.toString())
        } else {
            // Blocks adding once the cap is reached. With maxCount 3 and 3 picked, 3 is in 1 until
            // 4, so the toast shows. With 2 picked, 3 is not in 1 until 3, so the add proceeds.
            // maxCount 0 never matches.
            if (maxCount in 1 until selectedEmployees.size + 1) {
                showShortToast("最多只能选择${maxCount}个人。")
                return
            }

            selectedEmployees[personInfo.id.toString()] = Employee(personInfo.id, personInfo.name)
        }
        // The flag flips after the map is updated so both agree, then the whole list is redrawn.
        personInfo.isSelected = !personInfo.isSelected
        adapter.notifyDataSetChanged()
        updateSelectTips()
        requireActivity().invalidateOptionsMenu()
    }

    /**
     * Holds the selection; keys are id.toString() and values are the Employees handed on. initView
     * may replace the whole map with the sticky one.
     */
    private var selectedEmployees = hashMapOf<String, Employee>()

    private fun onSelectedListClick(view: View) {
        // The values are copied into an ArrayList so they can travel as a Serializable extra. The
        // department extra is always an empty list.
        val selectedEmployeesList = arrayListOf<Employee>()
        selectedEmployeesList.addAll(selectedEmployees.map { it.value })

        val intent = Intent(requireContext(), SelectedListActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable("employee", selectedEmployeesList)
        bundle.putSerializable("department", arrayListOf<Any>())
        intent.putExtras(bundle)
        startActivityForResult(intent, selectRequestCode)
    }


    private fun onConfirmClick(view: View) {
        // Confirm needs at least one pick and, when capped, no more than maxCount. The map can
        // exceed the cap, because the sticky map and SelectedListActivity results are applied
        // without a limit check.
        if (selectedEmployees.isEmpty()) {
            showShortToast("请选择候选人！")
            return
        }

        if (maxCount > 0 && selectedEmployees.size > maxCount) {
            showShortToast("最多只能选择${maxCount}个人")
            return
        }

        EventBus.getDefault().post(ConfirmEvent(selectedEmployees))
        activity?.finish()
    }


    override fun onPageLoaded(pageIndex: Int) {
        // The request always sends the same constant arguments; pageIndex is only passed on to
        // update.
        UserPrivilegeService.getGroupUsersPaged(requireContext(), groupId, 0, 999)
                .subscribe(object : AuthAwareObserver<PagedQueryResponseModel<UserInGroup>>(activity) {
                    override fun onNext(model: PagedQueryResponseModel<UserInGroup>) {
                        super.onNext(model)

                        val items = model.items.map {
                            // Users already in selectedEmployees, looked up by userId's string
                            // form, come back pre-checked, so picks survive a reload.
                            SelectableUser(it, selectedEmployees.containsKey(it.userId.toString()))
                        }
                        update(pageIndex, items, model.totalCount)
                        requireActivity().invalidateOptionsMenu()
                    }

                    override fun onError(error: ApiException) {
                        super.onError(error)
                        // Puts the loading view into its error state.
                        viewModel.loadStatus.value = LoadingView.LoadStatus.Error
                    }
                })
    }

    private fun bindViews() {
        rlBottom = requireView().findViewById(R.id.rlBottom)
        btnConfirm = requireView().findViewById(R.id.btnConfirm)
        tvSelectTips = requireView().findViewById(R.id.tvSelectTips)
    }

    /**
     * Also true for an empty list, since 0 selected equals size 0; onCreateOptionsMenu avoids that
     * case by not inflating when empty.
     */
    private fun isAllSelected(): Boolean {
        var total = 0
        viewModel.pageItems.forEach {
            if (it.isSelected) {
                total++
            }
        }
        return total == viewModel.pageItems.size
    }

    /**
     * 在全选与全不选之间切换
     */
    private fun toggleSelectAll() {
        // Clearing removes only the loaded rows' ids, so other map entries, such as ones from the
        // sticky map, stay. Selecting adds or overwrites one Employee per row.
        if (isAllSelected()) {
            viewModel.pageItems.forEach {
                it.isSelected = false
                selectedEmployees.remove(it.id.toString())
            }
        } else {
            viewModel.pageItems.forEach {
                it.isSelected = true
                selectedEmployees[it.id.toString()] = Employee(it.id, it.name)
            }
        }

        updateSelectTips()
        requireActivity().invalidateOptionsMenu()
        listAdapter?.notifyDataSetChanged()
    }

    override fun initView() {
        super.initView()

        bindViews()
        rlBottom.setOnClickListener(this::onSelectedListClick)
        btnConfirm.setOnClickListener(this::onConfirmClick)
        recyclerView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.widget_background))
        val itemDecoration = ColorDecoration(requireContext(), R.color.divider)
        itemDecoration.setLeftPaddingRes(R.dimen.activity_vertical_margin)
        recyclerView.addItemDecoration(itemDecoration)

        // A sticky HashMap, if one was posted, seeds the selection. It is used by reference and is
        // not removed from EventBus here.
        @Suppress("unchecked_cast")
        val selectedEmployees = EventBus.getDefault().getStickyEvent(HashMap::class.java) as HashMap<String, Employee>?
        if (selectedEmployees != null) {
            this.selectedEmployees = selectedEmployees
            updateSelectTips()
        }
    }

    private fun applySelectedEmployees(selectedEmployeesList: ArrayList<Employee>) {
        // Replaces the selection with the list from SelectedListActivity, then re-derives every
        // row's flag, so rows removed there become unchecked here.
        selectedEmployees.clear()
        selectedEmployeesList.forEach {
            selectedEmployees[it.id.toString()] = it
        }

        viewModel.pageItems.forEach {
            it.isSelected = selectedEmployees.containsKey(it.id.toString())
        }

        updateSelectTips()
        requireActivity().invalidateOptionsMenu()
        listAdapter?.notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    private fun updateSelectTips() {
        val totalCount = selectedEmployees.size
        // The tip leaves out the count when nothing is picked. The button always shows picked/max,
        // for example the confirm string followed by (2/5), with 0 as max when there is no cap.
        if (totalCount == 0) {
            tvSelectTips.text = "已选择"
        } else {
            tvSelectTips.text = "已选择：${totalCount}人"
        }

        btnConfirm.text = "${getString(R.string.confirm)}(${totalCount}/${maxCount})"
    }

    @Suppress("unchecked_cast")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == selectRequestCode && resultCode == Activity.RESULT_OK) {
            val serializableEmployees = data?.getSerializableExtra("employee")
            // Anything other than an ArrayList is ignored; the element type is not checked.
            val selectedEmployeesList = if (serializableEmployees is ArrayList<*>) {
                serializableEmployees as ArrayList<Employee>
            } else {
                null
            }
            selectedEmployeesList?.run {
                applySelectedEmployees(this)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The selection is posted on every destroy, including when the fragment closes without
        // confirming.
        EventBus.getDefault().post(SelectedEmployeesEvent(selectedEmployees))
        EventBus.getDefault().unregister(this)
    }

}
