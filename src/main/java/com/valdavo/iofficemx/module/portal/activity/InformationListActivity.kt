/*
 * Shows a channel's columns, each as either a web page in a WebView or a list of portlet sections
 * in a sectioned RecyclerView, and lets the user switch columns from a title popup. The intent
 * supplies the column list and a starting index. initData picks that column, and loadColumnOrUrl
 * either loads its path or calls fetchPortlets. Fetched portlet lists are cached per column id in
 * portletCache, and displayPortlets then routes each portlet by typeId to a section builder.
 * selectedColumnId and portletCache are shared by the popup, pull-to-refresh, the sections' More
 * clicks and chart reloads, so each switch must update selectedColumnId before loading.
 */
package com.valdavo.iofficemx.module.portal.activity

import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.notification.network.ChannelApi
import cn.rongcloud.sealmeeting.BR
import app.attachment.ChartSection
import com.valdavo.iofficemx.common.base.BaseActivity
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.module.portal.R
import com.valdavo.iofficemx.module.portal.adapter.PictureSection
import com.valdavo.iofficemx.module.portal.databinding.PortalActivityInformationListBinding
import com.valdavo.iofficemx.module.portal.network.model.ChannelColumn
import com.valdavo.iofficemx.module.portal.network.model.ChannelColumnInfo
import com.valdavo.iofficemx.module.portal.network.model.Portlet
import com.valdavo.iofficemx.module.portal.popup.InformationListPopupWindow
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.BaseResponseModel
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import java.util.Locale
import app.invoice.model.Subheading
import app.network.AuthAwareObserver
import app.section.BaseSection
import section.SimpleSection
import app.util.UiUtils
import io.reactivex.disposables.Disposable
import com.alibaba.android.arouter.launcher.ARouter

