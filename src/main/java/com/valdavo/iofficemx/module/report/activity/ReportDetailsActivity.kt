/*
 * Shows one report's details: an optional chart in a RecyclerView above a paged table, with a
 * WebView-hosted page whose script can call back into JsModel. onCreate sets up the WebView, and
 * its page-finished callback makes the first fetch through getData. Every response goes to
 * initData, which stores the model, updates the page label, builds the chart on page 1, fills the
 * scrollable grid and rebuilds the menu. The paging buttons and the EventBus search and reset
 * events change currentPage, queryModel and showDefault, then fetch again through reloadData.
 */
package com.valdavo.iofficemx.module.report.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.recyclerview.widget.LinearLayoutManager

import app.attachment.ChartSection

import com.alibaba.android.arouter.launcher.ARouter

import com.valdavo.iofficemx.common.base.BaseActivity
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.module.report.R
import com.valdavo.iofficemx.module.report.network.model.ReportDetailsModel
import com.valdavo.iofficemx.module.report.network.model.ReportQueryModel
import com.valdavo.iofficemx.module.report.network.model.ReportReSetModel
import com.valdavo.iofficemx.network.exception.ApiException

import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter

import kotlinx.android.synthetic.main.report_activity_details.*

import app.network.AuthAwareObserver
import app.network.ProgressObserver

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import app.report.ReportRepository

import app.util.JsonUtils
import app.util.UiUtils

class ReportDetailsActivity : BaseActivity() {

    /**
     * Last loaded response; while it is null the search action stays hidden and both paging
     * buttons do nothing.
     */
    var model: ReportDetailsModel? = null
    var queryModel: ReportQueryModel? = null
    /**
     * One-based page shown to the user; requests send currentPage - 1 with a page size of 10, so
     * page 3 asks for index 2.
     */
    var currentPage = 1
    /**
     * Report id taken from the launching intent; it is 0 when the extra is absent.
     */
    val id by lazy { intent.getIntExtra("id", 0) }
    /**
     * While this is true, initData replaces queryModel with the server's defaultQuery on every
     * load.
     */
    var showDefault = true//是否用初始默认查询条件

