/*
 * Shows one channel's portlets as a list of collapsible sections and loads them lazily, only once
 * per fragment instance. `newInstance` puts the channel id into the arguments, and `onCreate`
 * reads it back. `initView` attaches the shared sectioned adapter, and `loadData` fetches the
 * portlets. On success, each portlet's `typeId` picks a section builder. Every builder styles the
 * header, wires item and "more" clicks, and passes the section to `setHeaderOnClickListener`,
 * which gives the sections accordion behaviour before adding them to the adapter. The loading view
 * and the list's visibility follow the request's subscribe, error and complete callbacks.
 */
package com.valdavo.iofficemx.module.portal.fragment

import android.os.Bundle
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.notification.network.ChannelApi
import cn.rongcloud.sealmeeting.BR
import app.attachment.ChartSection
import com.alibaba.android.arouter.launcher.ARouter
import com.valdavo.iofficemx.common.widget.LazyLoadFragment
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.module.portal.R
import com.valdavo.iofficemx.module.portal.activity.ListActivity
import com.valdavo.iofficemx.module.portal.activity.PortalDetailActivity
import com.valdavo.iofficemx.module.portal.adapter.PictureSection
import com.valdavo.iofficemx.module.portal.network.model.Portlet
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.BaseResponseModel
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import app.network.AuthAwareObserver
import app.section.BaseSection
import section.SimpleSection
import io.reactivex.disposables.Disposable

/**
 * 栏目信息
 */
class ChannelFragment : LazyLoadFragment() {

    /**
     * Holds the last successful result. While it is non-null, `loadData` returns without a
     * request, so a reload only happens after this is cleared. It is assigned in `onNext` before
     * any section is built.
     */
    private var portlets: List<Portlet>? = null

    /**
     * 频道ID
     */
    private var channelId: Int = 0

    /**
     * One adapter for the fragment's lifetime. Sections are appended in response order, and
     * `sectionsMap` is walked by the header click handler to collapse the others.
     */
    private val adapter: SectionedRecyclerViewAdapter = SectionedRecyclerViewAdapter()

    /**
     * Resolved from the fragment's view on first access and kept afterwards. `requireView()`
     * throws if this is touched before the view exists.
     */
    private val recyclerView: RecyclerView by lazy {
        requireView().findViewById<RecyclerView>(R.id.recyclerView)
    }

    /**
     * 数据加载视图
     */
    private val loadingView: LoadingView by lazy {
        requireView().findViewById<LoadingView>(R.id.loadingView)
    }

