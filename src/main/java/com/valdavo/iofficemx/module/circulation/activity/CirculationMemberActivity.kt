/*
 * Shows the members of one circulation as an alphabetized list, with a letter sidebar, a
 * label-type filter and an optional add-member action. loadLabels fetches labels for circulationId
 * and dbVersion and keeps every converted PinyinLabel in allItems. It then hands the list for the
 * current filterLabelType to sortLabelsInBackground; filterByLabelType takes the same path from
 * allItems without a network call. Sorting runs on a worker thread, then getBuildIndex and
 * updateListView run on the UI thread, rewriting letterPositions, the sidebar letters and the
 * items list the adapter shares. Adding members goes through the selector screen's result,
 * addEmployees and a fresh loadLabels.
 */
package com.valdavo.iofficemx.module.circulation.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.core.view.MenuItemCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.CirculationApi
import app.flow.ui.FlowPageCallback
import app.network.AuthAwareObserver
import app.network.ProgressObserver
import app.util.PinyinUtils
import app.util.UiUtils
import circulation.model.PinyinLabel
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.common.widget.filterpopup.FilterActionProvider
import com.valdavo.iofficemx.module.circulation.R
import com.valdavo.iofficemx.module.circulation.adapter.CirculationMemberAdapter
import com.valdavo.iofficemx.module.circulation.databinding.CirculationActivityCirculationMemberBinding
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.OperationResult
import com.valdavo.iofficemx.network.model.circulation.Label
import com.valdavo.iofficemx.network.model.privilege.SelectModel
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration
import dagger.hilt.android.AndroidEntryPoint
import model.titled.TitledItem
import setting.SettingRepository
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import java.util.Collections
import java.util.Comparator
import java.util.HashMap
import java.util.Locale
import javax.inject.Inject
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Intent extras are read in onCreate before the views are set up, so initViews already sees the
 * final addEmp; the first load waits for onStart.
 */
@AndroidEntryPoint
class CirculationMemberActivity : Hilt_CirculationMemberActivity() {
    @Inject
    lateinit var loginInfoRepository: FlowPageCallback

    @Inject
    lateinit var settingRepository: SettingRepository

    private lateinit var viewBinding: CirculationActivityCirculationMemberBinding
    /**
     * Unfiltered copy of the last non-empty server response. It stays null until the first
     * onStart, which uses that null as its first-load flag.
     */
    private var allItems: ArrayList<PinyinLabel>? = null
    /**
     * 0 means no filter; any other value is a menu position compared directly against each label's
     * labelType.
     */
    private var filterLabelType = 0
    /**
     * initIntentData overwrites this in onCreate, where a missing extra yields false, so the
     * screen acts on the extra rather than on this initial value.
     */
    private var addEmp = true

    private var dbVersion: String = ""

    private var circulationId: Int = 0
    /**
     * The adapter is built on this exact list, so only in-place changes reach it;
     * openEmployeeDetail indexes into it by adapter position.
     */
    private val items =
        ArrayList<PinyinLabel>()
    private val adapter: CirculationMemberAdapter =
        CirculationMemberAdapter(
            this,
            items
        )
    /**
     * Maps an initial letter to the first position in items whose name starts with it;
     * getBuildIndex replaces it with a new map on each pass.
     */
    private var letterPositions = HashMap<String, Int>()
    /**
     * The list most recently sent for sorting; a finished sort is applied only while its list is
     * still this same instance.
     */
    private var latestLabels: List<PinyinLabel>? = null

    var provider: FilterActionProvider? = null

    /**
     * Evaluated on first access, after Hilt has injected both repositories. Falls back to -1 when
     * the setting or its value is missing or not numeric, so a value of "abc" gives -1.
     */
    private val maxEmpNumber: Int by lazy {
        settingRepository
            .getSetting(
                loginInfoRepository.approver.userName,
                "CirCulationPermit",
                "MainlyToLimitNumber"
            )
            ?.value
            ?.toIntOrNull()
            ?: -1
    }

