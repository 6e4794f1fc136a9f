/*
 * Base screen for a paged, pull-to-refresh vertical list driven by a PageListViewModel. onCreate
 * sets the layout, view model, views and observers in that order, then starts the first load. The
 * view model publishes a page number, the subclass's sendRequest fetches it, and the results come
 * back through update or asError. LiveData observers push refresh state, the loading footer, load
 * status and data changes into the views. A scroll listener tracks the last visible row, so that
 * coming to rest on the final row requests the next page while totalCount and the loaded size
 * differ.
 */
package com.valdavo.iofficemx.common.base

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.util.UiUtils
import com.valdavo.iofficemx.common.R
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.common.widget.LoadingView
import com.squareup.picasso.Picasso

abstract class PageListActivity<T, V : PageListViewModel<T>> : BaseActivity() {
    lateinit var recyclerView: RecyclerView
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
        private set
    lateinit var loadingView: LoadingView
        private set
    lateinit var viewModel: V
    /**
     * Kept in a field so the instance added in initListeners is the one removed in onDestroy.
     */
    private var scrollListener: ScrollListener = ScrollListener()
    /**
     * Assigned only by refresh(searchText) and otherwise just stored, for subclasses to read.
     */
    var mSearchText: String? = ""

    val currentAdapter: BaseRecyclerViewAdapter
        get() = recyclerView.adapter as BaseRecyclerViewAdapter

    open val listViewData: List<T>
        get() = viewModel.pageItems

    open val defaultViewModel: V
        get() {
            // The cast to V is unchecked, so a subclass whose V is a PageListViewModel subclass
            // must override this to request its own class.
            val model = ViewModelProvider(this).get(PageListViewModel::class.java)
            return model as V
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must exist before initViews looks up views, and resetViewModel must run
        // before initListeners observes viewModel. refresh comes last so the first load starts
        // with every observer attached.
        setLayoutView()
        initIntentData()
        resetViewModel()
        initViews()
        initListeners()
        refresh()
    }

    override fun onDestroy() {
        recyclerView.removeOnScrollListener(scrollListener)
        super.onDestroy()
    }

    open fun setLayoutView() {
        setContentView(R.layout.common_design_list)
    }

    fun resetViewModel() {
        viewModel = defaultViewModel
    }

    open fun initIntentData() {}

    open fun initViews() {
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout)
        recyclerView = findViewById(R.id.recyclerView)
        loadingView = findViewById(R.id.loadingView)

        val accentColor = UiUtils.getPrimaryColor(this)
        swipeRefreshLayout.setColorSchemeColors(accentColor)

        val layoutManager = LinearLayoutManager(recyclerView.context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = layoutManager
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = getAdapter()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun initListeners() {
        recyclerView.addOnScrollListener(scrollListener)
        loadingView.setReloadListener { refresh() }
        loadingView.setNoDataOnClickListener { refresh() }

        swipeRefreshLayout.setOnRefreshListener { refresh() }

        viewModel.pageRequest.observe(this) { page -> sendRequest(page) }

        // Any emission scrolls to the top; the emitted value is ignored.
        viewModel.scrollPosition.observe(this) { recyclerView.scrollToPosition(0) }
        viewModel.hasMore.observe(this) { hasMore -> currentAdapter.showLoadingMore(hasMore) }
        viewModel.dataChanged.observe(this) { currentAdapter.notifyDataSetChanged() }
        viewModel.refreshing.observe(this) { refreshing -> swipeRefreshLayout.isRefreshing = refreshing }
        viewModel.loadStatus.observe(this) { loadStatus -> loadingView.setStatus(loadStatus) }
    }

    abstract fun getAdapter(): BaseRecyclerViewAdapter

    abstract fun sendRequest(page: Int)

    fun refresh(searchText: String) {
        mSearchText = searchText
        // Unlike refresh(), stores the text first and calls showEmptyState before starting the
        // load.
        viewModel.showEmptyState()
        viewModel.startLoading()
    }

    fun refresh() {
        viewModel.startLoading()
    }

    fun update(page: Int, items: List<T>, totalCount: Int) {
        viewModel.onPageLoaded(page, items, totalCount)
    }

    fun asError() {
        viewModel.showError()
    }

    inner class ScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
            if (layoutManager != null) {
                // Records the last visible position on every scroll for the paging check in
                // onScrollStateChanged.
                viewModel.position = layoutManager.findLastVisibleItemPosition()
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            when (newState) {
                // Picasso requests tagged with the app_name string resource pause only while the
                // list settles after a fling, and resume when it is idle or being dragged.
                RecyclerView.SCROLL_STATE_IDLE, RecyclerView.SCROLL_STATE_DRAGGING -> {
                    Picasso.with(this@PageListActivity).resumeTag(R.string.app_name)
                }
                else -> {
                    Picasso.with(this@PageListActivity).pauseTag(R.string.app_name)
                }
            }

            // Request the next page once scrolling stops on the last item and not everything is loaded yet
            if (newState == RecyclerView.SCROLL_STATE_IDLE
                    && viewModel.position + 1 == currentAdapter.itemCount && viewModel.totalCount != currentAdapter.dataSize)
                // Example: last visible 19, itemCount 20, totalCount 50 and dataSize 20 give 19 +
                // 1 == 20 and 50 != 20, so the next page is requested; once dataSize reaches 50 it
                // stops.
                viewModel.requestNextPage()
        }
    }
}
