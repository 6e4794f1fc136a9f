/*
 * Hosts two task-list fragments in one container and switches between them with a two-tab bar,
 * showing one fragment and hiding the other. A category filter dialog keeps a separate selected id
 * and display name for each tab, picked by currentPage. When a category is chosen, the visible
 * fragment's view model reloads its list with that id as the content text. onCreate inflates the
 * binding and then runs initView, where initCatalogs must come before initFragments because
 * filterCriteriaId0 and filterCriteriaId1 feed the fragments' newInstance calls. RESULT_OK results
 * and EventBus refresh messages make the fragments reload; the activity registers for EventBus
 * after setup and unregisters in onDestroy.
 */
package com.valdavo.iofficemx.module.task_manage.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.FragmentTransaction
import com.flyco.tablayout.listener.OnTabSelectListener
import com.valdavo.iofficemx.common.base.BaseActivity
import com.valdavo.iofficemx.common.widget.FilterDialogFragment
import com.valdavo.iofficemx.module.task_manage.R
import com.valdavo.iofficemx.module.task_manage.databinding.TaskManageActivityTaskManageMainBinding
import com.valdavo.iofficemx.module.task_manage.entity.Catalog
import com.valdavo.iofficemx.module.task_manage.ui.fragment.TaskManageListFragment
import com.valdavo.iofficemx.module.task_manage.ui.fragment.TaskManageListMyFragment
import event.EventMessage
import filter.FilterItem
import filter.TextFilterItem
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter.OnItemClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.valdavo.iofficemx.module.staffunit.model.TabEntity

class TaskManageMainActivity : BaseActivity() {
    private lateinit var binding: TaskManageActivityTaskManageMainBinding
    /**
     * Reassigned by each tab switch and by initFragments, because a FragmentTransaction can be
     * committed only once.
     */
    private lateinit var transaction: FragmentTransaction
    private lateinit var taskManageListFragment: TaskManageListFragment

    private lateinit var taskManageListMyFragment: TaskManageListMyFragment
    /**
     * Passed unchanged to every reload and onPageLoaded call here; this class never assigns it, so
     * it stays 0 unless other code changes it.
     */
    var pageIndex = 0
    private var onItemClickListener: OnItemClickListener? = null
    /**
     * Index of the visible tab, 0 or 1; the filter dialog and refreshList branch on it, and the
     * search action force-unwraps it.
     */
    var currentPage: Int? = 0

    /**
     * Order here must match the icon arrays in initView and the positions 0 and 1 handled in
     * onTabSelect.
     */
    private val tabTitleResIds = intArrayOf(
        R.string.task_manage_main_task,
        R.string.task_manage_my_task
    )

    /**
     * Rebuilt for the current tab each time the dialog opens, so the name lookup in the item
     * callback searches the right tab's categories.
     */
    private val catalogs: ArrayList<Catalog> = ArrayList()
    private val filterItems = ArrayList<FilterItem>()
    /**
     * Per-tab selection state: suffix 0 is the first tab and suffix 1 the second; names go to
     * FilterConditionsText, and ids go out as contentText on reload.
     */
    var filterCriteriaName0 = "所有任务"
    var filterCriteriaId0 = "totalNotify"
    var filterCriteriaName1 = "所有任务"
    var filterCriteriaId1 = "total"

