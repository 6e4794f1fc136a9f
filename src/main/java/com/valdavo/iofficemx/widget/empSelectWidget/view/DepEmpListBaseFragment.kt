/*
 * Builds the base screen for choosing departments and employees: one list with a department
 * section followed by an employee section, and a breadcrumb navigator above it. A subclass sets it
 * up in initViews and initData from onCreate. onViewCreated then builds the sections and the
 * navigator. Each load, from onStart or a navigator tap, calls UserPrivilegeService. It merges the
 * departments it returns into a cache, replaces the current lists and rebuilds the adapter. The
 * section adapters are given the same list and map instances that the getters return, so the
 * fragment and adapters share that state.
 */
package com.valdavo.iofficemx.widget.empSelectWidget.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.UserPrivilegeService
import com.valdavo.iofficemx.R
import com.valdavo.iofficemx.common.base.BaseFragment
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.databinding.ActivitySelectEmpBinding
import com.valdavo.iofficemx.network.model.privilege.Employee
import com.valdavo.iofficemx.network.model.privilege.OrganizeAndEmployee
import com.valdavo.iofficemx.network.model.privilege.PositionsOrganize
import com.valdavo.iofficemx.widget.empSelectWidget.model.ContentType
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import app.common.AppHelper
import app.selection.DepEmpListView
import app.employeeselect.DepartmentSelectAdapter
import app.employeeselect.EmployeeSelectAdapter
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import app.network.AuthAwareObserver
import app.organize.OrganizeNavigatorItem
import app.prefs.SettingsStore
import app.util.UiUtils

abstract class DepEmpListBaseFragment: BaseFragment(), DepEmpListView {

    /**
     * Read only in initNavigator, which runs from onViewCreated, so it must be set before the view
     * is created.
     */
    var showOrganizePath = false
    private var contentType: ContentType? = null
    /**
     * Modes 0 and 1 treat the last navigator item as the current department and allow employees to
     * load for WIDGET_SELECT_EMP; any other value treats the item before it as current.
     */
    private var navigatorMode: Int = 0
    private var allChecked = false
    /**
     * Assigned in onViewCreated and reassigned every time refreshAdapter builds new sections;
     * setAllChecked throws if called before the first assignment.
     */
    private lateinit var organizeSection: DepartmentSelectAdapter
    private lateinit var employeeSection: EmployeeSelectAdapter

    /**
     * Non-null only between onCreateView and onDestroyView; getViewBinding throws outside that
     * window.
     */
    private var viewBinding: ActivitySelectEmpBinding? = null
    //所有的部门列表data
    private var allOrganizes = ArrayList<PositionsOrganize>()
    //当前的部门列表data
    private var selectedOrganizes = ArrayList<PositionsOrganize>()
    //已选中的人员data
    private var selectedEmployees = HashMap<String, Employee>()
    /**
     * Employees shown for the current department; kept as one instance so section adapters holding
     * it see every refill.
     */
    private var employees = ArrayList<Employee>()
    /**
     * Handed to each department section; nothing in this class fills it.
     */
    private var organizeMap = HashMap<String, PositionsOrganize>()
    private var adapter = SectionedRecyclerViewAdapter()

    //允许只选择部门
    private val selectOnlyOrganize by lazy {
        // A lazy value is cached after its first read, so a read before the fragment has an
        // activity fixes it as false.
        activity?.intent?.getBooleanExtra("selectOnlyOrganize", false) ?: false
    }

    private val organizePathExtra by lazy {
        activity?.intent?.getStringExtra("targetOrganizePath") ?: ""
    }

    /**
     * Requests composed with bindToLifecycle are disposed when this fragment's lifecycle ends.
     */
    private val rxLifecycleProvider by lazy { AndroidLifecycle.createLifecycleProvider(this) }

    fun getViewBinding(): ActivitySelectEmpBinding = viewBinding!!

    fun getEmployees() = employees

    fun getHorizontalNavigator() = getViewBinding().navigator

    fun getOrganizeSection() = organizeSection

    fun getEmployeeSection() = employeeSection

    fun getSelectedOrganizes() = selectedOrganizes