    companion object {
        const val INTENT_ID = "id"
        const val INTENT_DB_VERSION = "dbVersion"
        const val INTENT_ADD_EMP = "addEmp"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = CirculationActivityCirculationMemberBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        setTitle(R.string.circulation_member_title)

        initIntentData()
        initViews()
    }

    /**
     * Missing extras default to 0, an empty string and false, so without INTENT_ADD_EMP the add
     * row stays hidden.
     */
    fun initIntentData() {
        circulationId = intent.getIntExtra(INTENT_ID, 0)
        dbVersion = intent.getStringExtra(INTENT_DB_VERSION) ?: ""
        addEmp = intent.getBooleanExtra(INTENT_ADD_EMP, false)
    }

    /**
     * Runs when each load completes, because onSubscribe hides the row while loading.
     */
    private fun updateAddButtonVisibility() {
        if (addEmp) {
            viewBinding.loAddMember.visibility = View.VISIBLE
        } else {
            viewBinding.loAddMember.visibility = View.GONE
        }
    }

    private fun onReloadClick(v: View?) {
        loadLabels()
    }

    fun initViews() {
        // The click listener is attached only when adding is allowed.
        if (addEmp) {
            viewBinding.loAddMember.setOnClickListener { v: View -> openEmployeeSelector(v) }
        }
        viewBinding.quickSideBarView.setOnQuickSideBarTouchListener(object :
            com.bigkoo.quicksidebar.listener.OnQuickSideBarTouchListener {
            override fun onLetterChanged(letter: String, position: Int, y: Float) {
                // Letters come from the current index, so touching a letter with no entry in
                // letterPositions does nothing.
                if (letterPositions.containsKey(letter)) {
                    letterPositions[letter]?.let {
                        viewBinding.recyclerView.scrollToPosition(it)
                    }
                }
            }

            override fun onLetterTouching(touching: Boolean) {}
        })
        adapter.setOnItemClickListener { v: View, position: Int ->
            openEmployeeDetail(v, position)
        }

        // The sticky header decoration reads its header data from the same adapter as the rows.
        val decoration = StickyRecyclerHeadersDecoration(adapter)
        viewBinding.recyclerView.addItemDecoration(decoration)
        viewBinding.recyclerView.addItemDecoration(UiUtils.createDivider(this))
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        viewBinding.recyclerView.adapter = adapter

        viewBinding.loadingView.setBackgroundResource(R.color.widget_background)
        viewBinding.loadingView.setReloadListener { v: View -> onReloadClick(v) }
    }

    /**
     * position is valid for items because the adapter is built on that same list.
     */
    private fun openEmployeeDetail(@Suppress("UNUSED_PARAMETER") view: View, position: Int) {
        val label = items[position]
        ARouter.getInstance()
            .build("/employee/detail")
            .withInt("EmpId", label.empId)
            .navigation()
    }

    /**
     * Request code 1 must match the check in onActivityResult. A maxEmpNumber of -1 is passed on
     * unchanged when the setting is missing.
     */
    private fun openEmployeeSelector(@Suppress("UNUSED_PARAMETER") view: View) {
        ARouter
            .getInstance()
            .build("/widget/selectEmp")
            .withInt("maxEmpNum", maxEmpNumber)
            .navigation(this, 1)

    }

    /**
     * Walks the sorted list and records the first position of each initial letter, plus the
     * letters in order of first appearance. For example, sorted names with initials A, B, B give
     * letterPositions {A=0, B=1} and customLetters [A, B].
     */
    private fun getBuildIndex(dataItemBeans: List<Label>, customLetters: ArrayList<String>) {
        letterPositions = HashMap()
        var i = 0
        val size = dataItemBeans.size
        while (i < size) {
            val bean =
                dataItemBeans[i]
            // Takes the first pinyin character, upper-cased. A name whose pinyin is empty has no
            // first letter and is skipped.
            val pinyin = PinyinUtils.toPinyin(bean.name)
            if (pinyin.isEmpty()) {
                i++
                continue
            }
            // The letter is upper-cased with the device's default locale.
            val sortLetter =
                pinyin.substring(0, 1).uppercase(Locale.getDefault())
                    .toCharArray()[0].toString().uppercase(Locale.getDefault())
            // Positions count every entry of the passed list, including skipped empty names, so
            // they match adapter positions once this same list becomes items.
            if (filterLabelType == 0 || filterLabelType != 0 && bean.labelType == filterLabelType) {
                if (!letterPositions.containsKey(sortLetter)) {
                    letterPositions[sortLetter] = i
                    customLetters.add(sortLetter)
                }
            }
            i++
        }
    }

