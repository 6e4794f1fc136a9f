/*
 * Runs a paged, pull-to-refresh list screen on top of a RecyclerView. Subclasses supply the
 * adapter, the backing list and sendRequest(page), and report results back through update(page,
 * data, count). onCreate sets up the views and clears the data, and the first onStart requests a
 * page. Scroll listeners request the next page, derived from the list size at ten items per page,
 * when the last item is visible and more items remain. The RecyclerView tag switches between
 * LoadingMore and Normal so that only one request runs at a time. Search text changes are
 * debounced by one second before they refresh the list.
 */
package com.valdavo.iofficemx.module.voicehelper.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.UiUtils;

import com.valdavo.iofficemx.common.R;
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter;
import com.valdavo.iofficemx.common.base.BaseActivity;
import com.valdavo.iofficemx.common.widget.ListViewStatus;
import com.valdavo.iofficemx.common.widget.LoadingView;
import com.squareup.picasso.Picasso;

import java.util.List;

@Deprecated
public abstract class DesignListBaseActivity<T> extends BaseActivity {


    public LoadingView loadingView;
    public RecyclerView mRecyclerView;
    public SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * A value of -1 means the total is not yet known. updateFooter takes the first positive count
     * after refresh or restartLoading, and 0 means the result is empty.
     */
    public int mTotalCount = -1;
    public String mSearchText = "";
    /**
     * Only refresh, initData, clearData and restartLoading reset this to 0, and only the
     * setIsEnableToRefresh listener advances it. onStart sends whatever value it holds.
     */
    public int pageIndex;
    /**
     * Updated on every scroll from the layout manager. The idle-state checks compare it with the
     * item count to detect that the bottom is reached.
     */
    public int lastVisiblePosition = 0;
    public boolean refreshEnabled;
    /**
     * Keeps onStart from requesting again when the activity returns from the background.
     */
    public boolean started = false;
    public Runnable pendingSearchTask = null;
    public final Handler searchHandler = new Handler();
    /**
     * Debounces typing: each change cancels the pending task and schedules a new refresh 1000 ms
     * later. For example, typing "abc" quickly runs refresh once, about a second after "c".
     * Apostrophes are removed from the stored text first.
     */
    public final SearchView.OnQueryTextListener searchQueryListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {

            // Submit is consumed without starting a search; searching is driven only by text
            // changes.
            return true;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            mSearchText = newText.replace("'", "");
            if (pendingSearchTask != null) {
                searchHandler.removeCallbacks(pendingSearchTask);
                pendingSearchTask = null;
            }

            pendingSearchTask = new Runnable() {
                @Override
                public void run() {
                    refresh();
                }
            };
            searchHandler.postDelayed(pendingSearchTask, 1000);

            return true;
        }
    };

    /**
     * Each value's number is the action code that showStatus switches on, so
     * setControlVisibility(EMPTY) ends up calling showStatus(3).
     */
    public enum ControlStatus {
        LOADING(0),
        SUCCESS(1),
        FAILED(2),
        EMPTY(3);

        private int mValue;

        ControlStatus(int i) {
            mValue = i;
        }

        public int getValue() {
            return mValue;
        }
    }

    public abstract RecyclerView.Adapter<RecyclerView.ViewHolder> getAdapter();

    public abstract List<T> getListViewData();

    public abstract void sendRequest(int page);

    /**
     * Resets paging and empties the backing list, then notifies the RecyclerView's current
     * adapter. A null list from getListViewData is skipped here.
     */
    public void initData() {
        pageIndex = 0;
        lastVisiblePosition = 0;
        mRecyclerView.setTag(ListViewStatus.Normal);

        List<T> data = getListViewData();
        if (data != null) {
            data.clear();
            mRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Shows the loading state and starts the swipe spinner only when items are already on screen.
     * It forgets the known total so the next count is taken fresh, then requests page 0.
     */
    public void refresh() {
        showStatus(0);
        mSwipeRefreshLayout.setEnabled(true);
        if (getListViewData().size() > 0) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
        mTotalCount = -1;
        pageIndex = 0;
        requestPage(0);
    }

    @Override
    public void onDestroy() {
        // Drops any pending debounced search so refresh does not run after the activity is
        // destroyed.
        searchHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void requestPage(int page) {
        // While the tag is LoadingMore, both scroll listeners refuse to request another page.
        // appendData and showStatus(2) set it back to Normal.
        mRecyclerView.setTag(ListViewStatus.LoadingMore);

        sendRequest(page);
    }

    private void restartLoading() {
        mTotalCount = -1;
        pageIndex = 0;

        requestPage(0);
    }

    /**
     * Page 0 replaces the whole list through initData, while later pages append. For page 0 it
     * also stops the spinner and scrolls back to the top.
     */
    private void appendData(int page, List<T> newData) {
        if (page == 0) {   // 第一页
            initData();
        }

        if (newData != null) {
            List<T> listData = getListViewData();
            listData.addAll(newData);
        }

        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }

        mRecyclerView.setTag(ListViewStatus.Normal);

        if (page == 0) {
            mSwipeRefreshLayout.setRefreshing(false);
            mRecyclerView.scrollToPosition(0);
        }
    }

    public void clearData() {
        pageIndex = 0;
        lastVisiblePosition = 0;
        mRecyclerView.setTag(ListViewStatus.Normal);

        getListViewData().clear();
    }

    /**
     * Assumes ten items per page. For 25 items, ceil(2.5) - 1 = 2; for 20 items, 2 - 1 = 1; for an
     * empty list, 0 - 1 = -1, so the next page asked for is 0.
     */
    public int getCurrentPage() {
        // 当前页码（第一页为0）
        return (int) (Math.ceil(getListViewData().size() / 10.0) - 1);
    }

    public void setControlVisibility(DesignListBaseActivity.ControlStatus status) {
        showStatus(status.getValue());
    }

    public void setIsEnableToRefresh(boolean flag) {
        refreshEnabled = flag;
        // setOnScrollListener keeps a single listener slot, so calling this again replaces the
        // listener set by the previous call. The listener added in initViews stays registered
        // alongside it.
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Image loads tagged with R.string.app_name pause while the list is settling after
                // a fling and resume once it is idle or being dragged.
                if (newState != RecyclerView.SCROLL_STATE_IDLE && newState != RecyclerView.SCROLL_STATE_DRAGGING) {
                    Picasso.with(DesignListBaseActivity.this).pauseTag(R.string.app_name);
                } else {
                    Picasso.with(DesignListBaseActivity.this).resumeTag(R.string.app_name);
                }

                // Requests more only when the list is idle, the last adapter position is visible,
                // the loaded size differs from the known total, and no request is in flight.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && getAdapter() instanceof BaseRecyclerViewAdapter
                        && lastVisiblePosition + 1 == getAdapter().getItemCount()
                        && mTotalCount != ((BaseRecyclerViewAdapter) getAdapter()).getDataSize()
                        && !ListViewStatus.LoadingMore.equals(mRecyclerView.getTag())) {
                    // This listener derives the next page from the list size and records it in
                    // pageIndex.
                    pageIndex = getCurrentPage() + 1;
                    requestPage(pageIndex);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager manager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                lastVisiblePosition = manager.findLastVisibleItemPosition();
            }
        });

        mSwipeRefreshLayout.setEnabled(refreshEnabled);
    }

    /**
     * The action codes are 0 loading, 1 success, 2 failed and 3 empty; any other value changes
     * nothing.
     */
    public void showStatus(int action) {
        switch (action) {
            case 0:  // Loading
                mRecyclerView.setVisibility(View.VISIBLE);
                loadingView.setStatus(LoadingView.LoadStatus.Loading);
                break;
            case 1:  // SUCCESS
                mSwipeRefreshLayout.setRefreshing(false);
                mSwipeRefreshLayout.setEnabled(true);
                mRecyclerView.setVisibility(View.VISIBLE);
                loadingView.setStatus(LoadingView.LoadStatus.Gone);
                break;
            case 2:  // Failed
                mRecyclerView.setTag(ListViewStatus.Normal);
                mSwipeRefreshLayout.setRefreshing(false);
                // After a failure, pull-to-refresh stays available only when the adapter still
                // shows items.
                mSwipeRefreshLayout.setEnabled(getAdapter().getItemCount() > 0);
                mRecyclerView.setVisibility(View.VISIBLE);
                loadingView.setStatus(LoadingView.LoadStatus.Error);
                break;
            case 3:  // Empty
                mSwipeRefreshLayout.setRefreshing(false);
                mSwipeRefreshLayout.setEnabled(false);
                mRecyclerView.setVisibility(View.VISIBLE);
                loadingView.setStatus(LoadingView.LoadStatus.NoData);
                break;
            default:
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The order matters. The layout must be set before initViews looks up views. initData
        // needs mRecyclerView, and bindListeners needs the swipe layout and loading view that
        // initViews found.
        setLayoutView();
        initIntentData();
        initViews();
        initData();
        bindListeners();
        afterInitViews();
    }

    public void afterInitViews() {

    }

    public void setLayoutView() {
        setContentView(R.layout.common_design_list);
    }

    public void initIntentData() {

    }

    public void initViews() {
        loadingView = findViewById(R.id.loadingView);

        //设置 RecyclerView 类型
        mRecyclerView = findViewById(R.id.recyclerView);

        // 垂直排列
        LinearLayoutManager layoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(getAdapter());
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState != RecyclerView.SCROLL_STATE_IDLE && newState != RecyclerView.SCROLL_STATE_DRAGGING) {
                    Picasso.with(DesignListBaseActivity.this).pauseTag(R.string.app_name);
                } else {
                    Picasso.with(DesignListBaseActivity.this).resumeTag(R.string.app_name);
                }

                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisiblePosition + 1 == getAdapter().getItemCount()
                        && getAdapter() instanceof BaseRecyclerViewAdapter
                        && !ListViewStatus.LoadingMore.equals(mRecyclerView.getTag())) {
                    // Example with ten items per page: 20 items loaded and a total of 35 gives
                    // getCurrentPage() = 1, so page 2 is requested.
                    if (mTotalCount != ((BaseRecyclerViewAdapter) getAdapter()).getDataSize()) {
                        // 已滚动到底部
                        int nextPage = getCurrentPage() + 1;

                        // 请求下一页数据
                        requestPage(nextPage);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager manager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                lastVisiblePosition = manager.findLastVisibleItemPosition();
            }
        });

        mSwipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);

        int primaryColor = UiUtils.getPrimaryColor(this);
        mSwipeRefreshLayout.setColorSchemeColors(primaryColor);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    public void bindListeners() {
        //设置适配器
        mRecyclerView.setAdapter(getAdapter());

        // This replaces the listener installed in initViews, so a swipe calls restartLoading. That
        // requests page 0 without switching to the loading status.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                restartLoading();
            }
        });

        loadingView.setReloadListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStatus(0);
                refresh();
            }
        });


        loadingView.setNoDataOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();

        // The first start sends pageIndex, which is 0 after initData in onCreate.
        if (!started) {
            started = true;
            requestPage(pageIndex);
        }
    }

    /**
     * Subclasses call this when a request completes: it merges the rows first, then recomputes the
     * footer and status from the updated list size.
     */
    public void update(int page, List<T> newData, int count) {
        appendData(page, newData);
        updateFooter(count);
    }

    // 设置上拉加载更多状态
    public void updateFooter(int count) {
        // A positive count is stored only while the total is unknown, and 0 marks the list as
        // empty. A negative count leaves the stored total unchanged.
        int lastDataSize;
        if (count > 0) {
            if (this.mTotalCount == -1) {
                this.mTotalCount = count;
            }
        } else if (count == 0) {
            this.mTotalCount = 0;
        }

        lastDataSize = getListViewData().size();

        String tip = "";
        int rest = this.mTotalCount - lastDataSize;

        // Example: total 35 with 20 loaded leaves 15 remaining, so the tip names page 20 / 10 + 1
        // = 3. With 10 or fewer remaining, the last-page tip is used.
        if (rest <= 10) {
            tip = "正在加载最后1页......";
        } else {
            int currentPage = lastDataSize / 10 + 1;
            tip = "正在加载第" + currentPage + "页......";
        }

        // Rounds up to whole pages of ten, so 35 gives 4 and 30 gives 3.
        int pageCount = mTotalCount % 10 == 0 ? mTotalCount / 10 : (mTotalCount / 10 + 1);
        String pageCountText = "共" + mTotalCount + "项，" + pageCount + "页";

        if (getAdapter() instanceof BaseRecyclerViewAdapter) {
            // The adapter shows its load-more footer while the list size still differs from the
            // total.
            boolean hasMore = mTotalCount != getListViewData().size();
            ((BaseRecyclerViewAdapter) getAdapter()).setLoadMoreState(hasMore, tip);
        } else {
            notifyDataSetChanged(mTotalCount, tip, pageCountText);
        }

        if (mTotalCount == 0) {
            showStatus(3); // SHOW NO DATA
        } else {
            showStatus(1); // SHOW DATA
        }
    }

    /**
     * A hook for adapters that are not BaseRecyclerViewAdapter. It receives the total, the loading
     * tip and the item and page summary, and does nothing by default.
     */
    public void notifyDataSetChanged(int totalCount, String loadTip, String pageCountText) {

    }

    //广播接收者
    public class ListBaseBroadcastReceiver extends BroadcastReceiver {

        /**
         * Must be set by whoever creates the receiver before a matching broadcast arrives, because
         * onReceive writes to it directly.
         */
        public DesignListBaseActivity activity;

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }

            // For this one action, it takes the "searchText" extra as the new search text and
            // reloads from page 0. Other actions are ignored.
            if (action.equals("hf.iOffice.Base.SearchTextChanged")) {
                activity.mSearchText = intent.getStringExtra("searchText");
                activity.refresh();
            }
        }
    }
}
