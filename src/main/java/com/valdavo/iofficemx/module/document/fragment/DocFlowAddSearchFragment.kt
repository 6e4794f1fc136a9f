/*
 * Lists the flow templates that match a search text, page by page, and opens the add screen of the
 * tapped template. initView copies the searchText argument into the view model. onPageLoaded sends
 * that text to the repository and hands the mapped items, with the total count, to update. The
 * adapter reads viewModel.pageItems directly, and item clicks look up the tapped item in that same
 * list by position.
 */
package com.valdavo.iofficemx.module.document.fragment

import android.view.View
import cn.rongcloud.sealmeeting.BR
import com.alibaba.android.arouter.launcher.ARouter
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.common.adapter.ListAdapter
import com.valdavo.iofficemx.common.base.PageListFragment
import com.valdavo.iofficemx.common.base.PageListViewModel
import com.valdavo.iofficemx.module.document.R
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel
import com.valdavo.iofficemx.network.model.flow.FlowTemplate
import document.DocumentRepository
import app.network.AuthAwareObserver
import template.TemplateItem

class DocFlowAddSearchFragment : PageListFragment<TemplateItem, PageListViewModel<TemplateItem>>() {
    /**
     * Created on the first createAdapter call and returned unchanged on later calls.
     */
    private var listAdapter: ListAdapter<TemplateItem>? = null

    override fun initView() {
        super.initView()
        // A missing argument becomes an empty search text.
        viewModel.searchText = arguments?.getString("searchText") ?: ""
    }

    override fun createAdapter(): BaseRecyclerViewAdapter {
        if (listAdapter === null) {
            listAdapter = ListAdapter<TemplateItem>(
                requireContext(),
                viewModel.pageItems,
                R.layout.document_flow_add_up_item,
                BR.item
            )
            listAdapter!!.setOnItemClickListener { view, pos ->
                openSearchTemplate(this, view, pos)
            }
        }
        return listAdapter!!
    }

    /**
     * The request carries only the search text; page is used only to tell update where the mapped
     * items belong, together with totalCount.
     */
    override fun onPageLoaded(page: Int) {
        DocumentRepository
            .searchAddList(requireContext(), viewModel.searchText ?: "")
            .subscribe(object : AuthAwareObserver<PagedQueryResponseModel<FlowTemplate>>(requireContext()) {
                override fun onNext(response: PagedQueryResponseModel<FlowTemplate>) {
                    super.onNext(response)
                    update(page, response.items.map {
                        // The label is "发文" for DocSend and "收文" otherwise; the third value here
                        // is the templateId, which the click handler reads back.
                        TemplateItem(
                            it.templateName,
                            when (it.templateType) {
                                "DocSend" -> "发文"
                                else -> "收文"
                            },
                            it.templateId
                        )
                    }, response.totalCount)
                }
            })
    }

    companion object {

        private fun openSearchTemplate(fragment: DocFlowAddSearchFragment, view: View, pos: Int) {
            // pos indexes viewModel.pageItems, the same list the adapter displays.
            val item = fragment.viewModel.pageItems[pos]
            ARouter.getInstance().build("/flow/udfAddUp")
                .withString("templateId", item.templateId)
                .navigation()
        }
    }
}