class InformationListActivity : BaseActivity() {
    private lateinit var viewBinding: PortalActivityInformationListBinding
    private var popupWindow: InformationListPopupWindow? = null
    /**
     * Titles and ids of the columns, in the same order as channelColumns, so a popup position
     * indexes both lists alike.
     */
    val items = ArrayList<Subheading>()
    private val lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this)
    private val sectionAdapter = SectionedRecyclerViewAdapter()
    /**
     * Portlet lists keyed by column id. An entry is reused on every later switch to that column
     * and is dropped only by pull-to-refresh.
     */
    private val portletCache = hashMapOf<Int, ArrayList<Portlet>>()
    /**
     * Id of the column now shown. Refresh, More clicks and refreshChart read the cache through it.
     */
    var selectedColumnId = 0

    private var channelColumns: ArrayList<ChannelColumn>? = null

    /**
     * The last fetch's subscription, handed to removeDisposable when the user picks another
     * column.
     */
    private var disposable: Disposable? = null

    /**
     * Set only by main-frame load errors and cleared when a page starts, so onPageFinished knows
     * whether to hide the error state.
     */
    private var pageFailed = false

    /**
     * initData runs last because it may start a WebView load or a portlet fetch. Their callbacks
     * use the adapter and WebView clients set up by the calls above it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = PortalActivityInformationListBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        viewBinding.loadingView.setBackgroundResource(R.color.widget_background)
        // Re-reads the intent, so the column at the starting index is loaded again and
        // selectedColumnId is reset to it.
        viewBinding.loadingView.setReloadListener {
            initData()
        }
        initToolbar()
        setupRecyclerView()
        initWebView()
        initData()
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun initWebView() {
        val webSettings = viewBinding.webView.settings
        webSettings.setSupportZoom(true)
        webSettings.javaScriptEnabled = true
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = false
        webSettings.useWideViewPort = true
        webSettings.savePassword = false
        webSettings.allowFileAccess = false
        viewBinding.webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        viewBinding.webView.scrollBarStyle = View.SCROLLBARS_INSIDE_INSET
        viewBinding.webView.setInitialScale(95)
        // Any error shows the error state, but only a main-frame error sets pageFailed. A
        // subresource error reported before onPageFinished is therefore replaced by Gone when the
        // page finishes.
        viewBinding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // A failed main frame keeps the error state visible while the WebView is still
                // shown in place of the list.
                if (!pageFailed) {
                    viewBinding.loadingView.setStatus(LoadingView.LoadStatus.Gone)
                }
                viewBinding.webView.visibility = View.VISIBLE
                viewBinding.recyclerView.visibility = View.GONE
                viewBinding.swipeRefreshLayout.isRefreshing = false
            }

            override fun onPageStarted(view: WebView, s: String?, bitmap: Bitmap?) {
                super.onPageStarted(view, s, bitmap)
                pageFailed = false
                viewBinding.loadingView.setStatus(LoadingView.LoadStatus.Loading)
            }

            override fun onReceivedError(
                webView: WebView,
                webRequest: WebResourceRequest,
                webError: WebResourceError,
            ) {
                super.onReceivedError(webView, webRequest, webError)
                if (webRequest.isForMainFrame) {
                    pageFailed = true
                }
                viewBinding.loadingView.setStatus(LoadingView.LoadStatus.Error)
            }

            override fun onReceivedHttpError(
                webView: WebView,
                webRequest: WebResourceRequest,
                error: WebResourceResponse,
            ) {
                super.onReceivedHttpError(webView, webRequest, error)
                if (webRequest.isForMainFrame) {
                    pageFailed = true
                }
                viewBinding.loadingView.setStatus(LoadingView.LoadStatus.Error)
            }
        }
        viewBinding.webView.webChromeClient = object : WebChromeClient() {
            // A page whose title contains "error" in any letter case is shown as an error, but
            // pageFailed is left unchanged.
            override fun onReceivedTitle(view: WebView, title: String) {
                if (!TextUtils.isEmpty(title)) {
                    if (title.lowercase(Locale.getDefault()).contains("error")) {
                        viewBinding.loadingView.setStatus(LoadingView.LoadStatus.Error)
                    }
                }
            }
        }
    }

    fun loadColumn(columnId: Int) {
        loadColumnOrUrl(columnId, "")
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so a column without a path always goes to
     * fetchPortlets. Any non-empty path goes to the WebView, and id is then unused.
     */
    fun loadColumnOrUrl(id: Int, path: String?) {
        if (TextUtils.isEmpty(path)) {
            fetchPortlets(id)
        } else {
            loadWebUrl(path)
        }
    }

    /**
     * The id 0 is only used if path is empty. Every shown caller passes a non-blank path.
     */
    fun openPath(path: String?) {
        loadColumnOrUrl(0, path)
    }

    fun loadWebUrl(path: String?) {
        path?.let {
            viewBinding.webView.loadUrl(it)
        }
    }

    /**
     * type is an index into the column list, 0 when absent. Only the column at that index is
     * loaded and selected. An index outside the list loads nothing but still fills items. Unlike
     * the popup and refresh, this step opens a column's path whatever its typeId. items is cleared
     * first so a reload does not duplicate popup entries.
     */
    fun initData() {
        val type = intent.getIntExtra(INFO_TYPE, 0)
        channelColumns = intent.getParcelableArrayListExtra(INFO_LIST)
        items.clear()
        channelColumns?.let { list ->

            for ((i, channelColumn) in list.withIndex()) {
                if (i == type) {
                    loadColumnOrUrl(channelColumn.id, channelColumn.path)
                    viewBinding.tvTitle.text = channelColumn.name
                    selectedColumnId = channelColumn.id
                }
                items.add(Subheading(channelColumn.name, channelColumn.id))
            }
        }
        viewBinding.titleLayout.visibility = View.VISIBLE
    }

    fun initToolbar() {
        viewBinding.toolbar.navigationIcon = ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_material)
        viewBinding.toolbar.title = ""
        viewBinding.titleLayout.setOnClickListener {
            showFilterPopup(viewBinding.titleLayout)
        }
        setSupportActionBar(viewBinding.toolbar)
    }

    /**
     * The open popup is dismissed rather than kept across the change. The user reopens it from the
     * title.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        popupWindow?.dismiss()
    }

    /**
     * Builds a new popup on every title click and keeps only the latest in popupWindow, which
     * onConfigurationChanged dismisses.
     */
    fun showFilterPopup(view: View) {
        popupWindow =
            InformationListPopupWindow(this, ViewGroup.LayoutParams.WRAP_CONTENT, 500).apply {
                addItems(items)
                animationStyle = R.style.portal_list_filter_popup_animation
                setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener {
                    override fun onItemClick(v: View?, position: Int) {
                        val existingColumns = channelColumns
                        if (existingColumns != null) {
                            // Before the new column starts, the previous fetch's Disposable goes
                            // to removeDisposable and the WebView load is stopped. Both views are
                            // hidden so the old content does not show while the new column loads.
                            removeDisposable(disposable)
                            selectedColumnId = existingColumns[position].id
                            viewBinding.tvTitle.text = items[position].title
                            viewBinding.webView.visibility = View.GONE
                            viewBinding.webView.stopLoading()
                            viewBinding.recyclerView.visibility = View.GONE
                            viewBinding.loadingView.setStatus(LoadingView.LoadStatus.Gone)
                            // Only a column of typeId 2 with a non-blank path opens in the
                            // WebView. The return leaves onItemClick so loadColumn is skipped. Any
                            // other column, including a typeId 2 column with a blank path, loads
                            // portlets by id.
                            if (existingColumns[position].typeId == 2) {
                                existingColumns[position].path?.let {
                                    if (!it.isBlank()) {
                                        openPath(existingColumns[position].path)
                                        return
                                    }
                                }
                            }
                            loadColumn(existingColumns[position].id)
                        }
                    }

                })
            }
        popupWindow?.showAt(view)
    }

    /**
     * Makes headers act as an accordion. Clicking an expanded section collapses it, and clicking a
     * collapsed one expands it and collapses every other section. Clicks are ignored while a
     * refresh is running. Every section in the adapter must be a BaseSection, or the cast in the
     * loop fails.
     */
    fun setupSectionHeader(section: BaseSection, isExpand: Boolean) {
        section.setHasHeader(true)
        section.header.isExpanded = isExpand
        section.setOnHeaderClickListener {
            if (!viewBinding.swipeRefreshLayout.isRefreshing) {
                if (section.header.isExpanded) {
                    section.header.isExpanded = !section.header.isExpanded
                } else {
                    for (entry in sectionAdapter.sectionsMap) {
                        (entry.value as BaseSection).header.isExpanded = entry.value == section
                    }
                }
                sectionAdapter.notifyDataSetChanged()
                // After the redraw the list scrolls to the clicked header, so an expanded section
                // starts at the clicked row.
                val position = sectionAdapter.getSectionPosition(section)
                viewBinding.recyclerView.scrollToPosition(position)
                // Chart data is reloaded each time a chart header is clicked, whether it expanded
                // or collapsed.
                if (section is ChartSection) {
                    refreshChart(section.sectionId)
                }
            }
        }
    }

    /**
     * A portlet with null data adds no section. Clicking an article opens its detail screen and
     * marks it read.
     */
    fun addArticleSection(portlet: Portlet, isExpand: Boolean) {
        val articleList = portlet.data ?: return
        SimpleSection<ChannelColumnInfo>(
            articleList,
            portlet.name,
            R.layout.portal_section_information_item_addup,
            BR.item
        ).apply {
            setOnItemClickListener(object : SimpleSection.OnItemClickListener<ChannelColumnInfo> {
                override fun onItemClick(v: View?, position: Int) {
                    portlet.data?.let { data ->
                        val article = data[position]
                        // The unread badge drops only for an article still marked new and never
                        // goes below 0. For example, with count 3, opening a new article gives 2,
                        // and opening it again leaves 2 because isNew is now false.
                        if (article.isNew && header.count > 0) {
                            header.count -= 1
                        }
                        article.isNew = false
                        sectionAdapter.notifyDataSetChanged()
                        startActivity(PortalDetailActivity.newIntent(this@InformationListActivity, article.conId))
                    }
                }
            })
            header.isExpandable = true
            header.isUnreadVisible = true
            header.count = portlet.unReadCount
            header.titleColor = ContextCompat.getColor(this@InformationListActivity, R.color.black)
            header.setBadgeColorRes(R.color.white)
            setHasFooter(false)
            setOnMoreClickListener(object : BaseSection.OnMoreClickListener {
                override fun onMoreClick(v: View?) {
                    // Passes the whole cached portlet list of the selected column, not just this
                    // portlet, and does nothing when that list is missing or empty.
                    portletCache[selectedColumnId]?.let { portlets ->
                        if (portlets.isNotEmpty())
                            startActivity(InformationListDetailActivity.createIntent(this@InformationListActivity, portlet.id, portlet.typeId, portlets, selectedColumnId))
                    }
                }
            })
            setupSectionHeader(this, isExpand)
            sectionAdapter.addSection(this)
        }
    }

    /**
     * Built for typeIds 2, 3 and 8 with the image item layout. Click handling matches the article
     * section.
     */
    fun addIllustrationSection(portlet: Portlet, isExpand: Boolean) {
        val illustrations = portlet.data ?: return
        SimpleSection<ChannelColumnInfo>(
            illustrations,
            portlet.name,
            R.layout.portal_section_information_item_image,
            BR.item
        ).apply {
            setOnItemClickListener(object : SimpleSection.OnItemClickListener<ChannelColumnInfo> {
                override fun onItemClick(v: View?, position: Int) {
                    // data was non-null when the section was built, because the line above returns
                    // on null.
                    val article = portlet.data!![position]
                    if (article.isNew && header.count > 0) {
                        header.count -= 1
                    }
                    article.isNew = false
                    sectionAdapter.notifyDataSetChanged()
                    startActivity(PortalDetailActivity.newIntent(this@InformationListActivity, article.conId))
                }
            })
            header.isExpandable = true
            header.isUnreadVisible = true
            header.count = portlet.unReadCount
            header.titleColor = ContextCompat.getColor(this@InformationListActivity, R.color.black)
            header.setBadgeColorRes(R.color.white)
            setHasFooter(false)
            setOnMoreClickListener(object : BaseSection.OnMoreClickListener {
                override fun onMoreClick(v: View?) {
                    // Unlike the article section, this More click is ignored during a refresh and
                    // opens the detail screen even for an empty cached list.
                    if (!viewBinding.swipeRefreshLayout.isRefreshing) {
                        portletCache[selectedColumnId]?.let { portlets ->
                            startActivity(InformationListDetailActivity.createIntent(this@InformationListActivity, portlet.id, portlet.typeId, portlets, selectedColumnId))
                        }
                    }
                }
            })
            setupSectionHeader(this, isExpand)
            sectionAdapter.addSection(this)
        }
    }

    /**
     * Link items are routed by their path instead of opening PortalDetailActivity. A link with no
     * path is only marked read.
     */
    fun addLinkSection(portlet: Portlet, isExpand: Boolean) {
        val linkList = portlet.data ?: return
        SimpleSection<ChannelColumnInfo>(
            linkList,
            portlet.name,
            R.layout.portal_section_portlet_article,
            BR.item
        ).apply {
            setOnItemClickListener(object : SimpleSection.OnItemClickListener<ChannelColumnInfo> {
                override fun onItemClick(v: View?, position: Int) {
                    val link = linkList[position]
                    if (link.isNew && header.count > 0) {
                        header.count -= 1
                    }
                    link.isNew = false
                    sectionAdapter.notifyDataSetChanged()
                    link.path?.let { path ->
                        when {
                            // The suffix is checked first, so a linkChannel path ending in mp4
                            // still opens the video route.
                            path.endsWith("mp4") -> {
                                ARouter.getInstance().build("/widget_video/video").withString("url", path).navigation()
                            }

                            path.startsWith("/sub/portal/linkChannel") -> {
                                // the sixth path segment holds the report id
                                val pathArray = path.split("/")
                                // A leading slash makes the first element empty. For example,
                                // "/sub/portal/linkChannel/x/42" splits into 6 parts and index 5
                                // is "42". Any other count, or a part that isn't an integer, does
                                // nothing.
                                if (pathArray.size == 6) {
                                    val id = pathArray[5].toIntOrNull() ?: return
                                    ARouter.getInstance().build("/report/detail").withInt("id", id).navigation()
                                }

                            }

                            else -> {
                                ARouter.getInstance().build("/widget/web").withString("url", path).navigation()
                            }
                        }
                    }
                }
            })
            // The header is not expandable.
            header.isExpandable = false
            header.isUnreadVisible = true
            header.count = portlet.unReadCount
            header.titleColor = ContextCompat.getColor(this@InformationListActivity, R.color.black)
            header.setBadgeColorRes(R.color.white)
            setHasFooter(false)
            setOnMoreClickListener(object : BaseSection.OnMoreClickListener {
                override fun onMoreClick(v: View?) {
                    // 4 is the same typeId that displayPortlets routes to this builder.
                    startActivity(ListActivity.createIntent(this@InformationListActivity, portlet.id, 4))
                }
            })
            setupSectionHeader(this, isExpand)
            sectionAdapter.addSection(this)
        }
    }

    /**
     * Precondition: a ChartSection tagged with this id must be in the adapter, or the cast fails.
     * A portlet with this id must be in the selected column's cache, because first throws when
     * nothing matches.
     */
    fun refreshChart(id: Int) {
        val chartSection =
            sectionAdapter.getSection("ChartSection$id") as ChartSection
        val chartModel = portletCache[selectedColumnId]?.first {
            it.id == id
        }?.chartData
        // Starts from the cached chartData. New data from the callback is written back to the
        // cached Portlet, so a later display from the cache reuses it. The list is redrawn whether
        // or not data arrived.
        chartSection.loadChart(
            this,
            chartModel
        ) { data ->
            if (data != null)
                portletCache[selectedColumnId]?.first { it.id == id }?.let { portlet ->
                    portlet.chartData = data
                }
            sectionAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Added under the tag "ChartSection" plus the portlet id, the tag refreshChart looks up.
     * Unlike the other builders, no null check is made on the portlet's data.
     */
    fun addChartSection(portlet: Portlet, isExpanded: Boolean) {
        val chartSection = ChartSection(portlet.chartData, portlet.name, portlet.id).apply {
            header.isUnreadVisible = true
            header.count = portlet.unReadCount
            header.titleColor = ContextCompat.getColor(this@InformationListActivity, R.color.black)
            header.setBadgeColorRes(R.color.white)
            header.isExpandable = false
            setHasFooter(false)
            setupSectionHeader(this, isExpanded)
            header.isExpanded = isExpanded
        }
        sectionAdapter.addSection("ChartSection" + portlet.id, chartSection)
    }

    /**
     * Uses portlet.pictures instead of data, and adds no section when it is null.
     */
    fun addPictureSection(portlet: Portlet, isExpand: Boolean) {
        val pictureSection = portlet.pictures ?: return
        PictureSection(
            this, pictureSection, portlet.name
        ).apply {
            header.isUnreadVisible = true
            header.isExpandable = false
            header.count = portlet.unReadCount
            header.titleColor = ContextCompat.getColor(this@InformationListActivity, R.color.black)
            header.setBadgeColorRes(R.color.white)
            setHasFooter(false)
            setupSectionHeader(this, isExpand)
            sectionAdapter.addSection(this)
        }
    }

    /**
     * Sections are appended in list order. A typeId not listed in the when (such as 5 or 7) adds
     * nothing. NoData is shown for a null or empty result, but the views are still switched to the
     * list and the refresh spinner is stopped.
     */
    fun displayPortlets(result: List<Portlet>?) {
        if (result == null || result.isEmpty()) {
            viewBinding.loadingView.setStatus(LoadingView.LoadStatus.NoData)
        }
        result?.forEach {
            val isExpand = it.isExpand
            when (it.typeId) {
                0 -> {
                    addArticleSection(it, isExpand)
                }

                1 -> {
                    addPictureSection(it, isExpand)
                }

                2, 3, 8 -> {
                    addIllustrationSection(it, isExpand)
                }

                4 -> {
                    addLinkSection(it, isExpand)
                }

                6 -> {
                    addChartSection(it, isExpand)
                }
            }
        }
        viewBinding.webView.visibility = View.GONE
        viewBinding.recyclerView.visibility = View.VISIBLE
        sectionAdapter.notifyDataSetChanged()
        viewBinding.swipeRefreshLayout.isRefreshing = false
        // Only a chart in the first position is loaded at once, after all sections exist. Other
        // charts load when their header is clicked.
        if (result != null && result.isNotEmpty() && result[0].typeId == 6) {
            result[0].id.let {
                refreshChart(it)
            }
        }
    }

    /**
     * Sections are cleared first, so both paths rebuild the list from scratch. On a cache hit the
     * list is drawn at once, with no loading state and no request.
     */
    fun fetchPortlets(id: Int) {
        sectionAdapter.removeAllSections()
        portletCache[id]?.let {
            displayPortlets(it)
            return
        }
        ChannelApi.getPortlets(this, id)
            .compose(lifecycleProvider.bindToLifecycle())
            .subscribe(object : AuthAwareObserver<BaseResponseModel<List<Portlet>>>(this) {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // INVISIBLE keeps the list's layout while the loading view covers it.
                    viewBinding.recyclerView.visibility = View.INVISIBLE
                    viewBinding.loadingView.setStatus(LoadingView.LoadStatus.Loading)
                    disposable = d
                    addDisposable(d)
                }

                override fun onError(e: ApiException) {
                    super.onError(e)
                    viewBinding.loadingView.setStatus(LoadingView.LoadStatus.Error)
                    viewBinding.recyclerView.visibility = View.INVISIBLE
                }

                override fun onComplete() {
                    // onComplete runs after onNext has added sections, so an item count of 0 means
                    // no portlet produced a section, for example when all typeIds are unlisted or
                    // all data is null.
                    if (viewBinding.recyclerView.adapter?.itemCount == 0) {
                        viewBinding.loadingView.setStatus(LoadingView.LoadStatus.NoData)
                    } else {
                        viewBinding.loadingView.setStatus(LoadingView.LoadStatus.Gone)
                        viewBinding.recyclerView.visibility = View.VISIBLE
                    }
                }

                override fun onNext(response: BaseResponseModel<List<Portlet>>) {
                    super.onNext(response)
                    // The cache holds a new list, but it shares the Portlet objects with the
                    // response. Later writes to chartData or isNew change the cached portlets too.
                    val list = arrayListOf<Portlet>()
                    list.addAll(response.data)
                    portletCache[id] = list
                    displayPortlets(response.data)
                }
            })
    }

    /**
     * Used by pull-to-refresh: the same fetch without the loading view, since the refresh spinner
     * shows progress. With no onComplete override, the loading view keeps its state. On error the
     * spinner stops, and the sections removed above stay empty.
     */
    fun fetchPortletsSilently(id: Int) {
        sectionAdapter.removeAllSections()
        portletCache[id]?.let {
            displayPortlets(it)
            return
        }
        ChannelApi.getPortlets(this, id)
            .compose(lifecycleProvider.bindToLifecycle())
            .subscribe(object : AuthAwareObserver<BaseResponseModel<List<Portlet>>>(this) {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    disposable = d
                    addDisposable(d)
                }

                override fun onError(e: ApiException) {
                    super.onError(e)
                    viewBinding.swipeRefreshLayout.isRefreshing = false
                }

                override fun onNext(response: BaseResponseModel<List<Portlet>>) {
                    super.onNext(response)
                    val list = arrayListOf<Portlet>()
                    list.addAll(response.data)
                    portletCache[id] = list
                    displayPortlets(response.data)
                }
            })
    }

    fun setupRecyclerView() {
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = sectionAdapter
        // Only the selected column is reloaded. A typeId 2 column with a non-blank path reloads
        // its page. Any other column drops its cache entry first, so fetchPortletsSilently goes to
        // the network instead of redrawing the cached list.
        viewBinding.swipeRefreshLayout.setOnRefreshListener {
            channelColumns?.let { list ->
                list.forEach { channelColumn ->
                    if (channelColumn.id == selectedColumnId) {
                        if (channelColumn.typeId == 2) {
                            val path = channelColumn.path
                            if (path != null && !path.isBlank()) {
                                openPath(channelColumn.path)
                            } else {
                                portletCache.remove(selectedColumnId)
                                fetchPortletsSilently(selectedColumnId)
                            }
                        } else {
                            portletCache.remove(selectedColumnId)
                            fetchPortletsSilently(selectedColumnId)
                        }
                    }
                }
            }

        }
        val color = UiUtils.getPrimaryColor(this)
        viewBinding.swipeRefreshLayout.setColorSchemeColors(color)
    }

    override fun onDestroy() {
        super.onDestroy()
        (viewBinding.webView.parent as ViewGroup).removeView(viewBinding.webView)
        viewBinding.webView.removeAllViews()
        viewBinding.webView.destroy()
    }

    companion object {
        /**
         * type is the index in items of the column to show first. Both values are read back by
         * initData.
         */
        fun start(context: Context, type: Int, items: ArrayList<ChannelColumn>) {
            val intent = Intent(context, InformationListActivity::class.java)
            intent.putExtra(
                INFO_TYPE,
                type
            )
            intent.putExtras(Bundle().apply {
                putParcelableArrayList(
                    INFO_LIST,
                    items
                )
            })
            context.startActivity(intent)
        }

        const val INFO_TYPE = "INFO_TYPE"
        const val INFO_LIST = "INFO_LIST"
    }


}
