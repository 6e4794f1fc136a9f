/*
 * Base for paged list screens. Subclasses supply the backing list, the adapter and a request for a
 * page index, and pass responses back through update. Pages hold ten items, and the next page
 * index is derived from the list size. Scrolling to the last item while no load is in flight calls
 * loadPage. mTotalCount holds the server total; it decides whether more can be loaded and whether
 * the empty state shows. applyStatus switches between the loading, failed, empty and list views,
 * and the search box triggers a refresh after a one-second pause in typing.
 */
package com.valdavo.iofficemx.module.flow.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.UiUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.flyco.roundview.RoundTextView;
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter;
import com.valdavo.iofficemx.common.base.BaseActivity;
import com.valdavo.iofficemx.common.widget.EmptyRecyclerView;
import com.valdavo.iofficemx.common.widget.ListViewStatus;
import com.valdavo.iofficemx.module.flow.R;
import com.squareup.picasso.Picasso;

import java.util.List;

@Deprecated
public abstract class DesignListBaseActivity<T> extends BaseActivity {
    public LottieAnimationView loadingAnimView;
    public LinearLayout failLayout;
    public LinearLayout noDataLayout;
    public EmptyRecyclerView mRecyclerView;
    public SwipeRefreshLayout mSwipeRefreshLayout;
    public RoundTextView reloadButton;
    public LottieAnimationView errorAnimView;
    public LottieAnimationView noDataAnimView;
    /**
     * Reset to 0 by initData, refresh and resetAndLoad; onStart loads this page on first start.
     */
    public int pageIndex;
    /**
     * -1 means the total is not known yet. updateLoadStatus records a positive total only while
     * the field is -1, so refresh and resetAndLoad set it back before the first page is requested
     * again.
     */
    public int mTotalCount = -1;
    public boolean enableRefresh;
    public String mSearchText = "";

    /**
     * Updated on every scroll. Load-more fires when this equals the adapter's item count minus
     * one.
     */
    public int lastVisiblePosition = 0;
    public boolean hasStartedLoad = false;

