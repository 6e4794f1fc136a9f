/*
 * Hosts five flow list pages in a tab bar with swiping. Each page is created through the route
 * "/flow/list/fragment" with its flow type and with the batch to-do bar turned off, and its title
 * comes from a parallel string array. The selected index is kept in currentPosition, and the
 * getters and the status setters use it to reach the matching page. Each page change makes a
 * FlowTabActivity host rebuild its options menu. A page's tab status adds a suffix to its title,
 * so a status change only shows once the pager adapter is told that its data changed.
 */
package com.valdavo.iofficemx.module.flow.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.valdavo.iofficemx.common.base.PageListFragment
import com.valdavo.iofficemx.module.flow.R
import com.valdavo.iofficemx.module.flow.activity.FlowTabActivity
import com.valdavo.iofficemx.module.flow.bean.FlowType
import com.valdavo.iofficemx.module.flow.fragment.FlowListFragment.TabStatus
import dagger.hilt.android.AndroidEntryPoint

/**
 * 流程-Tab
 * */
@AndroidEntryPoint
internal class FlowTabFragment : Fragment() {

    /**
     * Created lazily on first access, typically when the pager asks for its count. The order must
     * match mTitles, because both are indexed by the same position.
     */
    private val mFragments: ArrayList<Fragment> by lazy {
        arrayListOf<Fragment>(
            createPage(FlowType.MyApply.value),
            createPage(FlowType.AllApprove.value),
            createPage(FlowType.MyNotification.value),
            createPage(FlowType.MyFocus.value),
            createPage(FlowType.DraftBox.value)
        )
    }

    private var currentPosition = 0

    private val mTitles =
        intArrayOf(
            R.string.flow_tab_my_apply,
            R.string.flow_tab_all_approve,
            R.string.flow_tab_all_my_notification,
            R.string.flow_tab_all_my_focus,
            R.string.flow_tab_draftbox
        )

    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.flow_tab_fragment, null)
        val viewPager = view.findViewById<ViewPager>(R.id.viewPager)
        childFragmentManager.let {
            viewPager.adapter = FlowPagerAdapter(it)
        }
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                currentPosition = position
                if (requireActivity() is FlowTabActivity) {
                    requireActivity().invalidateOptionsMenu()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // Tab titles come from FlowPagerAdapter.getPageTitle, and TabLayout rereads them whenever
        // the adapter reports a data change.
        view.findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(viewPager)

        return view
    }

    /**
     * Unlike getCurrentTabStatus, this casts without a fallback, so the current page must be a
     * FlowListFragment.
     */
    fun getCurrentFlowType() = (mFragments[currentPosition] as FlowListFragment).flowType.value

    /**
     * Returns NONE when the position is out of range or the page is not a FlowListFragment.
     */
    fun getCurrentTabStatus(): TabStatus = (mFragments.getOrNull(currentPosition) as? FlowListFragment)?.tabStatus ?: TabStatus.NONE

    /**
     * 当前页面是否为前两个TAB
     * */
    fun isPendingTab(): Boolean {
        // Positions 0 and 1 hold the MyApply and AllApprove pages.
        return currentPosition == 0 || currentPosition == 1
    }

    /**
     * 更新当前TAB的状态
     * */
    fun updateTabStatus(tabStatus: TabStatus, refresh: Boolean) {
        val fragment = mFragments.getOrNull(currentPosition) as? FlowListFragment
        fragment?.tabStatus = tabStatus
        if (refresh) {
            fragment?.refresh()
            // Notifying the adapter makes the tab layout reread its titles, so the new status
            // suffix appears.
            requireView().findViewById<ViewPager>(R.id.viewPager).adapter?.run { notifyDataSetChanged() }
        }
    }

    fun setCurrentPosition(position: Int) {
        // Only updates the index that the getters use, and the pager itself does not move.
        currentPosition = position
    }

    fun setTabStatus(position: Int, tabStatus: TabStatus) {
        // The title is not refreshed here; it shows the new status after the next adapter change.
        val fragment = mFragments.getOrNull(position) as? FlowListFragment
        fragment?.tabStatus = tabStatus
    }

    inner class FlowPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm) {
        override fun getCount(): Int {
            return mFragments.size
        }

        override fun getItem(position: Int): Fragment {
            return mFragments[position]
        }

        override fun getPageTitle(position: Int): CharSequence? {
            var title = requireContext().getString(mTitles[position])
            val status = (mFragments.getOrNull(position) as? FlowListFragment)?.tabStatus ?: TabStatus.NONE
            if (status == TabStatus.APPROVE) {
                // For example, tab 0 in APPROVE status shows its title followed by "（审批中）", while
                // NONE adds nothing.
                title += "（审批中）"
            }
            if (status == TabStatus.END) {
                title += "（已结束）"
            }
            return title
        }
    }

    private fun createPage(flowType: Int): PageListFragment<*, *> {
        // The routed page is cast to PageListFragment, and the status methods further need it to
        // be a FlowListFragment.
        return ARouter.getInstance().build("/flow/list/fragment").withInt("flowType", flowType).withBoolean("ShowBottomBatchToDo", false).navigation() as PageListFragment<*, *>
    }
}
