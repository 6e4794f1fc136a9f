/*
 * Lists folder documents as a paged list. sendRequest fetches a page of 10 and passes the items
 * and total count to update. The adapter is created once over the view model's page items, with a
 * time-format flag read from the user's settings. Tapping a row opens DocumentDetailActivity with
 * the same id, name and type extras that DocumentDetailActivity.open sets.
 */
package com.valdavo.iofficemx.module.knowledge.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter;
import com.valdavo.iofficemx.module.db.model.Setting;
import com.valdavo.iofficemx.module.knowledge.adapter.FmDirectoryAdapter;
import com.valdavo.iofficemx.module.knowledge.network.model.FolderDocInfo;
import com.valdavo.iofficemx.network.exception.ApiException;
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel;
import com.valdavo.iofficemx.network.model.privilege.Employee;
import androidx.recyclerview.widget.DividerItemDecoration;

import java.util.List;

import app.knowledge.KnowledgeApi;
import app.knowledge.HiltFavoriteListActivity;
import app.network.AuthAwareObserver;
import app.flow.ui.FlowPageCallback;
import setting.SettingRepository;
/**
 * 收藏列表
 */
public class FavoriteListActivity extends HiltFavoriteListActivity {

    /**
     * Created lazily in getAdapter and reused after that.
     */
    public FmDirectoryAdapter adapter;

    /**
     * Must be non-null before getAdapter first runs, because isSemanticTimeFormatEnabled reads the
     * approver from it.
     */
    public FlowPageCallback sessionManager;

    public SettingRepository settingRepository;

    private void openDocument(View itemView, int position) {

        // The position indexes the same page-item list the adapter was built over.
        List<FolderDocInfo> list = viewModel.getPageItems();
        FolderDocInfo item = list.get(position);

        Intent intent = new Intent(this, DocumentDetailActivity.class);
        intent.putExtra(DocumentDetailActivity.INTENT_DOC_ID, item.getFolderDocId());
        intent.putExtra(DocumentDetailActivity.INTENT_DOC_NAME, item.getFolderDocName());
        intent.putExtra(DocumentDetailActivity.INTENT_DOC_TYPE, item.getDocType());
        startActivity(intent);
    }

    public final boolean isSemanticTimeFormatEnabled() {
        Employee mEmployee = sessionManager.getApprover();
        Setting setting = settingRepository.getSetting(mEmployee.getUserName(),
                "MoaSetting",
                "SemanticTimeFormat");

        // Defaults to enabled: a missing setting, an empty value or "true" gives true; any other
        // value, such as "false", gives false.
        return  setting == null || TextUtils.isEmpty(setting.getValue()) || "true".equals(setting.getValue());
    }

    @Override
    public final BaseRecyclerViewAdapter getAdapter() {
        // The time-format flag is read only here, so a setting change takes effect only when a new
        // adapter is built.
        if (adapter == null) {
            adapter = new FmDirectoryAdapter(this, viewModel.getPageItems(), isSemanticTimeFormatEnabled());
            adapter.setOnItemClickListener((v, position) -> openDocument(v, position));
        }

        return adapter;
    }

    @Override
    public final void initViews() {
        super.initViews();
        // Orientation 1 is vertical, which draws a divider between rows.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, 1);
        getRecyclerView().addItemDecoration(itemDecoration);
    }

    @Override
    public void sendRequest(int page) {
        // Requests pages of 10 items with an empty string as the third argument.
        KnowledgeApi.getFolderDocs(this, page, 10, "")
                .subscribe(new AuthAwareObserver<PagedQueryResponseModel<FolderDocInfo>>(this) {

                    @Override
                    public void onNext(PagedQueryResponseModel<FolderDocInfo> response) {
                        super.onNext(response);
                        // Passes the requested page number with the items and total count, so
                        // update can place the results.
                        update(page, response.getItems(), response.getTotalCount());
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Errors get only the superclass handling.
                        super.onError(e);
                    }
                });
    }
}
