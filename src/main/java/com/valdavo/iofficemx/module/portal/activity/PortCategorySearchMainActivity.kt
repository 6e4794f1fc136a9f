/*
 * Lets the user pick a channel and one of its columns from a popup, then shows a fragment for that
 * column and passes keyboard searches to it. onCreate reads the channel list from the launching
 * intent and reshapes it in place through PortalMenuHelper. It then calls initView, so the popup,
 * the titles and the first fragment all start from the same checked state. The popup holds two
 * lists driven by groupAdapter and itemAdapter. Picking a channel rebuilds the column list, and
 * picking a column refreshes the titles, swaps the fragment and closes the popup, with
 * channelMenus as the shared state each step reads and edits.
 */
package com.valdavo.iofficemx.module.portal.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.UiUtils
import com.valdavo.iofficemx.common.base.BaseActivity
import com.valdavo.iofficemx.module.portal.R
import com.valdavo.iofficemx.module.portal.databinding.PortalSearchV3ActivityBinding
import com.valdavo.iofficemx.module.portal.fragment.PortCategoryChartFragment
import com.valdavo.iofficemx.module.portal.fragment.PortCategoryFragment
import com.valdavo.iofficemx.module.portal.fragment.PortCategoryImageFragment
import com.valdavo.iofficemx.module.portal.fragment.PortCategoryLinkFragment
import com.valdavo.iofficemx.module.portal.helper.PortalMenuHelper
import com.valdavo.iofficemx.module.portal.network.model.ChannelMenuBean
import androidx.recyclerview.widget.DividerItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import portal.ChannelHeaderSection
import portal.ColumnSection

@SuppressLint("NotifyDataSetChanged")
@AndroidEntryPoint
class PortCategorySearchMainActivity : Hilt_PortCategorySearchMainActivity() {

    /**
     * Assigned in onCreate before any other method reads it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: PortalSearchV3ActivityBinding

    /**
     * Fragment shown in R.id.searchFragment, null until showCurrentFragment finds a checked
     * channel and column with a mapped typeId.
     */
    private var currentFragment: Fragment? = null
    /**
     * Built once in createPopupWindow; its content view hosts both lists and must exist before
     * setupRecyclerViews, initGroupList or initColumnList look views up inside it.
     */
    private lateinit var popupWindow: PopupWindow
    /**
     * Channels with nested columns; the checked and collapsed flags on these objects are the
     * selection state, changed in place by the click listeners.
     */
    var channelMenus: MutableList<ChannelMenuBean> = mutableListOf()
    /**
     * Both adapters live as long as the activity and are emptied with removeAllSections before
     * each rebuild, so a rebuild replaces sections instead of stacking them.
     */
    val groupAdapter = SectionedRecyclerViewAdapter()
    val itemAdapter = SectionedRecyclerViewAdapter()



    companion object {
        // The extra key must match the one read in onCreate; a missing extra there becomes an
        // empty list.
        fun createIntent(context: Context, data: ArrayList<ChannelMenuBean>): Intent {
            val intent = Intent(context, PortCategorySearchMainActivity::class.java)
            intent.putParcelableArrayListExtra("ChannelMenuBean", data)
            return intent
        }
    }

    /**
     * Runs for every editor action from searchInput. Only IME_ACTION_SEARCH hides the keyboard and
     * sends the typed text on, and only when the current fragment is a PortCategoryFragment
     * (typeIds 0, 2, 3 and 8), so image, link and chart columns ignore it.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun handleSearchAction(
        view: TextView,
        actionId: Int,
        event: KeyEvent?,
    ): Boolean {

        // 如果是搜索键，触发搜索
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            UiUtils.hideKeyboard(this, binding.searchInput)
            (currentFragment as? PortCategoryFragment)?.run {
                search(binding.searchInput.text.toString())
            }
        }

        // Returning false leaves the action unconsumed, so the input's default editor handling
        // still runs after the search.
        return false
    }

    /**
     * Tapping the channel label and tapping the column label (onCancelClick) take the same path:
     * hide the keyboard, then open the selection popup.
     */
    private fun onSearchBoxClick(view: View) {
        UiUtils.hideKeyboard(this, binding.searchInput)
        showPopup()
    }

    private fun onCancelClick(view: View) {
        UiUtils.hideKeyboard(this, binding.searchInput)
        showPopup()
    }

    /**
     * Wired to viewMiss in the popup content, so tapping that area closes the popup without
     * changing any selection.
     */
    private fun onMaskClick(view: View) {
        popupWindow.dismiss()
    }

