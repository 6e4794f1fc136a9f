/*
 * Lists the distribution and sign-off records for a document as a paged list. The list and paging
 * logic come from PageListFragment. This class supplies the adapter, which is bound to the view
 * model's pageItems. It loads each requested page by passing the document code and page number to
 * the view model.
 */
package com.valdavo.iofficemx.module.doc.fragment

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import cn.rongcloud.sealmeeting.BR
import com.valdavo.iofficemx.R
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.common.adapter.ListAdapter
import com.valdavo.iofficemx.common.base.PageListFragment
import com.valdavo.iofficemx.common.widget.ColorDecoration
import com.valdavo.iofficemx.module.doc.model.DocTrackHandoutModel
import com.valdavo.iofficemx.module.doc.model.DocTrackInfoModel
import com.valdavo.iofficemx.module.doc.viewmodel.DocTrackHandoutViewModel

class DocTrackHandoutFragment : PageListFragment<DocTrackHandoutModel, DocTrackHandoutViewModel>() {
    companion object {
        fun newInstance(data: DocTrackInfoModel) = DocTrackHandoutFragment().apply {
            arguments = Bundle().apply { putSerializable("param_data", data) }
        }
    }

    /**
     * Throws on first access if the fragment was not created through newInstance.
     */
    val paramData: DocTrackInfoModel by lazy {
        arguments?.getSerializable("param_data") as DocTrackInfoModel
    }

    var adapter: ListAdapter<DocTrackHandoutModel>? = null
    /**
     * The adapter is created once and reused, so every call returns the same instance backed by
     * viewModel.pageItems.
     */
    override fun createAdapter(): BaseRecyclerViewAdapter {
        if (adapter == null) {
            adapter = ListAdapter(requireContext(), viewModel.pageItems, R.layout.adapter_doc_track_handout_item, BR.docTrackHandoutItem)
        }
        return adapter!!
    }

    /**
     * Each page request is sent with the document code, and the view model fills pageItems, which
     * is the list the adapter shows.
     */
    override fun onPageLoaded(pageNumber: Int) {
        viewModel.loadHandoutList(paramData.code, pageNumber)
    }

    /**
     * The view model is scoped to this fragment, so each tab instance has its own list state.
     */
    override fun createViewModel(): DocTrackHandoutViewModel {
        return ViewModelProvider(this).get(DocTrackHandoutViewModel::class.java)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Adds a divider drawn in R.color.divider between rows.
        recyclerView.addItemDecoration(ColorDecoration(requireContext(), R.color.divider))

    }
}
