/*
 * Builds a search form for one report and sends the chosen conditions back through EventBus.
 * onCreate attaches a RecyclerView, and loadSearchItems then fetches the condition list for the
 * intent's id. showSearchItems adds one section per condition, keyed by its targetField, followed
 * by reset and search buttons. Each section is prefilled from the previous query passed in the
 * intent. On search, buildQueryModel reads the sections back by the same targetField keys, and
 * both buttons post an event and then finish the activity.
 */
package com.valdavo.iofficemx.module.report.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.rongcloud.sealmeeting.BR
import com.valdavo.iofficemx.common.base.BaseActivity
import com.valdavo.iofficemx.common.utils.DatePickerType
import com.valdavo.iofficemx.common.widget.LoadingView
import app.archives.form.FormFieldItem
import section.SimpleSection
import com.valdavo.iofficemx.module.report.R
import com.valdavo.iofficemx.module.report.network.model.ReportQuery
import com.valdavo.iofficemx.module.report.network.model.ReportQueryModel
import com.valdavo.iofficemx.module.report.network.model.ReportQueryTime
import com.valdavo.iofficemx.module.report.network.model.ReportReSetModel
import com.valdavo.iofficemx.module.report.network.model.ReportSearchItem
import com.valdavo.iofficemx.module.report.network.model.ReportSearchType
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.network.AuthAwareObserver
import app.report.ReportRepository
import app.util.UiUtils
import app.attachment.OperationButtonSection
import org.greenrobot.eventbus.EventBus

class ReportSearchActivity : BaseActivity() {
    /**
     * Keys for the button sections; they share the adapter's key space with the condition
     * sections, which are keyed by targetField.
     */
    private val searchSectionId = "SECTION_SEARCH"
    private val resetSectionId = "SECTION_RESET"
    val adapter: SectionedRecyclerViewAdapter = SectionedRecyclerViewAdapter()
    /**
     * Defaults to 0 when the extra is absent; it selects which report's conditions getSearchPage
     * loads.
     */
    private val id by lazy { intent.getIntExtra(INTENT_ID, 0) }

    /**
     * Null when no previous query was passed or the extra is not a ReportQueryModel; every prefill
     * lookup then falls back to an empty string.
     */
    private val query by lazy {
        intent.getSerializableExtra(INTENT_REPORT_QUERY_MODEL) as? ReportQueryModel
    }

    /**
     * Stays empty until the load succeeds; the buttons that read it are added in the same step
     * that fills it.
     */
    private var searchItems: List<ReportSearchItem> = emptyList()


