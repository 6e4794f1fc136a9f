/*
 * Shows portal channels as scrollable tabs, fetched from ChannelApi on the first onStart that
 * finds no tabs. Each returned column adds one title and one fragment. Type 2 with a non-blank
 * path opens that path in a WebViewFragment, and every other column gets a ChannelFragment by id.
 * Both lists then go to initTabBar.
 */
package com.valdavo.iofficemx.module.portal.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.network.ProgressObserver
import app.notification.network.ChannelApi
import com.google.android.material.tabs.TabLayout
import com.valdavo.iofficemx.common.base.PagerSlidingTabsBaseActivity
import com.valdavo.iofficemx.module.portal.R
import com.valdavo.iofficemx.module.portal.fragment.ChannelFragment
import com.valdavo.iofficemx.module.portal.fragment.WebViewFragment
import com.valdavo.iofficemx.module.portal.network.model.ChannelColumn
import com.valdavo.iofficemx.network.model.BaseResponseModel

class PortalActivity : PagerSlidingTabsBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setTitle(R.string.portal_name)
    }

    override fun onStart() {
        super.onStart()
        // The empty check keeps later starts from fetching and appending tabs again; if a response
        // has no columns the list stays empty, so the next onStart asks again.
        if (tabFragments.isEmpty()) {
            ChannelApi.getChannelColumns(this, false).subscribe(object : ProgressObserver<BaseResponseModel<List<ChannelColumn>>>(this) {
                override fun onNext(response: BaseResponseModel<List<ChannelColumn>>) {
                    super.onNext(response)
                    response.data.forEach {
                        // Titles and fragments are appended in the same loop, so the tab at index
                        // i always pairs titles[i] with tabFragments[i].
                        titles.add(it.name)
                        when (it.typeId) {
                            // Example: typeId 2 with a null or blank path falls back to
                            // ChannelFragment with the column id, the same as any other typeId.
                            2 -> {
                                if (it.path.isNullOrBlank()) {
                                    tabFragments.add(ChannelFragment.newInstance(it.id))
                                } else {
                                    tabFragments.add(WebViewFragment.newInstance(it.path))
                                }
                            }
                            else -> {
                                tabFragments.add(ChannelFragment.newInstance(it.id))
                            }
                        }
                    }
                    initTabBar(tabFragments, titles)
                    // Scrollable mode is set after initTabBar so a long channel list scrolls
                    // instead of squeezing the tabs.
                    tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE)
                }
            })
        }
    }

    /**
     * Initialized at construction, so both lists exist before onStart reads them even though they
     * are declared below it.
     */
    private var tabFragments = ArrayList<Fragment>()
    private var titles = ArrayList<String>()
    /**
     * Page changes need no handling here.
     */
    override fun onPageChange(position: Int) {
        // ignore

    }
}
