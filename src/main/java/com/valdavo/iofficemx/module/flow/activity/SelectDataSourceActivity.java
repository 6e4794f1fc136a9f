/*
 * Lets the user pick rows from a paged, searchable remote data source and returns them to the
 * calling screen. initIntentData reads the SelectDataSourceModel and derives the column names that
 * the adapter shows. sendRequest sends every model field plus the search text to queryUdfData and
 * passes each page to update. A row tap in single-select mode, or the confirm item in multi-select
 * mode, ends in finishWithResult.
 */
package com.valdavo.iofficemx.module.flow.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import app.flow.api.FlowApi;
import app.network.AuthAwareObserver;

import com.valdavo.iofficemx.common.widget.ListViewStatus;
import com.valdavo.iofficemx.module.flow.R;
import com.valdavo.iofficemx.module.flow.adapter.UdfDataSourceAdapter;
import com.valdavo.iofficemx.module.flow.bean.SelectDataSourceModel;
import com.valdavo.iofficemx.module.flow.bean.UdfDataSearchItem;
import com.valdavo.iofficemx.network.exception.ApiException;
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectDataSourceActivity extends DesignListBaseActivity<UdfDataSearchItem> {

    public static final String INTENT_MODEL = "model";
    public static final String INTENT_RETURN_MODEL = "returnModel";
    public static final String INTENT_RETURN_PID = "returnPid";

    public SelectDataSourceModel dataSourceModel;
    /**
     * Created on first use; getAdapter passes this same instance to the adapter, so the activity
     * and adapter read one list.
     */
    public List<UdfDataSearchItem> listItems;
    /**
     * Column names in mapping order, filled by initIntentData and handed to the adapter.
     */
    public List<String> columnNames;

    public UdfDataSourceAdapter adapter;
    /**
     * The search text the previous request used; starting empty means a first request with an
     * empty search box clears nothing.
     */
    public String lastSearchText = "";

    @Override
    public List<UdfDataSearchItem> getListViewData() {
        if (listItems == null) listItems = new ArrayList<>();
        return listItems;
    }

    @Override
    public void initIntentData() {
        super.initIntentData();

        dataSourceModel = (SelectDataSourceModel) getIntent().getSerializableExtra(INTENT_MODEL);

        // 生成字段名列表
        columnNames = new ArrayList<>();
        // dataMapping is a ';'-separated list of name=value pairs. For each pair that has an '=',
        // the value is split on one literal backslash (the regex "\\\\" matches one), and the part
        // after the first backslash is the column name, e.g. "a=T\Title" yields "Title". Pairs
        // without '=' are skipped.
        String[] mappingCols = dataSourceModel.getDataMapping().split(";");
        for (int i = 0; i < mappingCols.length; i++) {
            String[] pairs = mappingCols[i].split("=");
            if (pairs.length > 1) {
                String[] colInfo = pairs[1].split("\\\\");
                String colName = colInfo[1];
                columnNames.add(colName);
            }
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_udf_select_data_source, menu);

        SearchView mSearchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));
        mSearchView.setOnQueryTextListener(queryTextListener);
        mSearchView.setQueryHint("请输入关键字");

        MenuItem confirmMenu = menu.findItem(R.id.action_confirm);
        // In single-select mode a row tap already returns the result, so the confirm item is only
        // needed when several rows can be collected.
        if (dataSourceModel.isMultiSelect()) {
            confirmMenu.setVisible(true);
        } else {
            confirmMenu.setVisible(false);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_confirm) {
            finishWithResult(adapter.getSelectedItems());
            return false;
        }

        return super.onOptionsItemSelected(item);
    }

    // 网络请求
    @Override
    public void sendRequest(int page) {
        // Selection keys are row positions, which point at different rows once the query changes,
        // so the selection is dropped whenever the search text differs from the last request's.
        if (!lastSearchText.equals(mSearchText)) {
            // 搜索关键字改变，清空选中项
            getAdapter().clearSelection();
            lastSearchText = mSearchText;
        }

        // Requests pages of 10 rows; the same page number goes to update along with the returned
        // items and total count.
        FlowApi.Companion.queryUdfData(this,
                dataSourceModel.getDataSourceId(),
                dataSourceModel.getTableName(),
                dataSourceModel.getDataMapping(),
                dataSourceModel.getOrderByString(),
                page,
                10,
                dataSourceModel.getWhere(),
                dataSourceModel.getHideCol(),
                dataSourceModel.getFilter(),
                dataSourceModel.isMultiSelect(),
                dataSourceModel.getSysObjectType(),
                dataSourceModel.getInputPara(),
                this.mSearchText)
                .subscribe(new AuthAwareObserver<PagedQueryResponseModel<UdfDataSearchItem>>(this) {
                    @Override
                    public void onNext(PagedQueryResponseModel<UdfDataSearchItem> pagedQueryResponseModel) {
                        super.onNext(pagedQueryResponseModel);

                        update(page, pagedQueryResponseModel.getItems(), pagedQueryResponseModel.getTotalCount());

                    }

                    @Override
                    public void onError(ApiException apiException) {
                        super.onError(apiException);
                        // A failed page may be asked for again by scrolling to the bottom.
                        mRecyclerView.setTag(ListViewStatus.Normal);
                    }
                });
    }

    // 返回所选项目并关闭页面
    public final void finishWithResult(List<UdfDataSearchItem> dataItems) {
        Intent returnIntent = new Intent();
        Bundle bundle = new Bundle();
        // Both callers pass an ArrayList, which implements Serializable, so this cast holds; the
        // caller reads the rows under returnModel and the model id under returnPid.
        bundle.putSerializable(INTENT_RETURN_MODEL, (Serializable) dataItems);
        bundle.putString(INTENT_RETURN_PID, dataSourceModel.getId());

        returnIntent.putExtras(bundle);
        setResult(RESULT_OK, returnIntent);

        finish();
    }

    @Override
    public UdfDataSourceAdapter getAdapter() {
        // Built once and cached. It needs columnNames and dataSourceModel, so it must not run
        // before initIntentData.
        if (adapter == null) {
            adapter = new UdfDataSourceAdapter(this, getListViewData(), columnNames, dataSourceModel.isMultiSelect());
            adapter.setItemClickListener(new UdfDataSourceAdapter.OnItemClickListener() {
                @Override
                public void onItemSelected(UdfDataSearchItem dataItem) {
                    List<UdfDataSearchItem> dataItems = new ArrayList<>();
                    dataItems.add(dataItem);

                    // The tapped row is wrapped in a one-item list, so the result has the same
                    // shape as a multi-select confirm.
                    finishWithResult(dataItems);
                }
            });
        }
        return adapter;
    }
}
