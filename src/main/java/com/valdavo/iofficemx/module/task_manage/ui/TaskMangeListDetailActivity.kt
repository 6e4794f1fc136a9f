/*
 * Shows one task's detail as three swipeable tabs (base info, child tasks, reports) and runs task
 * actions against TaskRepository. initView reads the type and task id from the intent, builds the
 * fragments in tab order, wires the pager and tabs, then calls getTaskDetail, which fills the
 * closed, focused, saveAllowed and reportAllowed flags. Those flags, the selected tab and
 * myBaseInfoFragment.actionRight decide whether the floating button shows and which entries the
 * "more" dialog offers. Each dialog entry leads to close, reset, delete or focus calls. Results
 * return through onActivityResult and EventBus messages, which refresh the detail or a child
 * fragment, or finish the screen.
 */
package com.valdavo.iofficemx.module.task_manage.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.valdavo.iofficemx.common.dialog.ConfirmDialogBuilder
import com.valdavo.iofficemx.common.dialog.ConfirmListener
import com.valdavo.iofficemx.common.widget.FilterDialogFragment
import com.valdavo.iofficemx.module.task_manage.R
import com.valdavo.iofficemx.module.task_manage.adapter.MyTabPagerAdapter
import com.valdavo.iofficemx.module.task_manage.databinding.TaskManageActivityTaskMangeListDetailBinding
import com.valdavo.iofficemx.module.task_manage.entity.Catalog
import com.valdavo.iofficemx.module.task_manage.entity.CloseBean
import com.valdavo.iofficemx.module.task_manage.entity.FocusBean
import com.valdavo.iofficemx.module.task_manage.entity.SubmitModel
import com.valdavo.iofficemx.module.task_manage.ui.fragment.MyBaseInfoFragment
import com.valdavo.iofficemx.module.task_manage.ui.fragment.MyChildrenListFragment
import com.valdavo.iofficemx.module.task_manage.ui.fragment.MyTaskReportFragment
import com.valdavo.iofficemx.network.exception.ApiException
import dagger.hilt.android.AndroidEntryPoint
import event.EventMessage
import filter.FilterItem
import filter.TextFilterItem as SimpleFilterItem
import app.network.AuthAwareObserver
import app.network.ProgressObserver
import app.task.TaskRepository

@AndroidEntryPoint
class TaskMangeListDetailActivity : Hilt_TaskMangeListDetailActivity() {
    companion object {
        private const val EXTRA_TASK_ID: String = "TASKID"
        private const val EXTRA_TYPE: String = "TYPE"
        /**
         * Builds the launch intent; initView reads both extras back with a default of 0, so a
         * missing type hides the options menu and a missing id requests task "0".
         */
        fun createIntent(context: Context, type: Int, taskId: Int): Intent {
            return Intent(context, TaskMangeListDetailActivity::class.java).apply {
                putExtra(EXTRA_TYPE, type)
                putExtra(EXTRA_TASK_ID, taskId)
            }
        }
    }

    /**
     * Holds the pages in tab order: base info, children, report. tabTitles, onPageSelected and
     * onActionButtonClick all assume these three positions.
     */
    private val fragments = ArrayList<Fragment>()

    private lateinit var binding: TaskManageActivityTaskMangeListDetailBinding
    private var type = 0
    /**
     * Task id from the intent; every repository call and child fragment uses it.
     */
    var taskIdInt = 0

    private lateinit var myBaseInfoFragment: MyBaseInfoFragment
    private lateinit var myChildrenListFragment: MyChildrenListFragment
    private lateinit var myTaskReportFragment: MyTaskReportFragment

    private val tabTitles = intArrayOf(
        R.string.task_manage_base_info,
        R.string.task_manage_children,
        R.string.task_manage_report
    )

    /**
     * Set only by getTaskDetail; decides whether the dialog offers reset (closed) or close (open).
     */
    private var closed = false
    private var focused = false
    /**
     * saveAllowed and reportAllowed come from the detail's actionRight and gate the floating
     * button on tabs 1 and 2.
     */
    private var saveAllowed = false
    private var reportAllowed = false
    /**
     * Current pager position, written by onPageSelected and read by onActionButtonClick to choose
     * what the floating button starts.
     */
    var selectTab = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "任务明细"

        binding = TaskManageActivityTaskMangeListDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()

        // Paired with the EventBus.getDefault().unregister(this) call in onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    fun initView() {

        type = intent.getIntExtra(EXTRA_TYPE, 0)
        taskIdInt = intent.getIntExtra(EXTRA_TASK_ID, 0)

        // The first argument of each newInstance matches the fragment's tab position.
        myBaseInfoFragment = MyBaseInfoFragment.newInstance(0, taskIdInt)
        fragments.add(myBaseInfoFragment)