    /**
     * Compares only the first pinyin character, so names sharing an initial compare equal, and an
     * empty name sorts first. Collections.sort is stable, so those names keep the server's order.
     */
    private class InitialComparator : Comparator<PinyinLabel> {
        override fun compare(
            item1: PinyinLabel,
            item2: PinyinLabel
        ): Int {
            return if (item1.pinyin.take(1)
                    .compareTo(item2.pinyin.take(1)) > 0
            ) {
                1
            } else if (item1.pinyin.take(1)
                    .compareTo(item2.pinyin.take(1)) < 0
            ) {
                -1
            } else {
                0
            }
        }
    }

    /**
     * Returning to the screen does not reload, because allItems is already set; a recreated
     * activity starts with null and loads again.
     */
    override fun onStart() {
        super.onStart()
        if (allItems == null) {
            allItems =
                ArrayList()
            loadLabels()
        }
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request code 1 is the one used by openEmployeeSelector.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            val model = data
                ?.getSerializableExtra("SelectedEmployees") as? SelectModel
            model?.let {
                // The filter is reset to all before adding, so the reload after a successful add
                // lists every member.
                filterLabelType = 0
                provider?.dismissPopup()
                addEmployees(it)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_circulation_member, menu)

        // The first entry uses the checked icon to match filterLabelType starting at 0. Entry
        // positions reach filterByLabelType as label types, so this order must match the labelType
        // codes.
        val miFilter = menu.findItem(R.id.action_filter)
        val items = ArrayList<TitledItem>()
        items.add(TitledItem(R.drawable.ic_filter_check_theme_30dp, getString(R.string.all)))
        items.add(TitledItem(R.drawable.ic_filter_uncheck_black_30dp, getString(R.string.circulation_member_type_not_open)))
        items.add(TitledItem(R.drawable.ic_filter_uncheck_black_30dp, getString(R.string.circulation_member_type_not_confirm)))
        items.add(TitledItem(R.drawable.ic_filter_uncheck_black_30dp, getString(R.string.circulation_member_type_confirmed)))

        // Kept in a field so onActivityResult can dismiss its popup.
        provider = FilterActionProvider(this, items).apply {
            setListener { v, position ->
                filterByLabelType(v, position)
            }
        }
        MenuItemCompat.setActionProvider(miFilter, provider)

        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Status 1 counts as success: the list reloads and RESULT_OK is set for the caller. Any other
     * status only shows a short toast.
     */
    private fun addEmployees(model: SelectModel) {
        val api = CirculationApi.addEmployees(this, circulationId, dbVersion, model)
        api.subscribe(object : ProgressObserver<OperationResult>(this) {
            override fun onNext(obj: OperationResult) {
                super.onNext(obj)
                if (obj.status == 1) {
                    loadLabels()
                    showShortToast("添加成功")
                    setResult(Activity.RESULT_OK)
                } else {
                    showShortToast("添加失败")
                }
            }
        })
    }

    private fun filterByLabelType(
        @Suppress("UNUSED_PARAMETER") view: View,
        type: Int
    ) {
        filterLabelType = type
        val labels = allItems

        if (labels != null) {
            // Copying gives the background sort a new list to reorder rather than allItems, which
            // loadLabels may clear and refill on the UI thread meanwhile. It also gives
            // latestLabels a new instance.
            if (type == 0) {
                // 全部
                val list = ArrayList(labels)
                sortLabelsInBackground(list)
            } else {
                // 按标签类型筛选
                val filteredList = labels.filter { it.labelType == filterLabelType }
                sortLabelsInBackground(filteredList)
            }
        }
    }

    private fun loadLabels() {
        val api = CirculationApi.getLabels(this, circulationId, dbVersion)
        api.subscribe(object : AuthAwareObserver<List<Label>>(this) {
            // Set in onNext and read in onComplete, so an empty result keeps its NoData status
            // instead of being hidden.
            private var empty = false

            public override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
                // The sidebar stays hidden until updateListView shows it; the add row returns in
                // onComplete.
                viewBinding.loAddMember.visibility = View.INVISIBLE
                viewBinding.quickSideBarView.visibility = View.INVISIBLE
                viewBinding.loadingView.setStatus(LoadingView.LoadStatus.Loading)
            }

            public override fun onError(e: ApiException) {
                super.onError(e)
                viewBinding.loadingView.setStatus(LoadingView.LoadStatus.Error)
            }

            public override fun onComplete() {
                super.onComplete()
                if (!empty) {
                    viewBinding.loadingView.setStatus(LoadingView.LoadStatus.Gone)
                }

                updateAddButtonVisibility()
            }

            override fun onNext(labels: List<Label>) {
                super.onNext(labels)
                empty = labels.isEmpty()
                if (labels.isEmpty()) {
                    viewBinding.loadingView.setStatus(LoadingView.LoadStatus.NoData)
                } else {
                    // allItems is replaced only for a non-empty response; an empty one leaves it
                    // and the shown list as they were.
                    allItems?.clear()
                    val convertedLabels: List<PinyinLabel> =
                        labels.map {
                            PinyinLabel(
                                it.empId, it.name,
                                it.status, it.comment
                            )
                        }
                    allItems?.addAll(convertedLabels)
                    // The filter last chosen in the menu is applied again, so a reload keeps it.
                    sortLabelsInBackground(
                        if (filterLabelType == 0) convertedLabels
                        else convertedLabels.filter { it.labelType == filterLabelType }
                    )
                }
            }
        })
    }