    /**
     * Exposed to page script as "JSModel"; initView sets its context and initData sets its
     * taskIds.
     */
    private var jsModel = JsModel()

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts in portrait; initData unlocks the orientation only when page 1 has no chart.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        setContentView(R.layout.report_activity_details)
        // Pairs with the unregister in onDestroy; search and reset results arrive only through the
        // default bus, so events posted after destruction are not delivered here.
        EventBus.getDefault().register(this)
        initWebView()
        initView()

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The search action appears only once a loaded model has showSearch set; initData calls
        // invalidateOptionsMenu so this runs again after each load.
        if (model?.showSearch == true) {
            menu?.add(0, R.id.action_search, 0, getString(R.string.search))
                ?.setIcon(R.drawable.ic_svg_action_menu_search_white_20dp)
                ?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_search) {
            //因为用了eventbus，筛选后会自动走reloadData，不用管这里的回调结果
            ReportSearchActivity.start(this, queryModel, id)
        }
        return super.onOptionsItemSelected(item)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onResetClick(model: ReportReSetModel) {//清空
        // Dropping the filter and restoring showDefault lets the next initData adopt the server's
        // default query again.
        queryModel = null
        showDefault = true
        currentPage = 1
        reloadData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearchClick(model: ReportQueryModel) {//筛选
        // Explicit filters from the search screen; with showDefault false, initData keeps them
        // instead of overwriting them with defaultQuery.
        queryModel = model
        showDefault = false
        currentPage = 1
        reloadData()
    }

    @SuppressLint("SetTextI18n")
    fun initView() {
        btnNext.setOnClickListener { nextPage() }
        btnPre.setOnClickListener { previousPage() }
        // Gives the script bridge a context so it can show its toast.
        jsModel.context = this
        val manager = LinearLayoutManager(this)
        recyclerView.layoutManager = manager
        recyclerView.adapter = sectionAdapter
    }

    @SuppressLint("SetTextI18n")
    private fun previousPage() {
        model?.apply {
            // Inside apply, totalPage comes from the loaded model; the page never goes below 1.
            if (currentPage > 1) {
                currentPage--
                tvPage.text = "" + currentPage + "/" + totalPage
                reloadData()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun nextPage() {
        model?.apply {
            // With totalPage 5 and currentPage 5 nothing changes and no request is sent.
            if (totalPage > currentPage) {
                currentPage++
                tvPage.text = "" + currentPage + "/" + totalPage
                reloadData()
            }
        }
    }

    @SuppressLint("SetTextI18n", "SourceLockedOrientationActivity")
    fun initData(it: ReportDetailsModel) {
        model = it

        if (showDefault) {
            // The default query becomes the current filter, so the search screen opens prefilled
            // with it.
            queryModel = it.defaultQuery
        }
        tvPage.text = "" + currentPage + "/" + it.totalPage
        // The chart title comes from the data point name, or is empty when that name is missing.
        it.charData?.config?.title = it.charData?.dataPoint?.name ?: ""
        val js = String.format(
            "javascript:initForm('%s','%s')",
            JsonUtils.toJson(it.titles),
            JsonUtils.toJson(it.items)
        )
        // Chart setup runs only for page 1; later pages keep whatever page 1 left in the
        // RecyclerView.
        if (currentPage == 1) {
            if (it.isEchartEnabled && null != it.charData) {
                // With a chart the screen stays portrait; without one the RecyclerView is hidden
                // and the orientation is left to the system.
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                val charSection: Section = ChartSection(it.charData!!, "")
                charSection.setHasFooter(false)
                charSection.setHasHeader(false)
                // Clearing the sections first keeps reloads of page 1 from stacking several
                // charts.
                sectionAdapter.removeAllSections()
                sectionAdapter.addSection(charSection)
                sectionAdapter.notifyDataSetChanged()
            } else {
                recyclerView.visibility = View.GONE
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }
        }


        // An empty page shows the no-data state; otherwise the grid is filled and the content
        // shown.
        if (it.items.isEmpty()) {
            showNoData()
        } else {
            initScrollExcel(it)
            showContent()
        }
        // The bridge gets this page's task ids, so script clicks map to the rows now shown.
        jsModel.taskIds = it.taskIds
        invalidateOptionsMenu()
    }

    private fun reloadData() {
        // Same request as getData, but with ProgressObserver; it is used after paging and filter
        // changes.
        ReportRepository
            .getReportDetails(this@ReportDetailsActivity, id, currentPage - 1, 10, queryModel, showDefault)
            .subscribe(object : ProgressObserver<ReportDetailsModel>(this) {
                override fun onNext(data: ReportDetailsModel) {
                    initData(data)
                }

                override fun onError(e: ApiException) {
                    super.onError(e)
                    showError()
                }
            })
    }

    /**
     * First load, called once the WebView page finishes; it uses AuthAwareObserver instead of
     * ProgressObserver.
     */
    fun getData() {
        ReportRepository
            .getReportDetails(this@ReportDetailsActivity, id, currentPage - 1, 10, queryModel, showDefault)
            .subscribe(object : AuthAwareObserver<ReportDetailsModel>(this) {
                override fun onNext(data: ReportDetailsModel) {
                    initData(data)
                }

                override fun onError(e: ApiException) {
                    super.onError(e)
                    showError()
                }
            })
    }

    private fun initWebView() {
        wvList?.apply {
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // The first fetch waits until the bundled page has finished loading.
                    getData()
                }

            }
            val webSettings = settings
            webSettings.javaScriptEnabled = true //支持js
            webSettings.builtInZoomControls = false
            webSettings.allowFileAccess = false
            webSettings.savePassword = false
            webSettings.setSupportZoom(false)
            // Script in the page can call JsModel.onItemClick through the name "JSModel".
            addJavascriptInterface(jsModel, "JSModel")
            webSettings.displayZoomControls = false
            webSettings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            loadUrl("file:///android_asset/handsontable/excelForm.html")
            // Keeps the children of the content layout from taking focus.
            llContent.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        }

    }

    private fun initScrollExcel(it: ReportDetailsModel) {
        // With no titles the grid keeps its previous data.
        if (it.titles.isEmpty()) return
        //顶部
        val titleLeft = it.titles.first()
        // The first title heads the fixed left column and the rest head the scrolling columns;
        // titles [Name, A, B] give left "Name" and top [A, B].
        val titleTop = it.titles.subList(1, it.titles.size)
        //内容
        val rightData = mutableListOf<String>()
        val psData = mutableListOf<MutableList<String>>()
        // Each non-empty row puts its first cell in the left column and its remaining cells in the
        // grid; empty rows are skipped.
        it.items.forEach { items ->
            if (items.isNotEmpty()) {
                rightData.add(items.first())
                val ps = items.subList(1, items.size)
                psData.add(ps);
            }
        }
        scrollExcelView.setData(titleLeft, titleTop, rightData, psData)
        // A left-column click opens the flow detail for taskIds[position] when that id exists and
        // is non-empty; otherwise it shows a toast.
        scrollExcelView.onLeftItemClickListener = { position ->
            val taskIds = it.taskIds
            if (taskIds.isNotEmpty() && taskIds.size > position && taskIds[position].isNotEmpty()) {
                ARouter.getInstance().build("/flow/detail")
                    .withString("taskId", taskIds[position])
                    .navigation()
            } else {
                UiUtils.showToastSafe(this, "无法打开详情")
            }
        }
    }

    class JsModel {
        var taskIds = arrayListOf<String>()
        var context: Context? = null

        @JavascriptInterface
        fun onItemClick(row: Int, column: Int) {
            if (column == 0) {
                // Navigates only when the list is non-empty and the id for that row is non-empty;
                // otherwise it shows a toast when a context is set.
                if (taskIds.isNotEmpty() && taskIds[row].isNotEmpty()) {
                    ARouter.getInstance()
                        .build("/flow/detail")
                        .withString("taskId", taskIds[row])
                        .navigation()
                } else {
                    context?.apply {
                        UiUtils.showToastSafe(this, "无法打开详情")
                    }
                }
            }
        }
    }


    /**
     * Created with the activity, before onCreate, so initView can attach it.
     */
    private val sectionAdapter = SectionedRecyclerViewAdapter()

    private fun showNoData() {
        // The content is hidden and the loading view shows its no-data state.
        llContent.visibility = View.GONE
        loadingView.setStatus(LoadingView.LoadStatus.NoData)
    }

    private fun showContent() {
        llContent.visibility = View.VISIBLE
        loadingView.setStatus(LoadingView.LoadStatus.Gone)
    }

    private fun showError() {
        // The content is hidden and the loading view shows its error state; this runs after the
        // observer's own onError handling.
        llContent.visibility = View.GONE
        loadingView.setStatus(LoadingView.LoadStatus.Error)
    }

    companion object {
        /**
         * Sends the report id that the lazy id property reads.
         */
        fun start(context: Context, id: Int) {
            val intent = Intent(context, ReportDetailsActivity::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }
}
