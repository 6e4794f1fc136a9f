/*
 * Fragment form of the paged list, built on LazyLoadFragment. The view model is created in
 * onCreate and the views are set up in initView. loadData attaches the listeners and observers,
 * then starts a load unless shouldRefreshOnShow returns false. The page number the view model
 * publishes goes to the subclass's onPageLoaded, which reports back through update or asError.
 * Observers are bound to viewLifecycleOwner and the scroll listener is removed in onDestroyView,
 * so both end with the view.
 */
package com.valdavo.iofficemx.common.base

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.util.UiUtils
import com.valdavo.iofficemx.common.R
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.common.widget.ColorDecoration
import com.valdavo.iofficemx.common.widget.LazyLoadFragment
import com.valdavo.iofficemx.common.widget.LoadingView
import com.squareup.picasso.Picasso

abstract class PageListFragment<T, V : PageListViewModel<T>> : LazyLoadFragment() {
    lateinit var viewModel: V

    lateinit var swipeRefreshLayout: SwipeRefreshLayout
        private set
    lateinit var recyclerView: RecyclerView
    private lateinit var loadingView: LoadingView
    private var scrollListener: ScrollListener = ScrollListener()


    val currentAdapter: BaseRecyclerViewAdapter
        get() = recyclerView.adapter as BaseRecyclerViewAdapter

    /**
     * The cast to V is unchecked, so a subclass with a more specific V must override this.
     */
    open fun createViewModel(): V {
        val model = ViewModelProvider(this).get(PageListViewModel::class.java)
        return model as V
    }

    abstract fun createAdapter(): BaseRecyclerViewAdapter

    /**
     * Called with the page number the view model asks for, before any data arrives; loaded items
     * go back through update.
     */
    abstract fun onPageLoaded(page: Int)

    override fun getLayoutId(): Int {
        return R.layout.common_design_list
    }

    override fun initView() {
        initViews(contentView)
    }

    override fun loadData() {
        // Observers and the scroll listener are attached here rather than in initView, so they
        // exist only once loadData has run.
        initListeners()
        if (shouldRefreshOnShow()) {
            refresh()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate precedes view creation, so viewModel is ready before initView or loadData use
        // it.
        initViewModel()
    }

    override fun onDestroyView() {
        // Pairs with the add in initListeners, since this RecyclerView belongs to the view being
        // destroyed.
        recyclerView.removeOnScrollListener(scrollListener)
        super.onDestroyView()
    }

    private fun initViewModel() {
        viewModel = createViewModel()
    }

    open fun initViews(view: View) {
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout)
        recyclerView = view.findViewById(R.id.recyclerView)
        loadingView = view.findViewById(R.id.loadingView)

        val accentColor = UiUtils.getPrimaryColor(view.context)
        swipeRefreshLayout.setColorSchemeColors(accentColor)

        val layoutManager = LinearLayoutManager(recyclerView.context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = layoutManager
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = createAdapter()
    }

    fun addDecoration() {
        val context = context
        // context is null when the fragment is not attached, and then no divider is added.
        if (context != null) {
            val decoration = ColorDecoration(context, R.color.divider)
            decoration.setLeftPaddingRes(R.dimen.margin_medium)
            recyclerView.addItemDecoration(decoration)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initListeners() {
        recyclerView.addOnScrollListener(scrollListener)
        loadingView.setReloadListener { refresh() }
        loadingView.setNoDataOnClickListener { refresh() }
        swipeRefreshLayout.setOnRefreshListener { refresh() }
        // With viewLifecycleOwner, observers from a destroyed view are not called into its stale
        // views.
        viewModel.pageRequest.observe(viewLifecycleOwner) { page -> onPageLoaded(page) }
        viewModel.scrollPosition.observe(viewLifecycleOwner) { recyclerView.scrollToPosition(0) }
        viewModel.hasMore.observe(viewLifecycleOwner) { hasMore -> currentAdapter.showLoadingMore(hasMore) }
        viewModel.dataChanged.observe(viewLifecycleOwner) { currentAdapter.notifyDataSetChanged() }
        viewModel.refreshing.observe(viewLifecycleOwner) { refreshing -> swipeRefreshLayout.isRefreshing = refreshing }
        viewModel.loadStatus.observe(viewLifecycleOwner) { loadStatus -> loadingView.setStatus(loadStatus) }
    }

    /**
     * 是否每次显示时刷新数据，默认 true
     */
    open fun shouldRefreshOnShow(): Boolean {
        return true
    }

    fun asError() {
        viewModel.showError()
    }

    fun refresh() {
        viewModel.startLoading()
    }

    fun setLoadStatus(status: LoadingView.LoadStatus) {
        // Bypasses the view model, so the next loadStatus emission overwrites this status.
        loadingView.setStatus(status)
    }

    fun search(text: String) {
        viewModel.search(text)
    }

    fun update(page: Int, items: List<T>, totalCount: Int) {
        viewModel.onPageLoaded(page, items, totalCount)
    }

    inner class ScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
            if (layoutManager != null) {
                viewModel.position = layoutManager.findLastVisibleItemPosition()
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE, RecyclerView.SCROLL_STATE_DRAGGING -> {
                    // Picasso requests tagged with this fragment's tag pause only while the list
                    // settles, and resume when it is idle or dragged.
                    Picasso.with(activity).resumeTag(tag)
                }
                else -> {
                    Picasso.with(activity).pauseTag(tag)
                }
            }

            // Request the next page once scrolling stops on the last item and not everything is loaded yet
            if (newState == RecyclerView.SCROLL_STATE_IDLE
                    && viewModel.position + 1 == currentAdapter.itemCount && viewModel.totalCount != currentAdapter.dataSize)
                // Example: 20 of 35 loaded, last visible 19 and itemCount 20 request a page; once
                // dataSize reaches 35 no further request is made.
                viewModel.requestNextPage()
        }
    }
}
