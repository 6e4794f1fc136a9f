/*
 * Hosts a portal screen where the user picks a channel and one of its columns, then shows content
 * for that column. `onCreate` builds the view and a popup holding two lists, then `initData` loads
 * the channel menu tree into `channels`. All selection state lives in the `checked` flags inside
 * `channels`. The header text, the popup lists, the content fragment and the new-article button
 * all read those flags through `PortalMenuHelper`. Intent extras can fix the channel or column in
 * advance, and doing so hides parts of the header and popup.
 */
package com.valdavo.iofficemx.module.portal.activity

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.network.AuthAwareObserver
import app.notification.network.ChannelApi
import app.util.UiUtils
import com.valdavo.iofficemx.common.base.BaseActivity
import com.valdavo.iofficemx.common.base.BaseFragment
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.module.portal.R
import com.valdavo.iofficemx.module.portal.databinding.PortalActivityCategoryMenuBinding
import com.valdavo.iofficemx.module.portal.fragment.PortCategoryChartFragment
import com.valdavo.iofficemx.module.portal.fragment.PortCategoryFragment
import com.valdavo.iofficemx.module.portal.fragment.PortCategoryImageFragment
import com.valdavo.iofficemx.module.portal.fragment.PortCategoryLinkFragment
import com.valdavo.iofficemx.module.portal.helper.PortalMenuHelper
import com.valdavo.iofficemx.module.portal.network.model.ChannelMenuBean
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.ArrayResponseModel
import androidx.recyclerview.widget.DividerItemDecoration
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import dagger.hilt.android.AndroidEntryPoint
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import portal.ChannelHeaderSection
import portal.ColumnSection

/**
 * Lint is suppressed because the list adapters are refreshed with `notifyDataSetChanged` after
 * every selection change.
 */
@SuppressLint("NotifyDataSetChanged")
@AndroidEntryPoint
class CategoryMenuActivity : Hilt_CategoryMenuActivity() {

    lateinit var binding: PortalActivityCategoryMenuBinding

