package com.valdavo.iofficemx.module.doc.fragment

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import cn.rongcloud.sealmeeting.BR
import com.valdavo.iofficemx.R
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.common.adapter.ListAdapter
import com.valdavo.iofficemx.common.base.PageListFragment
import com.valdavo.iofficemx.common.widget.ColorDecoration
import com.valdavo.iofficemx.module.doc.model.EvlaVoHandoutModel
import com.valdavo.iofficemx.module.doc.model.EvlaVoInfoModel
import com.valdavo.iofficemx.module.doc.viewmodel.EvlaVoHandoutViewModel

class EvlaVoHandoutFragment : PageListFragment<EvlaVoHandoutModel, EvlaVoHandoutViewModel>() {
    companion object {
        fun newInstance(data: EvlaVoInfoModel) = EvlaVoHandoutFragment().apply {
            arguments = Bundle().apply { putSerializable("param_data", data) }
        }
    }

    /**
     * Throws on the cast unless the fragment was created through newInstance.
     */
    val paramData: EvlaVoInfoModel by lazy {
        arguments?.getSerializable("param_data") as EvlaVoInfoModel
    }

    var adapter: ListAdapter<EvlaVoHandoutModel>? = null
    /**
     * The adapter is created once and reused, so every call returns the same instance backed by
     * viewModel.pageItems.
     */
    override fun createAdapter(): BaseRecyclerViewAdapter {
        if (adapter == null) {
            adapter = ListAdapter(requireContext(), viewModel.pageItems, R.layout.adapter_doc_track_handout_item, BR.evlaVoHandoutItem)
        }
        return adapter!!
    }

    /**
     * The document code and the requested page number are passed on; the view model fetches that
     * page.
     */
    override fun onPageLoaded(pageNumber: Int) {
        viewModel.loadHandoutList(paramData.code, pageNumber)
    }

    override fun createViewModel(): EvlaVoHandoutViewModel {
        // The view model is scoped to this fragment, so it and its loaded items survive
        // configuration changes.
        return ViewModelProvider(this).get(EvlaVoHandoutViewModel::class.java)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Draws separators in the divider color between handout rows.
        recyclerView.addItemDecoration(ColorDecoration(requireContext(), R.color.divider))

    }
}
