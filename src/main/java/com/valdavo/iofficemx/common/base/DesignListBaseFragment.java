/*
 * Paged list fragment, loaded lazily, built on a RecyclerView with pull-to-refresh and a
 * LoadingView for the loading, error and empty states. Subclasses supply the data list, the
 * adapter and the broadcast registration, and each page result is handed to onLoadResult. refresh
 * resets paging and calls loadMore(0). Scrolling to the last row calls loadMore for the next page
 * while the known total differs from the loaded count. onLoadResult replaces the list on page 0
 * and appends later pages, records the total once, then sets the adapter's footer and the status
 * through showStatus. Only the first loadData call triggers a refresh.
 */
package com.valdavo.iofficemx.common.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.StringUtils;
import app.util.UiUtils;

import com.valdavo.iofficemx.common.R;
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter;
import com.valdavo.iofficemx.common.widget.LazyLoadFragment;
import com.valdavo.iofficemx.common.widget.ListViewStatus;
import com.valdavo.iofficemx.common.widget.LoadingView;
import com.squareup.picasso.Picasso;

import java.util.List;

@Deprecated
public abstract class DesignListBaseFragment<T> extends LazyLoadFragment {
    public final String logTag = "DesignListBaseFragment";
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Set to 0 by refresh and initData. Nothing here advances it, because the next page index
     * comes from the list size.
     */
    public int pageNumber;
    /**
     * Updated on every scroll from the layout manager, and compared with the adapter's item count
     * when scrolling stops.
     */
    public int lastVisiblePosition = 0;
    public boolean firstLoad = true;
    /**
     * -1 means the total is not known yet. refresh resets it to -1, and onLoadResult records the
     * first positive total it is given.
     */
    public int totalCount = -1;
    public String searchText = "";
    /**
     * Extra scroll listener that a subclass may set before the views are built. initViews adds it,
     * and onDestroy removes it.
     */
    public RecyclerView.OnScrollListener pendingScrollListener;

    public LoadingView loadingView;

    public abstract List<T> getDataList();

    public abstract BaseRecyclerViewAdapter getAdapter();

    public abstract void registerBroadcastReceiver();

    /**
     * 加载数据
     */
    public void loadMore(int pageNumber) {
        // Only tags the RecyclerView as loading more. The page request itself has to come from an
        // override.
        recyclerView.setTag(ListViewStatus.LoadingMore);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void initView() {
        initViews(getContentView());
    }

    public void initViews(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);

        loadingView = (LoadingView) view.findViewById(R.id.loadingView);
        loadingView.setReloadListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
        loadingView.setNoDataOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(getAdapter());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // android.R.attr.tag is used as the Picasso tag, so pausing and resuming affect
                // only requests tagged with this same value.
                Integer tag = android.R.attr.tag;
                // Images load while the list is idle or dragged, and loading is paused while it
                // settles after a fling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    Picasso.with(getActivity()).resumeTag(tag);
                } else {
                    Picasso.with(getActivity()).pauseTag(tag);
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The next page is requested only when scrolling stops with the last row in
                    // view and the loaded count still differs from totalCount. Example: 20 items
                    // plus the footer make 21 rows, so a last visible position of 20 matches. With
                    // totalCount 35 the new index is ceil(20/10.0)-1+1 = 2.
                    if ((lastVisiblePosition + 1) == getAdapter().getItemCount()) {
                        if (totalCount != getAdapter().getDataSize()) {
                            int newPageIndex = computeLastPageIndex() + 1;
                            DesignListBaseFragment.this.loadMore(newPageIndex);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) DesignListBaseFragment.this.recyclerView.getLayoutManager();
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        int primaryColor = UiUtils.getPrimaryColor(getContext());
        swipeRefreshLayout.setColorSchemeColors(primaryColor);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        if (pendingScrollListener != null)
            recyclerView.addOnScrollListener(pendingScrollListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_design_list;
    }


    @Override
    public void loadData() {
        // firstLoad limits the automatic refresh to the first loadData call.
        if (firstLoad) {
            firstLoad = false;
            refresh();
        }
    }

    private int computeLastPageIndex() {
        // Assumes 10 items per page. For example, 25 items give ceil(2.5)-1 = 2, the last page
        // index, and an empty list gives -1.
        return (int) Math.ceil(getDataList().size() / 10.0) - 1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerBroadcastReceiver();
    }

    /**
     * Refreshes the target fragment when a search-text broadcast carries non-empty text. The
     * fragment field must be set before any broadcast arrives, and empty text leaves the current
     * search unchanged.
     */
    public class ListBaseBroadcastReceiver extends BroadcastReceiver {
        public DesignListBaseFragment fragment;

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action != null && action.equals("hf.iOffice.Base.SearchTextChanged")) {
                if (StringUtils.isNotEmpty(intent.getStringExtra("searchText"))) {
                    fragment.searchText = intent.getStringExtra("searchText");
                    fragment.refresh();
                }
            }
        }
    }