    val lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this)

    /**
     * Assigned in `createPopupWindow` during `initView`, so it must not be touched before
     * `onCreate` has run `initView`.
     */
    lateinit var popupWindow: PopupWindow

    /**
     * Shared selection model, cleared and refilled in place on each successful load; the search
     * action receives a new `ArrayList` built from it.
     */
    var channels: MutableList<ChannelMenuBean> = mutableListOf()

    /**
     * Both adapters live as long as the activity; their sections are removed and rebuilt on every
     * reload rather than replacing the adapter.
     */
    val channelAdapter = SectionedRecyclerViewAdapter()

    val columnAdapter = SectionedRecyclerViewAdapter()

    val channelIdKey = "channelDefaultKey"
    val columnIdKey = "columnDefaultKey"
    val titleKey = "titleDefaultKey"

    /**
     * A missing extra yields -1; the checks below use `> 0`, so both -1 and 0 count as no preset
     * channel.
     */
    val channelIdLazy: Lazy<Int> = lazy {
        val defaultChannelId: Int = -1
        getIntent().getIntExtra(channelIdKey, defaultChannelId)
    }

    val columnIdLazy: Lazy<Int> = lazy {
        val defaultColumnId: Int = -1
        getIntent().getIntExtra(columnIdKey, defaultColumnId)
    }

    val titleLazy: Lazy<String?> = lazy {
        intent.getStringExtra(titleKey)
    }

    val defaultChannelId: Int
        get() = channelIdLazy.value

    val defaultColumnId: Int
        get() = columnIdLazy.value

    val defaultTitle: String?
        get() = titleLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PortalActivityCategoryMenuBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Without a title extra, a fixed default title is shown.
        setTitle(defaultTitle ?: "门户")
        initView()
        initData()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(Menu.NONE, R.id.action_search, Menu.NONE, getString(R.string.search)).apply {
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            setIcon(R.drawable.ic_svg_action_menu_search_white_20dp)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_search -> startActivity(
                PortCategorySearchMainActivity.createIntent(this, ArrayList(channels))
            )
            else -> return super.onOptionsItemSelected(item)
        }
        return false
    }

    fun initView() {
        // A preset column hides the whole header, so the popup can no longer be opened from it.
        if (defaultColumnId > 0) {
            binding.titleLayout.visibility = View.GONE
        }
        if (defaultChannelId > 0) {
            binding.leftText.visibility = View.GONE
            binding.SeparatorVertical.visibility = View.GONE
        }
        createPopupWindow()
        // With a preset channel, the channel list in the popup is hidden and only the column list
        // remains.
        if (defaultChannelId > 0) {
            val recyclerView = popupWindow.contentView.findViewById<RecyclerView>(R.id.recyclerViewItemGroup)
            recyclerView.visibility = View.GONE
        }
        // A reload tap reruns the whole request and rebuilds the lists and fragment on success.
        binding.loadingView.setReloadListener({
            initData()
        })
    }

    fun createPopupWindow() {
        // Because a root is passed, `inflate` attaches the layout to that new `FrameLayout` and
        // returns the frame, which becomes the popup content.
        val popupView = LayoutInflater.from(this).inflate(R.layout.portal_popupwindow_view, FrameLayout(this))

        popupWindow = PopupWindow().apply {
            isFocusable = true
            isOutsideTouchable = true
            width = ViewGroup.LayoutParams.MATCH_PARENT
            // This copies `MATCH_PARENT`; on API 24 and above `showPopup` overwrites the height
            // before each show.
            height = this.width
            contentView = popupView
            setBackgroundDrawable(ContextCompat.getDrawable(this@CategoryMenuActivity, R.color.gray))
            // Alpha 100 of 255 makes the gray backdrop partly transparent.
            background.alpha = 100
        }
    }

    fun initData() {
        binding.loadingView.setStatus(LoadingView.LoadStatus.Loading)

        // The preset ids, possibly -1, are sent to the API. `bindToLifecycle` ends the stream with
        // the activity, so callbacks do not touch a destroyed view.
        ChannelApi.getChannelMenus(this, defaultChannelId, defaultColumnId)
            .compose(lifecycleProvider.bindToLifecycle())
            .subscribe(object : AuthAwareObserver<ArrayResponseModel<ChannelMenuBean>>(this) {
                override fun onNext(response: ArrayResponseModel<ChannelMenuBean>) {
                    super.onNext(response)
                    // Only a status of 2000 refreshes `channels`, the header, the lists and the
                    // fragment.
                    if (response.status == 2000) {
                        channels.clear()
                        channels.addAll(response.data)
                        // The preset ids are applied to the fresh data before anything reads the
                        // checked flags.
                        PortalMenuHelper.applyCheckedSelection(channels, defaultChannelId, defaultColumnId)
                        refreshHeaderText()
                        setupRecyclerViews()
                        // The header becomes clickable only after the popup lists have adapters,
                        // so `showPopup` never measures an empty setup.
                        binding.titleLayout.setOnClickListener({
                            this@CategoryMenuActivity.showPopup()
                        })
                        showContentFragment()
                        binding.loadingView.setStatus(LoadingView.LoadStatus.Gone)
                    }
                }

                override fun onError(e: ApiException) {
                    super.onError(e)
                    binding.loadingView.setStatus(LoadingView.LoadStatus.Error)
                }
            })

        // Registered at request time regardless of the result; before data arrives the button
        // passes 0 for both ids.
        binding.floatingButton.setOnClickListener({
            openNewArticle()
        })
    }

    fun getScreenHeight(context: Context): Int {
        return context.resources.displayMetrics.heightPixels
    }

    fun showPopup() {
        // Row sizing applies only when the channel list is hidden and the column list is the
        // popup's sole content.
        if (defaultChannelId > 0) {
            val listView = popupWindow.contentView.findViewById<RecyclerView>(R.id.recyclerViewItem)
            val count = listView.adapter?.itemCount ?: 0
            if (count > 0) {
                // The column list shows at most six rows of 44dp
                val maxCount = 6
                val rowCount = if (count > maxCount) maxCount else count
                // For example, 10 columns cap at 6 rows, giving 6 × 44dp; 3 columns give 3 × 44dp.
                listView.layoutParams.height = UiUtils.dpToPx(44f, this) * rowCount
            }
        }
        // On API 24 and above the popup is placed explicitly below the header. If the header's top
        // is at 200px, its height is 120px and the screen is 1920px, the popup is shown at y=320
        // with height 1600.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val location = IntArray(2)
            binding.titleLayout.getLocationOnScreen(location)
            val y = location[1]
            val dropOffset = binding.titleLayout.height
            val drawOffset = y + dropOffset
            val screenHeight = getScreenHeight(this)
            popupWindow.height = screenHeight - drawOffset
            popupWindow.showAtLocation(binding.titleLayout, Gravity.NO_GRAVITY, 0, drawOffset)
        } else {
            // Older versions rely on the platform's drop-down placement with the initial
            // `MATCH_PARENT` height.
            popupWindow.showAsDropDown(binding.titleLayout)
        }
    }

    fun refreshHeaderText() {
        val channel = PortalMenuHelper.findCheckedChannel(channels)
        // If nothing is checked, the text is cleared rather than left stale.
        val channelText = channel?.name ?: ""
        val column = PortalMenuHelper.findCheckedChild(channels)
        val columnText = column?.name ?: ""
        binding.leftText.text = channelText
        binding.rightText.text = columnText
    }

    /**
     * Rebuilds one section per channel, with its header and items drawn from the same layout.
     */
    fun reloadChannelList() {
        val channelRecyclerView = popupWindow.contentView.findViewById<RecyclerView>(R.id.recyclerViewItemGroup)
        channelAdapter.removeAllSections()
        channels.forEach { channel ->
            val channelHeader = SectionParameters.Builder(R.layout.portal_material_menu_group_item)
                .headerResourceId(R.layout.portal_material_menu_group_item)
                .build()
            val section = ChannelHeaderSection(channelHeader, channel)
            channelAdapter.addSection(section)
            section.setHeaderClickListener {
                // Header taps only flip the channel's collapsed flag; the column list and content
                // stay unchanged.
                channel.collapsed = !channel.collapsed
                channelAdapter.notifyDataSetChanged()
            }
            section.setItemClickListener {
                // Every channel's checked state is cleared through the helper before the clicked
                // item's flag is inverted, then the column list is rebuilt for the newly checked
                // channel.
                PortalMenuHelper.clearChannelChecked(channels)
                it.checked = !it.checked
                channelAdapter.notifyDataSetChanged()
                reloadColumnList()
            }
        }
        channelRecyclerView.adapter = channelAdapter
    }

    fun reloadColumnList() {
        val columnRecyclerView = popupWindow.contentView.findViewById<RecyclerView>(R.id.recyclerViewItem)
        val checkedChannel = PortalMenuHelper.findCheckedChannel(channels)
        columnAdapter.removeAllSections()
        val columnHeader = SectionParameters.Builder(R.layout.portal_material_menu_item)
            .build()
        // When no channel is checked, the column list gets an empty section instead of failing.
        val children = checkedChannel?.children ?: ArrayList()
        val columnSection = ColumnSection(columnHeader, children)
        columnAdapter.addSection(columnSection)
        columnSection.setChildClickListener { child ->
            PortalMenuHelper.clearColumnChecked(channels)
            child.checked = !child.checked
            columnAdapter.notifyDataSetChanged()
            refreshHeaderText()
            showContentFragment()
            popupWindow.dismiss()
        }
        columnRecyclerView.adapter = columnAdapter
    }

    /**
     * Runs after every successful load and needs `popupWindow` to exist already; it fills the
     * channel list before the column list, because the column list depends on the checked channel.
     */
    fun setupRecyclerViews() {
        val channelRecyclerView = popupWindow.contentView.findViewById<RecyclerView>(R.id.recyclerViewItemGroup)
        val columnRecyclerView = popupWindow.contentView.findViewById<RecyclerView>(R.id.recyclerViewItem)

        channelRecyclerView.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        columnRecyclerView.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }

        // Each call appends another divider decoration to these lists.
        channelRecyclerView.addItemDecoration(DividerItemDecoration(this, LinearLayoutManager.VERTICAL))
        columnRecyclerView.addItemDecoration(DividerItemDecoration(this, LinearLayoutManager.VERTICAL))

        reloadChannelList()
        reloadColumnList()

        // Tapping the area outside the lists closes the popup.
        popupWindow.contentView.findViewById<View>(R.id.viewMiss).setOnClickListener {
            popupWindow.dismiss()
        }
    }

    fun showContentFragment() {
        val channel = PortalMenuHelper.findCheckedChannel(channels)
        val column = PortalMenuHelper.findCheckedChild(channels)
        // Content changes only when both a channel and a column are checked; otherwise the current
        // fragment stays.
        if (channel != null && column != null) {
            // Column types not listed here yield null, and the fragment already shown is kept.
            val portalFragment: BaseFragment? = when (column.typeId) {
                0 -> PortCategoryFragment.newInstance(column)
                1 -> PortCategoryImageFragment.newInstance(column)
                2, 3 -> PortCategoryFragment.newInstance(column)
                4 -> PortCategoryLinkFragment.newInstance(column)
                6 -> PortCategoryChartFragment.newInstance(column.id)
                8 -> PortCategoryFragment.newInstance(column)
                else -> null
            }
            val transaction = supportFragmentManager.beginTransaction()
            if (portalFragment != null) {
                transaction.replace(R.id.frameLayout, portalFragment)
                // `commitAllowingStateLoss` lets this run from the network callback even after the
                // activity has saved its state, where a plain `commit` would throw.
                transaction.commitAllowingStateLoss()
            }
        }
    }

    fun openNewArticle() {
        val channel = PortalMenuHelper.findCheckedChannel(channels)
        val column = PortalMenuHelper.findCheckedChild(channels)
        // With no checked channel or column, 0 is passed for that id.
        val channelId = channel?.id ?: 0
        val columnId = column?.id ?: 0
        NewArticleActivity.start(this, channelId, columnId)
    }
}
