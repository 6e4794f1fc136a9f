/*
 * Lists flow templates that match a search text passed in the fragment arguments, and opens the
 * chosen one in BpmAddUpActivity. onCreate copies the text into the view model. When the paged
 * base class asks for a page, onPageLoaded starts the search. TemplateListObserver then hands the
 * results and the page index to update and registers its subscription with the fragment.
 */
package com.valdavo.iofficemx.module.flow.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.flow.api.FlowApi
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.common.adapter.ListAdapter
import com.valdavo.iofficemx.common.base.PageListFragment
import com.valdavo.iofficemx.common.base.PageListViewModel
import com.valdavo.iofficemx.module.flow.R
import com.valdavo.iofficemx.module.flow.activity.BpmAddUpActivity
import com.valdavo.iofficemx.network.model.flow.FlowTemplate
import cn.rongcloud.sealmeeting.BR
import app.network.AuthAwareObserver
import io.reactivex.disposables.Disposable

/**
 * 搜索表单
 *
 * 1、表单名搜索：进来后，根据表单名称搜索
 *
 */
class SearchCatalogFragment : PageListFragment<FlowTemplate, PageListViewModel<FlowTemplate>>() {

    /**
     * Created on the first createAdapter call and returned on later calls. It is bound to
     * viewModel.pageItems, the same list openTemplate indexes.
     */
    private var adapter: ListAdapter<FlowTemplate>? = null

    override fun createAdapter(): BaseRecyclerViewAdapter {
        if (adapter == null) {
            adapter = ListAdapter<FlowTemplate>(
                requireContext(),
                viewModel.pageItems,
                R.layout.adapter_flow_add_up_item,
                BR.template
            ).also { adapter ->
                adapter.setOnItemClickListener { view, position -> openTemplate(view, position) }
            }
        }
        return adapter!!
    }

    private fun bindDisposable(disposable: Disposable) {
        addDisposable(disposable)
    }

    private fun openTemplate(view: View?, position: Int) {
        val intent = Intent(context, BpmAddUpActivity::class.java)
        // The tapped position indexes viewModel.pageItems. The list shown and the list read must
        // therefore stay the same.
        intent.putExtra("templateId", viewModel.pageItems[position].templateId)
        startActivity(intent)
    }

    override fun onPageLoaded(pageIndex: Int) {
        // Without an attached context no request is sent, and that page is never updated.
        val context = context
        if (context != null) {
            // Every requested page sends the same search text. A null text is sent as an empty
            // string.
            FlowApi.searchTemplates(context, viewModel.searchText ?: "")
                .subscribe(TemplateListObserver(context, pageIndex))
        }
    }

    /**
     * `position` holds the page index that onPageLoaded received.
     */
    private inner class TemplateListObserver(context: Context, private val position: Int) :
        AuthAwareObserver<List<FlowTemplate>>(context) {
        public override fun onNext(flowTemplateList: List<FlowTemplate>) {
            super.onNext(flowTemplateList)
            // Passes the page index, the returned list and the list's size to the base class.
            update(position, flowTemplateList, flowTemplateList.size)
        }

        override fun onSubscribe(disposable: Disposable) {
            super.onSubscribe(disposable)
            // Gives the subscription to the base class through addDisposable.
            bindDisposable(disposable)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        // Missing arguments or a missing "searchText" key both leave an empty search text.
        viewModel.searchText = if(args != null) {
            args.getString("searchText") ?: ""
        } else {
            ""
        }
    }

    companion object
}