    fun initView() {
        initCatalogs()
        val unselectedIcons = intArrayOf(
            R.mipmap.task_manage_ic_flow_tab_todo_unselect,
            R.mipmap.task_manage_ic_flow_tab_query_unselect
        )

        val selectedIcons = intArrayOf(
            R.mipmap.task_manage_ic_flow_tab_todo_select,
            R.mipmap.task_manage_ic_flow_tab_query_select
        )

        // Each title is paired by index with its two icons, so adding a tab needs an entry in all
        // three arrays or the indexing throws.
        val tabs = tabTitleResIds.mapIndexed { index, it ->
            TabEntity(
                getString(it),
                selectedIcons[index],
                unselectedIcons[index]
            )
        }

        binding.mTabLayout.setTabData(ArrayList(tabs))

        initFragments()
        binding.mTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Each switch needs a new transaction; the previous one has already been
                // committed.
                transaction = supportFragmentManager.beginTransaction()

                when (position) {
                    0 -> {
                        //切换到任务管理页面
                        currentPage = 0
                        binding.FilterConditionsText.text = filterCriteriaName0
                        transaction.show(taskManageListFragment)
                        transaction.hide(taskManageListMyFragment)
                        transaction.commit()
                        binding.FilterConditionsText.text = filterCriteriaName0
                    }
                    1 -> {
                        currentPage = 1
                        binding.FilterConditionsText.text = filterCriteriaName1
                        transaction.hide(taskManageListFragment)
                        transaction.show(taskManageListMyFragment)
                        transaction.commit()
                        binding.FilterConditionsText.text = filterCriteriaName1
                    }
                }
            }