    override fun getLayoutId(): Int = R.layout.portal_simple_recyclerview

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, `channelId` stays 0 and that value is sent to the API.
        if (arguments != null) {
            channelId = requireArguments().getInt("channelId")
        }
    }

    override fun initView() {
        recyclerView.apply {
            setBackgroundResource(R.color.widget_background)
            layoutManager = LinearLayoutManager(activity)
            adapter = this@ChannelFragment.adapter
        }
    }

    override fun loadData() {
        // Skips the request once portlets are loaded, so a lazy-load trigger that fires again does
        // not refetch.
        if (portlets != null) return
        ChannelApi
            .getPortlets(requireContext(), channelId)
            .subscribe(object : AuthAwareObserver<BaseResponseModel<List<Portlet>>>(requireContext()) {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    addDisposable(d)
                    // Shows the loading state as soon as the request is subscribed. Invisible
                    // rather than gone keeps the list's layout space.
                    loadingView.setStatus(LoadingView.LoadStatus.Loading)
                    recyclerView.isInvisible = true
                }

                override fun onNext(response: BaseResponseModel<List<Portlet>>) {
                    super.onNext(response)
                    portlets = response.data.toList()
                    // Clears earlier sections so that a repeated `onNext` does not append
                    // duplicates.
                    adapter.removeAllSections()
                    response.data.forEach { portlet ->
                        val expand = portlet.id == response.data[0].id
                        // Type 0 builds an article section, 1 a picture section, 2 and 3 an
                        // illustration section that keeps its type for the list screen, 4 a link
                        // section and 6 a chart section. Any other `typeId` adds nothing.
                        when (portlet.typeId) {
                            0 -> {
                                addArticleSection(portlet, expand)
                            }
                            1 -> {
                                addPictureSection(portlet, expand)
                            }
                            2, 3 -> {
                                addIllustrationSection(portlet, expand, portlet.typeId)
                            }
                            4 -> {
                                addLinkSection(portlet, expand)
                            }
                            6 -> {
                                addChartSection(portlet, expand)
                            }
                        }
                    }
                    // One full refresh after all sections are added.
                    adapter.notifyDataSetChanged()
                }

                override fun onError(e: ApiException) {
                    super.onError(e)
                    // On error the list stays hidden behind the error state. RxJava does not call
                    // `onComplete` after `onError`, so the list is not shown again here.
                    recyclerView.isInvisible = true
                    loadingView.setStatus(LoadingView.LoadStatus.Error)
                }

                override fun onComplete() {
                    super.onComplete()
                    // Reveals the list only when the stream completes, not on the first `onNext`.
                    recyclerView.isVisible = true
                    loadingView.setStatus(LoadingView.LoadStatus.Gone)
                }

            })
    }

    companion object {

        /**
         * Carries the channel id through the arguments, which `onCreate` reads under the same
         * "channelId" key.
         */
        fun newInstance(channelId: Int): ChannelFragment {
            return ChannelFragment().apply {
                arguments = Bundle().apply {
                    putInt("channelId", channelId)
                }
            }
        }
    }

    private fun addArticleSection(portlet: Portlet, expand: Boolean) {
        // A portlet without `data` yields no section at all, not an empty one.
        portlet.data ?: return
        SimpleSection(
            portlet.data!!,
            portlet.name,
            R.layout.portal_section_portlet_article,
            BR.item
        ).apply {
            // Looks up the item by adapter position in the same list the section was built from,
            // and opens its detail by `conId`.
            setOnItemClickListener { _, position ->
                portlet.data!![position].run {
                    startActivity(PortalDetailActivity.newIntent(requireContext(), conId))
                }
            }
            setHasHeader(true)
            getHeader().setBackgroundEnabled(true)
            getHeader().setBackgroundColorRes(R.color.white)
            setHasFooter(false)
            // "More" opens the full list for this portlet with type 0. It only runs while the
            // fragment is attached to an activity.
            setOnMoreClickListener { _ ->
                activity?.let {
                    startActivity(ListActivity.createIntent(it, portlet.id, 0))
                }
            }
        }.also {
            setHeaderOnClickListener(it, expand)
            adapter.addSection(it)
        }
    }

    private fun addPictureSection(portlet: Portlet, expand: Boolean) {
        // Picture sections need `pictures` instead of `data`, and they get no item or "more"
        // listeners here.
        portlet.pictures ?: return
        PictureSection(
            requireContext(),
            portlet.pictures!!,
            portlet.name
        ).apply {
            setHasHeader(true)
            getHeader().setBackgroundEnabled(true)
            getHeader().setBackgroundColorRes(R.color.white)
            setHasFooter(false)
        }.also {
            setHeaderOnClickListener(it, expand)
            adapter.addSection(it)
        }
    }

    private fun addIllustrationSection(portlet: Portlet, expand: Boolean, typeId: Int) {
        portlet.data ?: return
        SimpleSection(
            portlet.data!!,
            portlet.name,
            R.layout.portal_section_portlet_illustration,
            BR.item
        ).apply {
            setOnItemClickListener { _, position ->
                portlet.data!![position].run {
                    startActivity(PortalDetailActivity.newIntent(requireContext(), conId))
                }
            }
            setHasHeader(true)
            getHeader().setBackgroundEnabled(true)
            getHeader().setBackgroundColorRes(R.color.white)
            setHasFooter(false)
            setOnMoreClickListener { _ ->
                activity?.let {
                    // Passes the original 2 or 3 through, so the list screen can tell the two
                    // illustration types apart.
                    startActivity(ListActivity.createIntent(it, portlet.id, typeId))
                }
            }
        }.also {
            setHeaderOnClickListener(it, expand)
            adapter.addSection(it)
        }
    }

    private fun addLinkSection(portlet: Portlet, expand: Boolean) {
        portlet.data ?: return
        SimpleSection(
            portlet.data!!,
            portlet.name,
            R.layout.portal_section_portlet_article,
            BR.item
        ).apply {
            // Link items open the web widget route with the item's `path` as the url, instead of
            // the portal detail screen.
            setOnItemClickListener { _, position ->
                ARouter.getInstance()
                    .build("/widget/web")
                    .withString("url", portlet.data!![position].path)
                    .navigation()
            }
            setHasHeader(true)
            getHeader().setBackgroundEnabled(true)
            getHeader().setBackgroundColorRes(R.color.white)
            setHasFooter(false)
            setOnMoreClickListener { _ ->
                activity?.let {
                    // Type 4 matches the `typeId` that routed this portlet here.
                    startActivity(ListActivity.createIntent(it, portlet.id, 4))
                }
            }
        }.also {
            setHeaderOnClickListener(it, expand)
            adapter.addSection(it)
        }
    }

    private fun addChartSection(portlet: Portlet, expand: Boolean) {
        portlet.chartData ?: return
        // Chart sections are built only when `chartData` is present.
        ChartSection(portlet.chartData!!, portlet.name).apply {
            setHasHeader(true)
            getHeader().setBackgroundEnabled(true)
            getHeader().setBackgroundColorRes(R.color.white)
            setHasFooter(false)
        }.also {
            setHeaderOnClickListener(it, expand)
            it.getHeader().setExpanded(expand)
            adapter.addSection(it)
        }
    }

    /**
     * Sets the header's initial expanded state and installs accordion handling. Clicking an
     * expanded header collapses only that section. Clicking a collapsed one expands it and
     * collapses every other section in the adapter. The list is then refreshed and scrolled to the
     * clicked section's start.
     */
    private fun setHeaderOnClickListener(section: BaseSection, expand: Boolean) {
        section.setHeaderClickable(true)
        section.getHeader().setExpanded(expand)
        section.setOnHeaderClickListener {
            if (section.getHeader().isExpanded()) {
                section.getHeader().setExpanded(!section.getHeader().isExpanded())
            } else {
                // expand the clicked section and collapse all others
                adapter.sectionsMap.forEach {
                    // The cast holds because every section this fragment adds goes through this
                    // method as a `BaseSection`.
                    val itSection = it.value as BaseSection
                    itSection.getHeader().setExpanded(it.value == section)
                }
            }

            adapter.notifyDataSetChanged()
            // Read after the refresh, so the position reflects the new expanded and collapsed
            // sizes of the sections above it.
            val scrollToPosition = adapter.getSectionPosition(section)

            recyclerView.scrollToPosition(scrollToPosition)
        }
    }
}
