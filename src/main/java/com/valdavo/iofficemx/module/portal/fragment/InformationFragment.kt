/*
 * Loads the portal's channel columns once and turns each into a tab page. initView sets up the
 * title row and a reload hook, loadData fetches the columns through ChannelApi and caches them in
 * columns, and showColumns rebuilds the pages and titles lists that the pager adapter reads by
 * position. The columns cache decides whether loadData asks the server again, and only the reload
 * hook resets it to null.
 */
package com.valdavo.iofficemx.module.portal.fragment

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.flow.ui.FlowPageCallback
import app.network.AuthAwareObserver
import app.notification.network.ChannelApi
import com.google.android.material.tabs.TabLayout
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.module.portal.R
import com.valdavo.iofficemx.module.portal.network.model.ChannelColumn
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.BaseResponseModel
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable
import setting.SettingRepository
import javax.inject.Inject

/**
 * 门户: the portal's channel columns as tabs, one page per column (desktop tab "/portal/information",
 * InformationActivity). The argument "hideHead" hides the title row (InformationActivity has its
 * own action bar).
 */
@AndroidEntryPoint
class InformationFragment : Hilt_InformationFragment() {

    @Inject
    lateinit var loginInfoRepository: FlowPageCallback

    @Inject
    lateinit var settingRepository: SettingRepository

    /**
     * Null means not loaded yet or the last request failed; an empty list means loaded with no
     * columns.
     */
    private var columns: List<ChannelColumn>? = null

    /**
     * pages and titles stay index-aligned: slot i of each belongs to column i.
     */
    private val pages = ArrayList<Fragment>()
    private val titles = ArrayList<String>()

    override fun getLayoutId(): Int = R.layout.portal_fragment_information

    override fun initView() {
        // A missing argument and a missing bundle both count as false.
        val hideHead = arguments?.getBoolean("hideHead", false) ?: false
        contentView.findViewById<TextView>(R.id.tvTitle).visibility =
            if (hideHead) View.GONE else View.VISIBLE
        contentView.findViewById<LoadingView>(R.id.loadingView).setReloadListener {
            columns = null
            loadData()
        }
    }

    override fun loadData() {
        // Skips the request once a result is cached, so repeated calls keep the current tabs.
        if (columns != null) return
        val loadingView = contentView.findViewById<LoadingView>(R.id.loadingView)
        ChannelApi.getChannelColumns(requireContext(), false)
            .subscribe(object : AuthAwareObserver<BaseResponseModel<List<ChannelColumn>>>(requireContext()) {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    addDisposable(d)
                    loadingView.setStatus(LoadingView.LoadStatus.Loading)
                }

                override fun onNext(response: BaseResponseModel<List<ChannelColumn>>) {
                    super.onNext(response)
                    // A null data field is treated as no columns, which shows NoData and still
                    // caches the empty list.
                    val list = response.data?.toList() ?: emptyList()
                    columns = list
                    showColumns(list)
                    loadingView.setStatus(
                        if (list.isEmpty()) LoadingView.LoadStatus.NoData else LoadingView.LoadStatus.Gone
                    )
                }

                override fun onError(e: ApiException) {
                    // columns stays null here, so the next loadData call tries again.
                    super.onError(e)
                    loadingView.setStatus(LoadingView.LoadStatus.Error)
                }
            })
    }

    private fun showColumns(list: List<ChannelColumn>) {
        pages.clear()
        titles.clear()
        list.forEach {
            titles.add(it.name)
            // As in PortalActivity: a column of type 2 with a path is a web page, the others list
            // the channel's portlets.
            if (it.typeId == 2 && !it.path.isNullOrBlank()) {
                // For example, typeId 2 with a path set gives a web page, while typeId 2 with a
                // blank path falls back to ChannelFragment.
                pages.add(WebViewFragment.newInstance(it.path))
            } else {
                pages.add(ChannelFragment.newInstance(it.id))
            }
        }
        val viewPager = contentView.findViewById<ViewPager>(R.id.viewPager)
        // A new adapter each time replaces the old page set, and only the visible page is moved to
        // the resumed state.
        viewPager.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = pages.size
            override fun getItem(position: Int): Fragment = pages[position]
            override fun getPageTitle(position: Int): CharSequence = titles[position]
        }
        val tabLayout = contentView.findViewById<TabLayout>(R.id.tabLayout)
        tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        tabLayout.setupWithViewPager(viewPager)
        // For example, one column gives one page and hides the tabs, while two columns show both
        // tabs.
        tabLayout.visibility = if (pages.size > 1) View.VISIBLE else View.GONE
    }
}