    private fun sortLabelsInBackground(labels: List<PinyinLabel>) {
        latestLabels = labels
        // Each call starts a new thread. Overlapping sorts are not cancelled; the latestLabels
        // check in sortAndBuildLetters decides which one wins.
        Thread {
            sortAndBuildLetters(labels)
        }.start()
    }

    private fun sortAndBuildLetters(labels: List<PinyinLabel>) {
        // Sorts the passed list in place, so callers must pass a mutable list that nothing else
        // changes while the sort runs.
        Collections.sort(labels, InitialComparator())

        runOnUiThread {
            // For example, choosing filter 1 and then filter 2 quickly starts two sorts. If the
            // first finishes later, latestLabels already points at the second list and the first
            // result is dropped.
            if (labels === latestLabels) {
                val customLetters: ArrayList<String> = ArrayList<String>()
                getBuildIndex(labels, customLetters)
                updateListView(customLetters, labels)
            }
        }
    }

    private fun updateListView(customLetters: ArrayList<String>, labels: List<PinyinLabel>) {
        viewBinding.quickSideBarView.letters = customLetters
        // The sidebar letters are set before this check, so an empty result clears them. The list
        // and sidebar are then hidden and items is left unchanged.
        if (labels.isEmpty()) {
            viewBinding.recyclerView.visibility = View.INVISIBLE
            viewBinding.quickSideBarView.visibility = View.INVISIBLE
            viewBinding.loadingView.setStatus(LoadingView.LoadStatus.NoData)
        } else {
            viewBinding.recyclerView.visibility = View.VISIBLE
            viewBinding.quickSideBarView.visibility = View.VISIBLE
            viewBinding.loadingView.setStatus(LoadingView.LoadStatus.Gone)
            // Refilled in place because the adapter holds this same list.
            items.clear()
            items.addAll(labels)
            adapter.notifyDataSetChanged()
        }
    }
}