    public void refresh() {
        // Status 0 shows the LoadingView spinner only when the list is empty. When the list has
        // rows, the swipe spinner below is shown instead.
        showStatus(0);
        swipeRefreshLayout.setEnabled(true);
        if (getDataList().size() > 0) {
            swipeRefreshLayout.setRefreshing(true);
        }
        // Resetting the total to -1 lets the next onLoadResult take a new total.
        totalCount = -1;
        this.pageNumber = 0;
        loadMore(0);
    }

    public void initData() {
        pageNumber = 0;
        lastVisiblePosition = 0;
        recyclerView.setTag(ListViewStatus.Normal);
        List<T> list = getDataList();
        if (list != null) {
            // The list is cleared in place and the adapter notified, so no stale rows stay on
            // screen.
            list.clear();
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    public void search(String searchText) {
        this.initData();
        this.searchText = searchText;
        this.refresh();
    }

    public void showStatus(int status) {

        // Status codes: 0 loading, 1 loaded, 2 error, 3 no data. Any other value does nothing.
        switch (status) {
            case 0:
                if (getDataList().size() == 0) {
                    loadingView.setStatus(LoadingView.LoadStatus.Loading);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                swipeRefreshLayout.setRefreshing(false);
                swipeRefreshLayout.setEnabled(true);
                recyclerView.setVisibility(View.VISIBLE);
                loadingView.setStatus(LoadingView.LoadStatus.Gone);
                break;
            case 2:
                swipeRefreshLayout.setRefreshing(false);
                // After an error, pull-to-refresh stays enabled only if the adapter still has
                // rows.
                swipeRefreshLayout.setEnabled(getAdapter().getItemCount() > 0);
                recyclerView.setVisibility(View.VISIBLE);
                loadingView.setStatus(LoadingView.LoadStatus.Error);
                break;
            case 3:
                swipeRefreshLayout.setRefreshing(false);
                // With no data, pull-to-refresh is turned off. The LoadingView's no-data click
                // still calls refresh.
                swipeRefreshLayout.setEnabled(false);
                recyclerView.setVisibility(View.VISIBLE);
                loadingView.setStatus(LoadingView.LoadStatus.NoData);
                break;
        }
    }

    public void onLoadResult(int pageIndex, List<T> pageResult, int totalCount) {
        // Page 0 replaces the current contents, and later pages are appended.
        if (pageIndex == 0) {
            this.initData();
        }
        if (pageResult != null) {
            this.getDataList().addAll(pageResult);
        }
        if (this.getAdapter() != null) {
            this.getAdapter().notifyDataSetChanged();
        }
        recyclerView.setTag(ListViewStatus.Normal);
        if (pageIndex == 0) {
            recyclerView.scrollToPosition(0);
        }
        // Only the first positive total is recorded, a total of 0 always overrides it, and a
        // negative total leaves it unchanged. Example: a first page reporting 35 sets totalCount
        // to 35, and a later report of 40 is ignored.
        if (totalCount > 0) {
            if (this.totalCount == -1)
                this.totalCount = totalCount;
        } else if (totalCount == 0) {
            this.totalCount = 0;
        }
        // The footer stays while the loaded count differs from the total. With a total of 35 and
        // 35 items it is hidden, and while the total is -1 it stays.
        this.getAdapter().showLoadingMore(this.totalCount != this.getDataList().size());
        if (this.totalCount == 0) {
            this.showStatus(3);
        } else {
            this.showStatus(1);
        }
    }

    @Override
    public void onDestroy() {
        // Only the subclass's extra listener is detached here, and the field is cleared.
        if (this.pendingScrollListener != null) {

            this.recyclerView.removeOnScrollListener(this.pendingScrollListener);
            this.pendingScrollListener = null;
        }
        super.onDestroy();
    }
}