    /**
     * Puts a new fragment for the checked column into R.id.searchFragment; nothing happens unless
     * both a channel and a column are found.
     */
    private fun showCurrentFragment() {
        val channel = PortalMenuHelper.findCheckedChannel(channelMenus)
        val column = PortalMenuHelper.findCheckedChild(channelMenus)
        if (channel != null && column != null) {
            // typeId picks the fragment: 1 images, 4 links, 6 a chart built from column.id alone,
            // and 0, 2, 3 and 8 the searchable list; any other value, such as 5, keeps the
            // previous currentFragment, which is then committed again.
            currentFragment = when (column.typeId) {
                0 -> PortCategoryFragment.newInstance(column)
                1 -> PortCategoryImageFragment.newInstance(column) // 照片
                2 -> PortCategoryFragment.newInstance(column)
                3 -> PortCategoryFragment.newInstance(column)
                4 -> PortCategoryLinkFragment.newInstance(column) // 链接
                6 -> PortCategoryChartFragment.newInstance(column.id) // 统计
                8 -> PortCategoryFragment.newInstance(column)
                else -> currentFragment
            }
            // commitAllowingStateLoss lets the swap run even after the activity state has been
            // saved, at the cost of the change possibly not being restored; when currentFragment
            // is null the transaction is begun but never committed.
            supportFragmentManager.beginTransaction()
                .run {
                    currentFragment?.let {
                        replace(R.id.searchFragment, it)
                        commitAllowingStateLoss()
                    }
                }
        }
    }

    /**
     * Order matters: the popup and its lists are built first, then titles and fragment are read
     * from the preselected state, and the label listeners are attached last.
     */
    private fun initView() {
        createPopupWindow()
        updateTitles()
        showCurrentFragment()
        binding.nameCategory.setOnClickListener { onSearchBoxClick(it) }
        binding.nameCategoryRight.setOnClickListener { onCancelClick(it) }
    }

    /**
     * Full-screen, focusable popup that also closes on outside touches; its gray background is set
     * to alpha 100 of 255, so the screen below is dimmed rather than hidden.
     */
    private fun createPopupWindow() {
        popupWindow = PopupWindow().apply {
            isFocusable = true
            isOutsideTouchable = true
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
            // With a non-null root, inflate attaches the layout to this new FrameLayout and
            // returns that FrameLayout, so the popup content is the layout wrapped in it and
            // findViewById still reaches the inner views.
            contentView = LayoutInflater.from(this@PortCategorySearchMainActivity)
                .inflate(R.layout.portal_popupwindow_view, FrameLayout(this@PortCategorySearchMainActivity))
            setBackgroundDrawable(ContextCompat.getDrawable(this@PortCategorySearchMainActivity, R.color.gray))
            background.alpha = 100
        }
        // Must run after popupWindow is assigned, because setupRecyclerViews reads
        // popupWindow.contentView.
        setupRecyclerViews()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = PortalSearchV3ActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = "搜索"

        // A missing extra yields an empty list; then nothing is checked, both titles are empty and
        // no fragment is shown.
        val channelListFromIntent = intent.getParcelableArrayListExtra<ChannelMenuBean>("ChannelMenuBean") ?: arrayListOf()
        channelMenus.addAll(channelListFromIntent)
        // Both helper calls change channelMenus before initView, because the popup lists, titles
        // and first fragment are all built from the list as it stands here.
        PortalMenuHelper.removeColumnForNoSearch(channelMenus)
        PortalMenuHelper.applyCheckedSelection(channelMenus)

        initView()
        bindSearchAction()
    }

    /**
     * 获取屏幕高度
     *
     * @param activity 上下文
     * @return 屏幕高度
     */
    fun getScreenHeight(activity: Context): Int {
        // Height in pixels from the given context's display metrics; showPopup subtracts the
        // search bar's bottom edge from it.
        return activity.resources.displayMetrics.heightPixels
    }

    /**
     * 绑定搜索按钮动作
     */
    private fun bindSearchAction() {
        // The listener's result is whatever handleSearchAction returns, so the action is never
        // consumed here.
        binding.searchInput.setOnEditorActionListener { v, actionId, event ->
            handleSearchAction(v, actionId, event)
        }
    }

    /**
     * On API 24 and above the popup is placed by absolute coordinates just under loSearchBar and
     * shortened to fit: with the bar's top at y=200 and height 120, desiredY is 320, and on a
     * 2000-pixel screen the popup is 1680 tall; older versions drop it down below the bar with the
     * MATCH_PARENT height.
     */
    private fun showPopup() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 获取锚点View的绝对坐标
            val location = IntArray(2)
            binding.loSearchBar.getLocationOnScreen(location)
            val anchorY = location[1]
            val anchorHeight = binding.loSearchBar.height
            val desiredY = anchorY + anchorHeight
            val screenHeight = getScreenHeight(this)