    /**
     *  初始化视图
     */
    private fun initViews() {
        setTitle("搜索")
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        findViewById<RecyclerView>(R.id.recyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Hides the soft keyboard as soon as the user starts dragging the list.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    UiUtils.hideKeyboardForActivity(this@ReportSearchActivity)
                }
            }
        })
        findViewById<LoadingView>(R.id.loadingView)
            .setBackgroundColor(ContextCompat.getColor(this, R.color.widget_background))

        // The load starts only after the adapter is attached, so the sections added in
        // showSearchItems have a list to appear in.
        loadSearchItems()
    }

    /**
     * 获取上次查询条件
     */
    private fun getQueryModel(): ReportQueryModel? {
        return query
    }

    /**
     * 构建当前的查询条件
     */
    private fun buildQueryModel(): ReportQueryModel {
        // Text and Time conditions become ReportQuery entries and Period conditions become
        // ReportQueryTime entries; a condition whose type matches none of the three is left out.
        val queries = arrayListOf<ReportQuery>()
        val queryTimes = arrayListOf<ReportQueryTime>()

        searchItems.forEach { item ->
            when (item.type) {
                ReportSearchType.Text.value -> {
                    // The cast relies on showSearchItems having added a SimpleSection of
                    // FormFieldItem under this exact targetField.
                    val section =
                        adapter.getSection(item.targetField) as SimpleSection<FormFieldItem>
                    val targetField = section.items.first().value
                    // The single keyword field's current value is passed together with the field
                    // key, and the range is left empty.
                    queries.add(ReportQuery(targetField, item.targetField, ""))

                }
                ReportSearchType.Period.value -> {
                    val section =
                        adapter.getSection(item.targetField) as SimpleSection<FormFieldItem>
                    // The first and last items are the start and end fields from addPeriodSection;
                    // a field the user never touched yields its prefilled or empty value.
                    val startTime = section.items.first().value
                    val endTime = section.items.last().value
                    queryTimes.add(ReportQueryTime(startTime, endTime, item.targetField))
                }
                ReportSearchType.Time.value -> {
                    val section =
                        adapter.getSection(item.targetField) as SimpleSection<FormFieldItem>
                    val targetField = section.items.first().value
                    queries.add(
                        ReportQuery(
                            targetField,
                            item.targetField,
                            item.reportSearchAttribute?.range ?: ""
                        )
                    )
                }
            }
        }
        return ReportQueryModel(queries, queryTimes)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_report_search)
        initViews()
    }

    /**
     * 加载搜索条件
     */
    private fun loadSearchItems() {
        ReportRepository
            .getSearchPage(this, id)
            .subscribe(object : AuthAwareObserver<PagedQueryResponseModel<ReportSearchItem>>(this) {
                override fun onNext(response: PagedQueryResponseModel<ReportSearchItem>) {
                    showSearchItems(response.items)
                }

                override fun onError(e: ApiException) {
                    super.onError(e)
                    // On failure the loading view switches to its error state, and no sections or
                    // buttons are added.
                    findViewById<LoadingView>(R.id.loadingView).setStatus(LoadingView.LoadStatus.Error)
                }
            })
    }

    /**
     * 展示搜索条件
     */
    private fun showSearchItems(items: List<ReportSearchItem>) {
        // Stored before the sections are built, so buildQueryModel later walks the same list in
        // the same order.
        searchItems = items
        items.forEach {
            when (it.type) {
                ReportSearchType.Text.value -> addTextSection(it)
                ReportSearchType.Period.value -> addPeriodSection(it)
                ReportSearchType.Time.value -> addTimeSection(it)
            }
        }
        // The buttons are appended after every condition section, so they sit at the bottom of the
        // form.
        addResetItem()
        addSearchItem()
        // A single full refresh follows all the bulk additions.
        adapter.notifyDataSetChanged()
        findViewById<LoadingView>(R.id.loadingView).setStatus(LoadingView.LoadStatus.Gone)
    }

    /**
     * 添加搜索按钮
     */
    private fun addSearchItem() {

        val searchButton = OperationButtonSection("搜索")
        searchButton.setOnButtonClick { _ ->
            UiUtils.hideKeyboardForActivity(this)
            // The model is built from the sections' current values at click time, so picker
            // changes made up to that moment are included.
            EventBus.getDefault().post(
                buildQueryModel()
            )
            finish()
        }
        adapter.addSection(searchSectionId, searchButton)
    }

    /**
     * 添加重置按钮
     */
    private fun addResetItem() {
        val resetButton = OperationButtonSection("重置")
        resetButton.setOnButtonClick { _ ->
            UiUtils.hideKeyboardForActivity(this)
            // Reset posts a ReportReSetModel instead of a query, so listeners can tell clearing
            // apart from searching.
            EventBus.getDefault().post(
                ReportReSetModel()
            )
            finish()
        }
        adapter.addSection(resetSectionId, resetButton)
    }

    /**
     *  添加定义为时间段的section
     * @param it 搜索条件项
     */
    private fun addPeriodSection(it: ReportSearchItem) {
        // Normalizes the server pattern for SimpleDateFormat, where uppercase Y and D mean week
        // year and day of year. For example, "YYYY-MM-DD" becomes "yyyy-MM-dd". A missing format
        // falls back to "yyyy-MM-dd".
        val dateFormatText = it.reportSearchAttribute?.format?.replace("YYYY", "yyyy")
            ?.replace("DD", "dd") ?: "yyyy-MM-dd"
        val selectItem = getQueryModel()
        var startTime = ""
        var endTime = ""
        // Both fields are prefilled from the earlier query's time entry for this field.
        val selectTime =
            selectItem?.reportQueryTime?.findLast { time -> time.targetField == it.targetField }
        if (selectTime != null) {
            startTime = selectTime.startTime
            endTime = selectTime.endTime
        }
        // Built once and captured by the click handler, so every pick in this section uses the
        // same pattern.
        val mSdf = SimpleDateFormat(dateFormatText, Locale.getDefault())


        val info = arrayListOf<FormFieldItem>()
        info.add(
            FormFieldItem(
                1,
                "开始时间", startTime
            )
        )
        info.add(
            FormFieldItem(
                2,
                "结束时间", endTime
            )
        )

        val section = SimpleSection(
            info,
            it.name,
            R.layout.widget_form_input,
            BR.inputModel
        )
        // Both fields are marked disabled; their values are changed by the date picker callbacks
        // below.
        section.items.forEach { it.isEnabled = false }
        adapter.addSection(it.targetField, section)
        // Only the exact pattern "yyyy-MM-dd" gets the date-only picker; "yyyy-MM-dd HH:mm", for
        // example, gets TYPE_ALL.
        val timeType = if (dateFormatText == "yyyy-MM-dd")
            DatePickerType.TYPE_YMD
        else DatePickerType.TYPE_ALL

        section.setOnItemClickListener { view: View?, position: Int ->
            onPeriodFieldClick(view, position, info, timeType, mSdf)
        }
    }

    private fun onPeriodFieldClick(
        view: View?,
        position: Int,
        info: ArrayList<FormFieldItem>,
        timeType: DatePickerType,
        mSdf: SimpleDateFormat
    ) {
        // The field's current text is passed to the picker as its starting value.
        val selectValue =
            info[position].value

        // Position 0 is the start field and position 1 is the end field; any other position does
        // nothing.
        when (position) {
            0 -> {
                UiUtils.showDatePicker(this, timeType, selectValue) {
                    onPeriodStartPicked(info, mSdf, it)
                }
            }
            1 -> {
                UiUtils.showDatePicker(this, timeType, selectValue) {
                    onPeriodEndPicked(info, mSdf, it)
                }
            }
        }
    }

    private fun onPeriodStartPicked(
        info: ArrayList<FormFieldItem>,
        mSdf: SimpleDateFormat,
        it: Date
    ) {
        // The picked date is formatted with the section's pattern, and the whole adapter is
        // refreshed so the new text is drawn.
        info[0].value = mSdf.format(it)
        adapter.notifyDataSetChanged()
    }

    private fun onPeriodEndPicked(
        info: ArrayList<FormFieldItem>,
        mSdf: SimpleDateFormat,
        it: Date
    ) {
        info[1].value = mSdf.format(it)
        adapter.notifyDataSetChanged()
    }

    /**
     *  添加定义为关键词的section
     * @param it 搜索条件项
     */
    private fun addTextSection(it: ReportSearchItem) {
        // If the previous query holds several entries for this field, findLast makes the last one
        // win.
        val selectItem =
            getQueryModel()?.reportQuery?.findLast { item -> item.targetField == it.targetField }
        val selectValue = selectItem?.searchText ?: ""

        val keywords = arrayListOf<FormFieldItem>()
        val section = SimpleSection(
            keywords,
            it.name,
            R.layout.widget_form_input,
            BR.inputModel
        )
        keywords.add(
            FormFieldItem(
                0,
                "关键词", selectValue, "请输入"
            ).also { item ->
                item.isSelected = true
                item.clearIconRes()
            })
        // Keyed by targetField, the same key buildQueryModel uses to read the keyword back.
        adapter.addSection(it.targetField, section)
    }

    /**
     *  添加定义为时间的section
     * @param it 搜索条件项
     */
    private fun addTimeSection(it: ReportSearchItem) {
        val dateFormatText = it.reportSearchAttribute?.format?.replace("YYYY", "yyyy")
            ?.replace("DD", "dd") ?: "yyyy-MM-dd"
        val selectItem =
            getQueryModel()?.reportQuery?.findLast { item -> item.targetField == it.targetField }
        // Time prefill reads ReportQuery.searchText, not ReportQueryTime, because buildQueryModel
        // stores Time values as ReportQuery entries.
        val selectValue = selectItem?.searchText ?: ""

        val mSdf = SimpleDateFormat(dateFormatText, Locale.getDefault())

        val selectTime = arrayListOf<FormFieldItem>()
        selectTime.add(
            FormFieldItem(
                1,
                "时间", selectValue
            )
        )

        val section = SimpleSection(
            selectTime,
            it.name,
            R.layout.widget_form_input,
            BR.inputModel
        )
        // The field is marked disabled; its value is changed through the picker opened by the
        // click handler.
        section.items.forEach { it.isEnabled = false }
        adapter.addSection(it.targetField, section)
        // Unlike Period sections, "yyyy-MM" also gets the date-only picker here. For example,
        // "YYYY-MM" normalizes to "yyyy-MM" and yields TYPE_YMD.
        val timeType = if (dateFormatText == "yyyy-MM-dd" || dateFormatText == "yyyy-MM")
            DatePickerType.TYPE_YMD
        else DatePickerType.TYPE_ALL

        section.setOnItemClickListener { view: View?, position: Int ->
            onTimeFieldClick(view, position, selectTime, timeType, mSdf)
        }
    }

    private fun onTimeFieldClick(
        view: View?,
        position: Int,
        info: ArrayList<FormFieldItem>,
        timeType: DatePickerType,
        mSdf: SimpleDateFormat
    ) {
        // The field's current text is passed to the picker as its starting value.
        val selectValue =
            info[position].value

        when (position) {
            0 -> {
                UiUtils.showDatePicker(this, timeType, selectValue) {
                    onTimeStartPicked(info, mSdf, it)
                }
            }
            1 -> {
                UiUtils.showDatePicker(this, timeType, selectValue) {
                    onTimeEndPicked(info, mSdf, it)
                }
            }
        }
    }

    private fun onTimeStartPicked(
        info: ArrayList<FormFieldItem>,
        mSdf: SimpleDateFormat,
        it: Date
    ) {
        // The pick is formatted with the same pattern that was used for the prefilled value's
        // section.
        info[0].value = mSdf.format(it)
        adapter.notifyDataSetChanged()
    }

    private fun onTimeEndPicked(
        info: ArrayList<FormFieldItem>,
        mSdf: SimpleDateFormat,
        it: Date
    ) {
        info[1].value = mSdf.format(it)
        adapter.notifyDataSetChanged()
    }


    companion object {
        private const val INTENT_REPORT_QUERY_MODEL = "INTENT_REPORT_QUERY_MODEL"
        private const val INTENT_ID = "INTENT_ID"

        /**
         * queryModel may be null for a first search; the extras written here are read lazily by
         * query and id.
         */
        fun start(context: Context, queryModel: ReportQueryModel?, id: Int) {
            val intent = Intent(context, ReportSearchActivity::class.java).apply {
                putExtra(INTENT_REPORT_QUERY_MODEL, queryModel)
                putExtra(INTENT_ID, id)
            }
            context.startActivity(intent)
        }
    }
}