        myChildrenListFragment = MyChildrenListFragment.newInstance(1, taskIdInt)
        fragments.add(myChildrenListFragment)

        myTaskReportFragment = MyTaskReportFragment.newInstance(2, taskIdInt)
        fragments.add(myTaskReportFragment)


        binding.viewPager2.apply {
            // The adapter receives the same list in order, so list index equals pager position and
            // tab index.
            adapter = MyTabPagerAdapter(fragments, supportFragmentManager, lifecycle)
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }

                // Visibility is recomputed only when a page is selected, so flags refreshed by
                // getTaskDetail reach the button on the next tab change.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    selectTab = position
                    when (selectTab) {
                        0 -> {
                            binding.flabButton.visibility = View.GONE

                        }
                        1 -> if (saveAllowed) {

                            binding.flabButton.visibility = View.VISIBLE

                        } else {
                            //没有保存权限
                            binding.flabButton.visibility = View.GONE
                        }
                        2 -> if (reportAllowed) {
                            binding.flabButton.visibility = View.VISIBLE
                        } else {

                            binding.flabButton.visibility = View.GONE
                        }
                    }
                }
            })
            // Keeps one page on each side of the current one alive; from the middle tab all three
            // fragments stay created.
            offscreenPageLimit = 1
        }
        //绑定视图
        TabLayoutMediator(binding.tabLayout, binding.viewPager2) { tab: TabLayout.Tab, position: Int ->
            configureTab(tab, position)
        }.attach()

        // Runs asynchronously; until it returns, saveAllowed and reportAllowed are still false.
        getTaskDetail()

        // The button starts visible; onPageSelected then hides or shows it per tab and permission.
        binding.flabButton.visibility = View.VISIBLE
        binding.flabButton.setOnClickListener {
            onActionButtonClick(it)
        }
    }

    //设置Tab
    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // position runs from 0 to 2; adding a page without a title here would index past the
        // array.
        tab.text = getString(tabTitles[position])
    }

    /**
     * Tab 0 has no branch, so a click there does nothing. Request codes 20 and 30 are matched in
     * onActivityResult to refresh the child list or the report list.
     */
    private fun onActionButtonClick(view: View){
        when (selectTab) {
            1 -> TaskManageAddDetailActivity.start(this, taskIdInt, "新增子任务", 20)
            2 -> {
                startActivityForResult(
                    ReportTaskDetailActivity.createIntent(
                        this,
                        taskIdInt,
                        0,
                        true
                    ), 30
                )
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // type comes from the intent with default 0, so only callers that pass a non-zero type get
        // the "more" menu.
        if (type != 0) {
            menuInflater.inflate(R.menu.task_manage_more_select, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_more) {
            // Opens the action dialog and returns false without passing the item to the
            // superclass.
            showMoreActions()
            return false
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Compared with each catalogId to mark a dialog entry as selected. With the value
     * "totalNotify", none of the ids built below match, so no entry starts checked.
     */
    var filterCriterId = "totalNotify"
    private val catalogs = ArrayList<Catalog>()

    private val filterItems = arrayListOf<FilterItem>()
    /**
     * Builds the action list from current state. Example: an open, unfocused task whose
     * actionRight allows close and delete yields four entries: 关闭任务, 删除任务, 关注任务, 取消. A closed task
     * shows 重置任务 in place of 关闭任务, and only if reset is allowed.
     */
    fun showMoreActions() {

        val typelist = arrayListOf<Catalog>()
        if (closed) {
            if (myBaseInfoFragment.actionRight.reset == true) {
                typelist.add(Catalog("重置任务", "undertake", 0))
            }


        } else {
            if (myBaseInfoFragment.actionRight.close == true) {
                typelist.add(Catalog("关闭任务", "undertake", 0))
            }

        }
        if (myBaseInfoFragment.actionRight.delete == true) {
            typelist.add(Catalog("删除任务", "creation", 0))
        }
        if (focused == true) {
            typelist.add(Catalog("取消关注", "execution", 0))
        } else {
            typelist.add(Catalog("关注任务", "execution", 0))
        }

        // The cancel entry is always last and has no branch in the click handler.
        typelist.add(Catalog("取消", "overtime", 0))
        catalogs.clear()
        catalogs.addAll(typelist)
        val transaction = supportFragmentManager.beginTransaction()
        filterItems.clear()

        // Maps catalogs to dialog items in the same order, so a click position indexes filterItems
        // and catalogs alike.
        val tempList = catalogs.map { it ->
            SimpleFilterItem(
                it.name,
                filterCriterId == it.catalogId,
            )
        }
        filterItems.addAll(tempList)


        val dialogFragment = FilterDialogFragment(filterItems, "请选择操作")
        // Dispatches on the displayed name, not on position, so these labels must match the
        // strings added to typelist exactly.
        dialogFragment.setOnItemClickListener { _, position ->
            edittextType = filterItems[position].name

            when (edittextType) {

                "关闭任务" -> {


                    // Permission is checked again at click time against the current actionRight,
                    // not the one used to build the list.
                    if (!myBaseInfoFragment.actionRight.close) {
                        showShortToast("没有关闭权限!")
                        return@setOnItemClickListener
                    }
                    ConfirmDialogBuilder(this@TaskMangeListDetailActivity)
                        .setMessage(dialogFragment.getString(R.string.task_manage_action_close_tips))
                        .setConfirmListener {
                            // Closing goes through TaskMoreActivity with request code 1, which
                            // onActivityResult handles only if a base-info request code equals 1.
                            startActivityForResult(
                                TaskMoreActivity.createIntent(
                                    this,
                                    taskIdInt
                                ), 1
                            )

                        }
                        .setDismissOnTouchOutside(false)
                        .show()

                }
                "删除任务" -> {

                    if (!myBaseInfoFragment.actionRight.delete) {
                        showShortToast("没有删除权限!")
                        return@setOnItemClickListener
                    }
                    // Both buttons delete the task. Confirm also deletes its children
                    // (includeChildren = true); the cancel button, labelled 保留, keeps them
                    // (false).
                    ConfirmDialogBuilder(this@TaskMangeListDetailActivity)
                        .setMessage("是否同时删除子任务？")
                        .setConfirmText(dialogFragment.getString(R.string.delete))
                        .setCancelText("保留")
                        .setConfirmListener{
                            val focusBean = FocusBean()
                            focusBean.let {
                                it?.taskId = taskIdInt
                                it?.includeChildren = true

                            }

                            deleteTask(focusBean)
                        }.setCancelListener {
                            val focusBean = FocusBean()
                            focusBean.let {
                                it?.taskId = taskIdInt
                                it?.includeChildren = false

                            }
                            deleteTask(focusBean)

                        }.show()

                }
                "关注任务" -> {
                    // Focus and unfollow differ only in the focus flag; the refreshed detail
                    // afterwards flips `focused`, so the dialog then offers the opposite entry.
                    val focusBean = FocusBean()
                    focusBean.let {
                        it?.taskId = taskIdInt
                        it?.includeChildren = false
                        it?.focus = true

                    }
                    focusOrUnfollow(focusBean)


                }

                "取消关注" -> {
                    val focusBean = FocusBean()
                    focusBean.let {
                        it?.taskId = taskIdInt
                        it?.includeChildren = false
                        it?.focus = false

                    }
                    focusOrUnfollow(focusBean)


                }

                "重置任务" -> {
                    if (!myBaseInfoFragment.actionRight.reset) {
                        showShortToast("没有重置权限!")
                        return@setOnItemClickListener
                    }
                    ConfirmDialogBuilder(this@TaskMangeListDetailActivity)
                        .setMessage(dialogFragment.getString(R.string.task_manage_action_reset_tips))
                        .setConfirmListener {

                            // Reset sends isClosed = false with an empty result and closedDate,
                            // through the same closeTask call used for closing.
                            val closeBean = CloseBean()
                            closeBean.let {
                                it.id = taskIdInt
                                it?.isClosed = false
                                it?.result = ""
                                it?.closedDate = ""
                            }
                            closeResetTask(closeBean)
                        }
                        .setDismissOnTouchOutside(false)
                        .show()

                }
            }
        }

        // Dialog selection happens inside the callback above; this method returns as soon as the
        // dialog is shown.
        dialogFragment.show(transaction, "filter")
    }

    /**
     * Label of the last chosen dialog entry; the click handler writes it and switches on it.
     */
    var edittextType: String = ""

    /**
     * Both subscribers take EventMessage, so every EventMessage posted on the default bus reaches
     * both of them, and each checks its own flag.
     */
    @Subscribe
    fun refreshListEventBus(search: EventMessage) {
        if (search.isRefresh())
            // Reloads the child list from page 0.
            myChildrenListFragment.onPageLoaded(0)
    }

    @Subscribe
    fun userEventBus(search: EventMessage) {
        // Only an EventMessage whose isFinish() is true closes this screen.
        if (search.isFinish()) finish()
    }


    fun closeResetTask(subModel: CloseBean) {
        val json = Gson().toJson(subModel)
        // The JSON string is built but not sent; the request uses subModel itself.
        StringBuilder().append(json)
        TaskRepository.closeTask(this, subModel).subscribe(object : ProgressObserver<CloseBean>(this) {
            override fun onNext(result: CloseBean) {
                super.onNext(result)
                // Status 2000 is the success code. On success the activity finishes, posts
                // the finish and refresh EventMessages, and still calls getTaskDetail. The server
                // message is shown whatever the status.
                if (result.status == 2000) {
                    finish()
                    // These posts happen while this activity is still registered, so its own
                    // subscribers receive them too.
                    EventBus.getDefault().post(EventMessage(2, true))
                    EventBus.getDefault().post(EventMessage(1, true))
                    getTaskDetail()
                }
                showShortToast(result.message)
                dismissProgress()
            }

            override fun onComplete() {
                super.onComplete()
                dismissProgress()
            }

            override fun onError(e: ApiException?) {
                super.onError(e)

                showShortToast(e?.message)

                dismissProgress()
            }
        })
    }

    /**
     * 删除任务
     *
     */
    fun deleteTask(deleteBean: FocusBean) {
        TaskRepository.deleteTask(this, deleteBean)
            .subscribe(object : ProgressObserver<FocusBean>(this) {
                override fun onNext(t: FocusBean) {
                    super.onNext(t)

                    if (t.status == 2000) {
                        showShortToast(t.message)
                        setResult(Activity.RESULT_OK)
                        finish()

                    } else {
                        showShortToast(t.message)
                    }
                    dismissProgress()
                }

                override fun onComplete() {
                    super.onComplete()
                    dismissProgress()
                }

                // Unlike closeResetTask, no message is shown here; only the progress indicator is
                // dismissed.
                override fun onError(e: ApiException?) {
                    super.onError(e)
                    dismissProgress()
                }

            })

    }

    /**
     * On status 2000 the caller gets RESULT_OK, so it can tell something changed. A different
     * status shows nothing.
     */
    fun focusOrUnfollow(focusBean: FocusBean) {
        TaskRepository.focusTask(this, focusBean)
            .subscribe(object : ProgressObserver<FocusBean>(this) {
                override fun onNext(t: FocusBean) {
                    super.onNext(t)

                    if (t.status == 2000) {
                        setResult(Activity.RESULT_OK)
                        showShortToast(t.message)
                    }

                    dismissProgress()
                }

                override fun onComplete() {
                    super.onComplete()
                    dismissProgress()
                    // Refreshes the detail after the call completes, so `focused` matches the
                    // server before the menu is opened again.
                    getTaskDetail()
                }

                override fun onError(e: ApiException?) {
                    super.onError(e)
                    dismissProgress()
                }

            })

    }

    /*
    *任务信息
    * */
    fun getTaskDetail() {
        TaskRepository.getTaskDetail(this, taskIdInt.toString())
            .subscribe(object : AuthAwareObserver<SubmitModel>(this) {
                override fun onNext(result: SubmitModel) {

                    // An id of 0 is treated as a deleted task. The dialog can't be dismissed by
                    // tapping outside, and confirming finishes the screen.
                    if (result.id == 0) {
                        ConfirmDialogBuilder(this@TaskMangeListDetailActivity)
                            .setMessage("该任务已被删除")
                            .setDismissOnTouchOutside(false)
                            .setConfirmListener(object : ConfirmListener {
                                override fun onConfirm() {
                                    finish()
                                }
                            })
                            .show()

                    } else {
                        // Flags update only when the subject is non-empty; otherwise they keep
                        // their previous values.
                        if (!result.subject.isNullOrEmpty()) {

                            closed = result.isClosed

                            focused = result.isFocus

                            saveAllowed = result.actionRight.save

                            reportAllowed = result.actionRight.hasReport
                        }
                    }
                }

                override fun onAuthError(e: ApiException?) {
                    super.onAuthError(e)
                }
            })
    }

    /**
     * Only RESULT_OK results are handled, and only once the fragment manager holds fragments, so
     * the lateinit fragments used below are set.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode != RESULT_OK) return

        if (supportFragmentManager.fragments.size > 0) {
            when (requestCode) {
                // Kotlin's when takes the first match, so if a base-info request code equals 20 or
                // 30, the result goes to the fragment instead of the refresh branches.
                myBaseInfoFragment.managerRequestCode, myBaseInfoFragment.departmentRequestCode, myBaseInfoFragment.importantRequestCode, myBaseInfoFragment.executeRequestCode, myBaseInfoFragment.notifyRequestCode -> {
                    myBaseInfoFragment.onActivityResult(requestCode, resultCode, data)

                }
                // 20 comes back from adding a child task: reload the detail and the child list
                // from page 0.
                20 -> {
                    getTaskDetail()
                    myChildrenListFragment.onPageLoaded(0)
                }
                // 30 comes back from the report screen: reload the detail and the report list from
                // page 0.
                30 -> {
                    getTaskDetail()
                    myTaskReportFragment.onPageLoaded(0)
                }
            }
        }
    }
}