            // PopupWindow 的高度为锚点底部到屏幕底部
            popupWindow.height = screenHeight - desiredY

            // 在锚点下方显示PopupWindow
            popupWindow.showAtLocation(binding.loSearchBar, Gravity.NO_GRAVITY, 0, desiredY)
        } else {
            popupWindow.showAsDropDown(binding.loSearchBar)
        }

    }

    /**
     * A missing channel or column gives an empty label rather than keeping the previous name.
     */
    private fun updateTitles() {
        val channel = PortalMenuHelper.findCheckedChannel(channelMenus)
        val channelName = channel?.name ?: ""
        val column = PortalMenuHelper.findCheckedChild(channelMenus)
        val columnName = column?.name ?: ""

        binding.nameCategory.text = channelName
        binding.nameCategoryRight.text = columnName
    }

    /**
     * Builds one ChannelHeaderSection per channel, with header and item sharing one layout.
     */
    private fun initGroupList() {

        val availableRecyclerView = popupWindow.contentView.findViewById<RecyclerView>(R.id.recyclerViewItemGroup)
        // 设置SectionedRecyclerViewAdapter
        groupAdapter.removeAllSections()

        channelMenus.forEach {
            val section = SectionParameters.Builder(R.layout.portal_material_menu_group_item)
                .headerResourceId(R.layout.portal_material_menu_group_item)
                .build()

            val headerSection = ChannelHeaderSection(section, it)
            groupAdapter.addSection(headerSection)

            // A header tap flips the collapsed flag of the clicked entry and redraws the whole
            // list.
            headerSection.setHeaderClickListener {
                it.collapsed = !it.collapsed
                groupAdapter.notifyDataSetChanged()
            }

            // A channel tap clears channel selection through the helper, flips the clicked entry
            // and rebuilds the column list for the new channel; titles and the shown fragment stay
            // unchanged until a column is picked.
            headerSection.setItemClickListener {
                PortalMenuHelper.clearChannelChecked(channelMenus)
                it.checked = !it.checked
                groupAdapter.notifyDataSetChanged()
                initColumnList()
            }
        }
        availableRecyclerView.adapter = groupAdapter
    }

    private fun initColumnList() {
        // Lists the children of the checked channel in a single ColumnSection; with no checked
        // channel the section gets an empty list.
        val availableRecyclerView = popupWindow.contentView.findViewById<RecyclerView>(R.id.recyclerViewItem)
        val channelMenu = PortalMenuHelper.findCheckedChannel(channelMenus)

        itemAdapter.removeAllSections()

        SectionParameters.Builder(R.layout.portal_material_menu_item)
            .build()
            .let { sectionParameters ->
                ColumnSection(sectionParameters, channelMenu?.children ?: mutableListOf()).also {
                    itemAdapter.addSection(it)
                    // Apart from initView, this is the only path that refreshes the titles and the
                    // shown fragment; it reads the new checked state and then closes the popup.
                    it.setChildClickListener {
                        PortalMenuHelper.clearColumnChecked(channelMenus)
                        it.checked = !it.checked
                        itemAdapter.notifyDataSetChanged()

                        updateTitles()
                        showCurrentFragment()
                        popupWindow.dismiss()
                    }
                }
            }

        availableRecyclerView.adapter = itemAdapter
    }

    /**
     * Gives both popup lists a vertical LinearLayoutManager and divider (1 is the vertical
     * orientation), fills them and wires the mask; it runs once per createPopupWindow, so
     * decorations are added only once.
     */
    private fun setupRecyclerViews() {
        // 设置第一个RecyclerView
        val availableRecyclerView = popupWindow.contentView.findViewById<RecyclerView>(R.id.recyclerViewItemGroup)
        availableRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@PortCategorySearchMainActivity).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            addItemDecoration(DividerItemDecoration(this@PortCategorySearchMainActivity, 1))
        }

        // 设置第二个RecyclerView
        val prepareRecyclerView = popupWindow.contentView.findViewById<RecyclerView>(R.id.recyclerViewItem)
        prepareRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@PortCategorySearchMainActivity).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            addItemDecoration(DividerItemDecoration(this@PortCategorySearchMainActivity, 1))
        }

        // 初始化数据
        initGroupList()
        initColumnList()

        popupWindow.contentView.findViewById<View>(R.id.viewMiss).setOnClickListener { onMaskClick(it) }
    }
}