    /**
     * onReceive writes through the activity field rather than the enclosing instance, so whoever
     * registers the receiver must assign that field first. A broadcast without a searchText extra
     * sets mSearchText to null.
     */
    public class ListBaseBroadcastReceiver extends BroadcastReceiver {
        public DesignListBaseActivity activity;

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) return;
            if (action.equals("hf.iOffice.Base.SearchTextChanged")) {
                activity.mSearchText = intent.getStringExtra("searchText");
                activity.refresh();
            }
        }
    }

    /**
     * The numeric values are what applyStatus switches on: 0 loading, 1 success, 2 failed, 3
     * empty.
     */
    public enum ControlStatus {
        LOADING(0),
        SUCCESS(1),
        FAILED(2),
        EMPTY(3);

        private int mValue;

        ControlStatus(int value) {
            mValue = value;
        }

        public int getValue(){
            return mValue;
        }
    }

    /**
     * Must return a mutable list, because this class clears it and adds whole pages to it before
     * notifying the adapter.
     */
    public abstract List<T> getListViewData();
    /**
     * Receives a zero-based index. A result passed to update with index 0 replaces the list; any
     * other index appends to it.
     */
    public abstract void sendRequest(int pageIndex);
    /**
     * Called repeatedly for item counts and notifications, so it should keep returning the adapter
     * installed on the RecyclerView.
     */
    public abstract RecyclerView.Adapter<RecyclerView.ViewHolder> getAdapter();


    public void afterInit(){

    }
    public void initIntentData(){
    }

    public void initViews(){
        //ErrorView
        failLayout = findViewById(R.id.loFail);
        errorAnimView = failLayout.findViewById(R.id.lavError);
        reloadButton = failLayout.findViewById(R.id.btnReload);

        //NoDataView
        noDataLayout = findViewById(R.id.loNoData);

        noDataLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
        noDataAnimView = noDataLayout.findViewById(R.id.lavNoData);

        //RecyclerView
        mRecyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        // noDataLayout serves as the empty view until the loading status installs the loading
        // animation instead.
        mRecyclerView.setEmptyView(noDataLayout);


        mRecyclerView.setAdapter(getAdapter());

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // android.R.attr.tag is a constant, so pause and resume act on the same Picasso
                // tag. Image requests pause while the list settles after a fling and resume when
                // it is dragged or idle.
                Object tag = android.R.attr.tag;
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_IDLE:
                        Picasso.with(DesignListBaseActivity.this).resumeTag(tag);
                        break;
                    default:
                        Picasso.with(DesignListBaseActivity.this).pauseTag(tag);
                }

                //首先判断RecyclerView已经停止滑动
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        //第二，当前页面所有项都已经绘制完成
                        && lastVisiblePosition + 1 == getAdapter().getItemCount()
                        && getAdapter() instanceof BaseRecyclerViewAdapter
                        && !ListViewStatus.LoadingMore.equals(mRecyclerView.getTag())) {
                    // Example: with 20 items loaded and a total of 35, getCurrentPage gives
                    // ceil(20/10) - 1 = 1, so page 2 is requested. Once the data size equals the
                    // total, nothing more loads.
                    if(mTotalCount != ( (BaseRecyclerViewAdapter)getAdapter()).getDataSize()){
                        int pageIndex = getCurrentPage()+1;
                        loadPage(pageIndex);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager layoutManager = (LinearLayoutManager)mRecyclerView.getLayoutManager();
                //获取最后一个可见item的位置
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });


        //SwipeRefreshLayout
        mSwipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        int primaryColor = UiUtils.getPrimaryColor(this);
        mSwipeRefreshLayout.setColorSchemeColors(primaryColor);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

        loadingAnimView = findViewById(R.id.lavLoading);

    }

    public void initData() {
        // Resets paging and clears the list if the subclass has already created it. During
        // onCreate the list may still be null, and then nothing is cleared.
        pageIndex = 0;
        lastVisiblePosition = 0;

        mRecyclerView.setTag(ListViewStatus.Normal);

        List<T> listViewData = getListViewData();
        if(listViewData != null){
            listViewData.clear();
            mRecyclerView.getAdapter().notifyDataSetChanged();
        }

    }

    public void setLayoutView(){
        setContentView(R.layout.flow_design_list_base);
    }
    /**
     * Does the same reset as initData but does not notify the adapter and expects a non-null list,
     * so callers must refresh the view themselves.
     */
    public void clearData() {

        pageIndex = 0;
        lastVisiblePosition = 0;

        mRecyclerView.setTag(ListViewStatus.Normal);
        getListViewData().clear();
    }

    public int getCurrentPage() {
        // Zero-based index of the last loaded page at ten items per page. 25 items give ceil(2.5)
        // - 1 = 2, and an empty list gives -1, so the next request is page 0.
        return (int) Math.ceil(getListViewData().size() / (double)10) - 1;
    }


    public void update(int pageIndex, List<T> listViewData, int totalCount) {
        // The data is appended first because updateLoadStatus reads the new list size.
        appendData(pageIndex, listViewData);

        updateLoadStatus(totalCount);
    }
    public final void appendData(int pageIndex, List<T> pageData) {
        if (pageIndex == 0) {
            // Page 0 clears the old list first, so a refresh replaces the data instead of adding
            // to it.
            initData();
        } //清除第一页之前的BaseListView数据

        if (pageData != null) {
            getListViewData().addAll(pageData);
        }

        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }

        // Clearing the LoadingMore tag lets the scroll listeners request the next page again.
        mRecyclerView.setTag(ListViewStatus.Normal);
        if (pageIndex == 0) {
            mSwipeRefreshLayout.setRefreshing(false);
            mRecyclerView.scrollToPosition(0);
        }

    }
    /**
     * Example: with a total of 35 and 30 items loaded, 35 - 30 = 5 ≤ 10, so the hint names the
     * last page; with 10 loaded, the hint names page 10/10 + 1 = 2. pageCount rounds up, so 35
     * gives 4. A negative totalCount leaves mTotalCount unchanged.
     */
    public void updateLoadStatus(int totalCount) {
        // 第一些, 加载数据时不知道总共数据，先把total置为-1，使footer loadmore不要立即显示出来
        // 要更新该状态，在上拉加载时待总共数据的返回
        if (totalCount > 0) {
            if (mTotalCount == -1) {
                mTotalCount = totalCount;
            }

        } else if (totalCount == 0) {
            mTotalCount = 0;

        }
        String hintText = "";
        if ((mTotalCount - getListViewData().size()) <= 10) {
            hintText = "正在加载最后" + 1 + "页......";
        } else {
            hintText = "正在加载" + "第" + (getListViewData().size() / 10 + 1) + "页......";
        }

        String headerText = "";
        int pageCount = 0;
        if (mTotalCount % 10 == 0) {
            pageCount = mTotalCount / 10;
        } else {
            pageCount = (mTotalCount / 10) + 1;
        }
        headerText = "共" + mTotalCount + "项，" + pageCount + "页";
        if (getAdapter() instanceof BaseRecyclerViewAdapter) {
            BaseRecyclerViewAdapter baseListViewAdapter = (BaseRecyclerViewAdapter) getAdapter();
            boolean loadmore = false;
            // The load-more footer stays on while the sizes differ, including while the total is
            // still -1.
            if (mTotalCount != getListViewData().size()) {
                loadmore = true;
            }
            baseListViewAdapter.setLoadMoreState(loadmore, hintText);
        } else {
            // Adapters not derived from BaseRecyclerViewAdapter get the counts only through this
            // hook, which does nothing unless a subclass overrides it.
            notifyDataSetChanged(mTotalCount, hintText, headerText);
        }
        // Only a total of zero shows the empty state; any other value, including -1 before a total
        // arrives, counts as success.
        if (mTotalCount == 0) {
            applyStatus(ControlStatus.EMPTY.getValue());
        } else {
            applyStatus(ControlStatus.SUCCESS.getValue());
        }
    }
    public void notifyDataSetChanged(int totalCount, String hintText, String headerText) {
    }
    public void setupListeners() {
        // Runs after initViews and replaces its pull-to-refresh listener. A pull then calls
        // resetAndLoad, which keeps the list visible instead of switching to the loading state as
        // refresh does.
        mRecyclerView.setAdapter(getAdapter()); //设置适配

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                DesignListBaseActivity.this.resetAndLoad();
            }
        });
        // reload by click reload-button
        reloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DesignListBaseActivity.this.applyStatus(ControlStatus.LOADING.getValue());

                DesignListBaseActivity.this.refresh();
            }
        });
    }

    public void setControlVisibility(ControlStatus controlStatus){
        applyStatus(controlStatus.getValue());
    }

    /**
     * setOnScrollListener holds a single listener apart from the one added in initViews, so both
     * run on each scroll event. loadPage sets the LoadingMore tag before sending, and both
     * listeners check that tag.
     */
    public void setIsEnableToRefresh(boolean enable) {
        enableRefresh = enable;
        // This listener derives the page from the data size and records it in the pageIndex
        // field.
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                Object tag = android.R.attr.tag;
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_IDLE:
                        Picasso.with(DesignListBaseActivity.this).resumeTag(tag);
                        break;
                    default:
                        Picasso.with(DesignListBaseActivity.this).pauseTag(tag);
                }

                // add scroll listener to perform auto load more
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && getAdapter() instanceof BaseRecyclerViewAdapter
                        && lastVisiblePosition + 1 == getAdapter().getItemCount()
                        && !ListViewStatus.LoadingMore.equals(mRecyclerView.getTag())) {

                    int totalDataSize = ((BaseRecyclerViewAdapter) getAdapter()).getDataSize();
                    if (mTotalCount != totalDataSize) {
                        int pageIndex = getCurrentPage() + 1;
                        DesignListBaseActivity.this.pageIndex = pageIndex;
                        loadPage(pageIndex);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                //获取最后一个可见item的位置
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });
        // applyStatus later overrides this flag for the success, failed and empty states.
        mSwipeRefreshLayout.setEnabled(enableRefresh);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters. The layout must exist before initViews looks up views, initData and
        // setupListeners use the views initViews found, and afterInit runs last.
        super.onCreate(savedInstanceState);
        setLayoutView();
        initIntentData();
        initViews();
        initData();
        setupListeners();
        afterInit();
    }
    @Override
    public void onStart() {
        super.onStart();
        // 只在第一次进入界面时 自动加载数据
        if (!hasStartedLoad) {
            hasStartedLoad = true;
            loadPage(pageIndex);
        }
    }

    @Override
    public void onDestroy() {
        // Drops any pending debounced search so refresh cannot run after the views are gone.
        searchHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public final void loadPage(int pageIndex) {
        // The tag is set before the request, so scroll events during the request do not start
        // another load.
        mRecyclerView.setTag(ListViewStatus.LoadingMore);
        sendRequest(pageIndex);
    }

    public void refresh() {
        applyStatus(ControlStatus.LOADING.getValue());
        mSwipeRefreshLayout.setEnabled(true);
        // The swipe spinner shows only when items already exist; with an empty list, the loading
        // animation acting as empty view covers the wait.
        if(getListViewData().size() > 0){
            mSwipeRefreshLayout.setRefreshing(true);
        }
        // Without this reset, the total from the new first page would not be recorded.
        mTotalCount = -1;
        pageIndex = 0;
        loadPage(0);
    }

    /// <summary>
    /// 应用状态
    /// </summary>
    public void applyStatus(int status) {
        switch (status){
            case 0: {
                this.noDataLayout.setVisibility(View.INVISIBLE);
                failLayout.setVisibility(View.INVISIBLE);
                //RecyclerView
                mRecyclerView.setVisibility(View.VISIBLE);
                // The loading animation replaces noDataLayout as the list's empty view, so it
                // shows only while the list has no items.
                mRecyclerView.setEmptyView(loadingAnimView);

                //LoadingView
                if(!loadingAnimView.isAnimating()) {
                    loadingAnimView.playAnimation();
                }
                break;
            }
            case 1: {
                //SwipeRefreshLayout
                mSwipeRefreshLayout.setRefreshing(false);
                mSwipeRefreshLayout.setEnabled(true);
                //RecyclerView
                mRecyclerView.setVisibility(View.VISIBLE);

                //LoadingView
                loadingAnimView.setVisibility(View.INVISIBLE);
                if(loadingAnimView.isAnimating())
                    loadingAnimView.cancelAnimation();
                noDataLayout.setVisibility(View.INVISIBLE);
                failLayout.setVisibility(View.INVISIBLE);

                break;
            }
            case 2:{
                // On failure the LoadingMore tag is cleared so a later scroll can retry the page.
                mRecyclerView.setTag(ListViewStatus.Normal);
                //SwipeRefreshLayout
                mSwipeRefreshLayout.setRefreshing(false);
                // Pull-to-refresh stays available only when items exist; with nothing loaded, the
                // reload button in failLayout is the way to retry.
                mSwipeRefreshLayout.setEnabled(getAdapter().getItemCount() > 0);
                //RecyclerView
                mRecyclerView.setVisibility(View.VISIBLE);

                //LoadingView
                loadingAnimView.setVisibility(View.INVISIBLE);
                if(loadingAnimView.isAnimating())
                    loadingAnimView.cancelAnimation();
                noDataLayout.setVisibility(View.INVISIBLE);
                if(noDataAnimView.isAnimating())
                    noDataAnimView.cancelAnimation();
                failLayout.setVisibility(View.VISIBLE);
                errorAnimView.playAnimation();
                break;
            }
            case 3:{
                //SwipeRefreshLayout
                mSwipeRefreshLayout.setRefreshing(false);
                // Pull-to-refresh is disabled when the list is empty; the no-data layout's click
                // handler from initViews refreshes instead.
                mSwipeRefreshLayout.setEnabled(false);
                //RecyclerView
                mRecyclerView.setVisibility(View.VISIBLE);

                //LoadingView
                loadingAnimView.setVisibility(View.INVISIBLE);
                if(loadingAnimView.isAnimating())
                    loadingAnimView.cancelAnimation();
                failLayout.setVisibility(View.INVISIBLE);
                if(errorAnimView.isAnimating())
                    errorAnimView.cancelAnimation();

                noDataLayout.setVisibility(View.VISIBLE);
                noDataAnimView.playAnimation();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Works like refresh without applyStatus, so the current content stays on screen until page 0
     * replaces it.
     */
    public final void resetAndLoad() {
        mTotalCount = -1;
        pageIndex = 0;
        loadPage(0);
    }


    public final SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {

        @Override
        public boolean onQueryTextChange(String searchText) {

            // Single quotes are removed before the text is stored.
            mSearchText = searchText.replace("'", "");

            // Each change cancels the pending refresh and schedules a new one 1000 ms later, so a
            // list refresh needs a one-second pause in typing. Typing "abc" quickly causes one
            // refresh.
            if (pendingSearchRunnable != null) {
                searchHandler.removeCallbacks(pendingSearchRunnable);
                pendingSearchRunnable = null;
            }
            pendingSearchRunnable= new Runnable() {
                @Override
                public void run() {
                    refresh();
                }
            };
            searchHandler.postDelayed(pendingSearchRunnable, 1000);

            return true;
        }

        @Override
        public boolean onQueryTextSubmit(String searchText) {
            // Submit adds nothing; returning true marks it handled, and searching happens only
            // through the debounce.
            return true;
        }
    };

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, so the
     * debounced refresh runs there.
     */
    public final Handler searchHandler = new Handler();
    public Runnable pendingSearchRunnable = null;

}