    fun getLifecycleProvider() = rxLifecycleProvider

    fun getTargetOrganizePath() = organizePathExtra

    fun getAdapter() = adapter

    fun getContentType() = contentType

    fun getNavigatorMode() = navigatorMode

    fun getAllOrganizes() = allOrganizes

    fun isSelectOnlyOrganize() = selectOnlyOrganize

    fun getOrganizeMap() = organizeMap

    fun getSelectedEmployees() = selectedEmployees

    /**
     * Keys are the id as a string, so id 42 becomes "42"; an existing entry is kept, not
     * overwritten by a second object with the same id.
     */
    fun addSelectedEmployee(e: Employee) {
        val empMapKey = "${e.id}"
        if (!getSelectedEmployees().containsKey(empMapKey)) {
            getSelectedEmployees()[empMapKey] = e
        }
    }

    fun removeSelectedEmployee(e: Employee) {
        val empMapKey = "${e.id}"
        getSelectedEmployees().remove(empMapKey)
    }

    /**
     * Upsert by id: a department seen again replaces the old entry at its position, so list order
     * stays that of first arrival.
     */
    fun addOrganize(organize: PositionsOrganize) {
        val index = allOrganizes.indexOfFirst { it.id == organize.id }
        if (index >= 0) allOrganizes[index] = organize else allOrganizes.add(organize)
    }