            override fun onTabReselect(position: Int) {

            }
        })
        // If the screen opened here returns RESULT_OK, onActivityResult reloads both lists.
        binding.flabButton.visibility = View.VISIBLE

        binding.flabButton.setOnClickListener {
            TaskManageAddDetailActivity.start(
                this,
                0,
                "新增任务",
                10
            )
        }
    }

    /**
     * Reuses fragments that the FragmentManager finds by tag, as after recreation, and otherwise
     * creates them with the current filter ids; initCatalogs must already have set those ids.
     */
    fun initFragments() {
        taskManageListFragment = supportFragmentManager.findFragmentByTag("taskManageList") as? TaskManageListFragment
            ?: TaskManageListFragment.newInstance(
            1,
            filterCriteriaId0
        )

        taskManageListMyFragment = supportFragmentManager.findFragmentByTag("taskManageListMy") as? TaskManageListMyFragment
            ?: TaskManageListMyFragment.newInstance(
            2,
            filterCriteriaId1
        )
        transaction = supportFragmentManager.beginTransaction()
        // Adds both fragments only when the first is not yet added, so restored fragments are not
        // added to the container twice.
        if (!taskManageListFragment.isAdded) {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.fragment_id, taskManageListFragment, "taskManageList")
                .add(R.id.fragment_id, taskManageListMyFragment, "taskManageListMy")
                .commit()
        }

        transaction = supportFragmentManager.beginTransaction()

        // Always leaves the first fragment visible, matching the tab bar's initial position 0 and
        // currentPage 0.
        transaction.show(taskManageListFragment)
        transaction.hide(taskManageListMyFragment)
        transaction.commit()
    }

    /**
     * Seeds catalogs with the first tab's categories, takes the label and the id0/name0 pair from
     * its first entry, resets the second tab to "total", and wires the filter dialog.
     */
    fun initCatalogs() {
        val catalogs0 = arrayListOf(
            Catalog("所有任务", "totalNotify", 0),
            Catalog("关注任务", "focusNotify", 0)
        )
        val catalogs1 = arrayListOf(
            Catalog("所有任务", "total", 0),
            Catalog("关注任务", "focus", 0),
            Catalog("承办任务", "undertake", 0),
            Catalog("发出任务", "creation", 0),
            Catalog("参与任务", "execution", 0),
            Catalog("超期任务", "overtime", 0),
            Catalog("关闭任务", "closed", 0)
        )

        catalogs.addAll(catalogs0)
        // catalogs0 is a non-empty literal, so this branch runs every time this method is called.
        if (!catalogs.isNullOrEmpty()) {
            binding.FilterConditionsText.text = catalogs.first().name
            filterCriteriaId0 = catalogs.first().catalogId.toString()
            filterCriteriaName0 = catalogs.first().name.toString()
        }
        filterCriteriaId1= "total"
        filterCriteriaName1 = "所有任务"



        binding.constraintLayout1.setOnClickListener {
            val transaction = supportFragmentManager.beginTransaction()

            // Marks as selected only the item whose catalogId equals that tab's stored id; for
            // example, on tab 1 with filterCriteriaId1 "overtime", seven items are built and only
            // the "overtime" one is flagged.
            when {
                currentPage == 0  -> {
                    catalogs.clear()
                    catalogs.addAll(catalogs0)
                    filterItems.clear()
                    filterItems.addAll(
                        catalogs.map {
                            TextFilterItem(
                                it.name,
                                filterCriteriaId0 == it.catalogId
                            )
                        })
                }
                currentPage != 0 -> {
                    catalogs.clear()
                    catalogs.addAll(catalogs1)
                    filterItems.clear()
                    filterItems.addAll(
                        catalogs.map {
                            TextFilterItem(
                                it.name,
                                filterCriteriaId1 == it.catalogId
                            )
                        })
                }
            }

            val filterDialogFragment = FilterDialogFragment(
                filters = filterItems,
                title = "分类"
            )

            // The id is recovered by matching the chosen display name against catalogs, so names
            // must be unique within a tab's list; if nothing matches, orEmpty stores an empty id.
            // For example, picking position 1 on tab 0 stores "focusNotify" and reloads with it.
            filterDialogFragment.setOnItemClickListener { _, position ->
                binding.FilterConditionsText.text = filterItems[position].name

                when {
                    (currentPage == 0) -> {
                        filterCriteriaId0 =
                            catalogs.find { it.name == binding.FilterConditionsText.text }?.catalogId.orEmpty()
                        filterCriteriaName0 = filterItems[position].name
                        refreshList(filterCriteriaId0)
                    }
                    (currentPage != 0) -> {
                        filterCriteriaId1 =
                            catalogs.find { it.name == binding.FilterConditionsText.text }?.catalogId.orEmpty()
                        filterCriteriaName1 = filterItems[position].name
                        refreshList(filterCriteriaId1)
                    }
                }

            }

            filterDialogFragment.show(
                transaction,
                "filter"
            )
        }
    }

    /**
     * Sets the fragment's contentText and asks its view model for page pageIndex with page size 10
     * and no search text; results go to the fragment's update, and errors are dropped. A null
     * currentPage or any value besides 0 and 1 does nothing.
     */
    fun refreshList(type: String) {
        when {
            currentPage == 0 -> {
                taskManageListFragment.contentText = type
                taskManageListFragment.viewModel.loadListTasks(
                    context = this,
                    pageSize = 10,
                    pageIndex = pageIndex,
                    next = { tasks, totalCount ->
                        taskManageListFragment.update(pageIndex, tasks, totalCount)
                    },
                    error = {
                    },
                    searchText = "",
                    contentText = type
                )
            }

            currentPage == 1 -> {
                taskManageListMyFragment.contentText = type
                taskManageListMyFragment.viewModel.loadListTasks(
                    context = this,
                    pageSize = 10,
                    pageIndex = pageIndex,
                    next = { tasks, totalCount ->
                        taskManageListMyFragment.update(pageIndex, tasks, totalCount)
                    },
                    error = {
                    },
                    searchText = "",
                    contentText = type
                )
            }
            else -> {
            }
        }
    }

    /**
     * Checks only resultCode, so any RESULT_OK, whatever its requestCode, reloads both fragments
     * at pageIndex.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            taskManageListFragment.onPageLoaded(pageIndex)
            taskManageListMyFragment.onPageLoaded(pageIndex)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.task_manage)
        // The binding must exist before initView, because initView and initCatalogs touch its
        // views.
        binding = TaskManageActivityTaskManageMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        // Registering after initView ensures that taskManageListMyFragment is initialized before
        // refreshListEventBus can run.
        EventBus.getDefault().register(this)


    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.task_manage_task_menu, menu)

        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
    /**
     * The search item opens the search screen for the current tab and then returns false; other
     * items go to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.action_search -> {
                TaskManageListSearchActivity.launch(this, currentPage!!)
            }
            else -> return super.onOptionsItemSelected(item)
        }


        return false
    }

    /**
     * Uses the default EventBus thread mode, so it runs on the posting thread; a refresh message
     * reloads only the second fragment, from page 0.
     */
    @Subscribe
    fun refreshListEventBus(search: EventMessage) {
        if (search.isRefresh()) {
            taskManageListMyFragment.onPageLoaded(0)
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }
}