    /**
     * A linear scan of the cache; an entry whose parentId is not an Int makes the cast throw and
     * is skipped after its stack trace prints. The result is a new list, empty when nothing
     * matches.
     */
    fun getChildOrganizes(organizeId: Int): ArrayList<PositionsOrganize> {
        val organizes = ArrayList<PositionsOrganize>()
        allOrganizes.forEach {
            try {
                if (it.parentId as Int == organizeId) {
                    organizes.add(it)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return organizes
    }

    fun setContentType(type: ContentType?) {
        this.contentType = type
    }

    fun setNavigatorMode(mode: Int) {
        this.navigatorMode = mode
    }

    /**
     * Refills the existing list rather than swapping it, so adapters holding the instance stay in
     * sync; null or empty input leaves it empty.
     */
    fun setEmployees(employees: ArrayList<Employee>?) {
        this.employees.clear()
        if (employees != null && employees.size > 0) {
            this.employees.addAll(employees)
        }
    }

    fun setSelectedOrganizes(organizes: ArrayList<PositionsOrganize>?) {
        this.selectedOrganizes.clear()
        if (organizes != null && organizes.size > 0) {
            selectedOrganizes.addAll(organizes)
        }
    }

    fun clearEmployees() {
        employees.clear()
    }

    fun clearSelectedOrganizes() {
        selectedOrganizes.clear()
    }

    /**
     * Replaces the reference, so sections built earlier keep the old map until refreshAdapter
     * creates new ones.
     */
    fun setSelectedEmployees(map: HashMap<String, Employee>) {
        selectedEmployees = map
    }
    fun setAllChecked(checked: Boolean) {
        allChecked = checked
        employeeSection.setSelectAll(allChecked)
    }

    fun setOrganizePathVisible(visible: Boolean) {
        this.showOrganizePath = visible
    }

    /**
     * Example with items [root 0, A 12, B 34]: modes 0 and 1 give 34, other modes give 12; an
     * empty navigator gives 0, as does a single item outside modes 0 and 1.
     */
    fun getCurrentOrganizeId(): Int {
        val items = getViewBinding().navigator.items
        return if (items.isNullOrEmpty()) 0
        else if (navigatorMode == 0 || navigatorMode == 1) {
            (items.last() as OrganizeNavigatorItem).organize.id
        } else if (items.size == 1) {
            0
        } else {
            (items[items.size - 2] as OrganizeNavigatorItem).organize.id
        }
    }

    /**
     * Public entry to getDepartData with an empty search pattern.
     */
    fun reloadDepartData(organizeId: Int) {
        getDepartData(organizeId)
    }

    /**
     * Overrides must call super to keep this listener. A tap shows cached children without a
     * request and leaves the employee list as it was; with no cached children it requests the
     * department from the server.
     */
    @CallSuper
    open fun bindNavigatorListener() {
        getViewBinding().navigator.setOnNavigatorItemClickListener {
            val organize = (it as OrganizeNavigatorItem).organize
            val children = getChildOrganizes(organize.id)
            if (children.size == 0) {
                //同步加载
                getDepartData(organize.id)
            } else {
                //本地加载
                setSelectedOrganizes(children)
                refreshAdapter()
                getViewBinding().navigator.navigateTo(organize.id)
            }
        }
    }

    /**
     * initNavigator runs first so the navigator holds its items before onStart reads the current
     * id; the fresh adapter replaces the one made at construction.
     */
    @CallSuper
    protected fun setupRecyclerView() {
        initNavigator()
        val tintColor = UiUtils.getPrimaryColor(activity)
        getViewBinding().navigator.setDefaultDepartTextColorResId(tintColor)
        val subTextColor = UiUtils.getSubTextColor(activity)
        getViewBinding().navigator.setCurrentDepartTextColorResId(subTextColor)

        getViewBinding().swipeRefreshLayout.setEnabled(false)

        getViewBinding().recyclerView.layoutManager = LinearLayoutManager(requireContext())
        getViewBinding().recyclerView.addItemDecoration(UiUtils.createDivider(context))

        adapter = SectionedRecyclerViewAdapter()
        getViewBinding().recyclerView.adapter = adapter
    }

    /**
     * initViews and initData run before onCreateView, so they must not call getViewBinding.
     */
    override fun onCreate(saveInstanceState: Bundle?) {
        super.onCreate(saveInstanceState)
        setHasOptionsMenu(true)
        initViews()
        initData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        viewBinding =
            ActivitySelectEmpBinding.inflate(inflater, container, false)
        return getViewBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    override fun onStart() {
        super.onStart()
        // Reloads on every start. On the first start the navigator holds only the root item, so
        // mode 0 requests id 0; with selectOnlyOrganize it requests the target department id.
        getDepartData(getCurrentOrganizeId())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sections exist before setupRecyclerView, and setAllChecked only works after this line.
        organizeSection = createOrganizeSection(view.context)
        employeeSection = createEmployeeSection(view.context)
        setupRecyclerView()
        bindNavigatorListener()
        initSearchBarListener()
    }

    /** Subclasses with a search bar attach its listener here (called from onViewCreated). */
    open fun initSearchBarListener() {
    }

    /**
     * Rebuilds from scratch: empty data adds no section, so both lists empty leaves the sections
     * map empty, which getDepartData reports as NoData. Does nothing while detached from a
     * context.
     */
    fun refreshAdapter() {
        context?.let {
            adapter.removeAllSections()
            //当数据为空时，不再添加此项
            if (getSelectedOrganizes().size > 0) {
                adapter.addSection(createOrganizeSection(it))
            }
            if (getEmployees().size > 0) {
              adapter.addSection(createEmployeeSection(it))
            }
            adapter.notifyDataSetChanged()
        }
    }

    private fun initNavigator() {
        // Root breadcrumb with id 0, which a load with id 0 requests.
        val all = PositionsOrganize(0, "所有")
        val allNavigator = OrganizeNavigatorItem(all)
        getViewBinding().navigator.addItem(allNavigator)

        activity?.intent?.let {
            //只允许选择部门时，导航固定为目标组织路径
            if (selectOnlyOrganize) {
                // Replaces the root with id -1 and the flag false. Each path segment becomes an
                // item; only the last gets targetOrganizeId. For "A/B/C" with target 7: [root -1,
                // A -1, B -1, C 7], all but C flagged false.
                getViewBinding().navigator.clear()
                getViewBinding().navigator.addItem(OrganizeNavigatorItem(PositionsOrganize(-1, "所有"), false))
                val organizeId = it.getIntExtra("targetOrganizeId", -1)
                organizePathExtra.split("/").forEachIndexed { i, s ->
                    if (i == organizePathExtra.split("/").size - 1) {
                        getViewBinding().navigator.addItem(
                            OrganizeNavigatorItem(
                                PositionsOrganize(
                                    organizeId,
                                    s
                                )
                            )
                        )
                    } else {
                        getViewBinding().navigator.addItem(
                            OrganizeNavigatorItem(
                                PositionsOrganize(-1, s),
                                false
                            )
                        )
                    }
                }
            }
        }

        // organizePath is read as fixed five-character numeric chunks paired by index with the
        // '/'-separated names. Example: "0001200034" gives ids 12 and 34 with the first two names.
        // Only the first position is used, and its items follow any added above.
        if (showOrganizePath) {
            val approver = SettingsStore(requireContext()).approver
            val positions = approver.positions
            val position = positions[0]
            val len = position.organizePath.length / 5
            val path = position.organizeFullName.split("/")
            for (i in 0 until len) {
                val organize = PositionsOrganize(position.organizePath.substring(i * 5, (i + 1) * 5).toInt(), path[i])
                getViewBinding().navigator.addItem(OrganizeNavigatorItem(organize))
            }
        }
        // INVISIBLE keeps the navigator's space in the layout; the first successful load shows it.
        getViewBinding().navigator.visibility = View.INVISIBLE
    }

    protected fun getDepartData(organizeId: Int, pattern: String = "") {
        context?.let {
            UserPrivilegeService.searchOrganizeAndEmployee(it, organizeId, pattern)
                .compose(getLifecycleProvider().bindToLifecycle())
                .subscribe(object : AuthAwareObserver<OrganizeAndEmployee>(activity) {
                    override fun onNext(data: OrganizeAndEmployee) {
                        super.onNext(data)
                        // Caching every returned department lets later navigator taps find
                        // children locally.
                        data.organizes.forEach { addOrganize(it) }
                        setSelectedOrganizes(data.organizes)
                        // Other content types or modes skip this, so the employee list keeps its
                        // earlier contents.
                        if ((contentType == ContentType.WIDGET_SELECT_EMP && (navigatorMode == 0 ||
                                    navigatorMode == 1)) || contentType == ContentType.COMPANY_ADDRESS_BOOK) {
                            setEmployees(data.employees)
                        }
                        refreshAdapter()
                        getViewBinding().navigator.navigateTo(organizeId)
                        getViewBinding().navigator.visibility = View.VISIBLE
                        val empty = adapter.getSectionsMap().isNullOrEmpty()
                        if (empty) {
                            getViewBinding().loadingView.setStatus(LoadingView.LoadStatus.NoData)
                        } else {
                            getViewBinding().loadingView.setStatus(LoadingView.LoadStatus.Gone)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // The error status replaces the list display; cached departments stay as
                        // they were.
                        getViewBinding().loadingView.setStatus(LoadingView.LoadStatus.Error)
                    }
                })
        }
    }

    /**
     * Besides returning the section, overwrites organizeSection, and registers this fragment as
     * the item click listener.
     */
    protected fun createOrganizeSection(context: Context): DepartmentSelectAdapter {
        organizeSection = DepartmentSelectAdapter(
            context, getContentType(),
            getNavigatorMode(), getSelectedOrganizes(), getOrganizeMap()
        )
        organizeSection.setOnItemClickListener(this@DepEmpListBaseFragment)
        return organizeSection
    }

    protected fun createEmployeeSection(context: Context): EmployeeSelectAdapter {
        // singleSelect defaults to false, so employee sections allow multiple selection unless the
        // arguments say otherwise.
        val org = SettingsStore(requireContext()).url
        val singleSelect = arguments?.getBoolean("singleSelect", false) ?: false
        employeeSection = EmployeeSelectAdapter(
            context, contentType,
            allChecked, getEmployees(), getSelectedEmployees(),
            org, !singleSelect, getSelectedOrganizes(), getSelectLimit()
        )
        employeeSection.setOnItemClickListener(this@DepEmpListBaseFragment)
        return employeeSection
    }

    /**
     * Passed into every employee section that is created.
     */
    abstract fun getSelectLimit(): Int

    abstract fun initViews()

    abstract fun initData()

    companion object {
        // Mutable companion fields, shared by every instance of every subclass.
        var unselectedIcon = R.mipmap.ic_widget_emp_unselected
        var selectedIcon = R.mipmap.ic_widget_emp_selected
    }
}
