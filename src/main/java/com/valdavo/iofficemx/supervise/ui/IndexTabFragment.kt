/*
 * Pages supervision items into a list tab, with the "type" argument choosing which IndexViewModel
 * query runs. Type 1 calls getListByMe and type 2 calls getListByHandler, each fetching ten items
 * per page and passing searchText as the keyword. Loaded pages go to onLoadResult, and a failed
 * load sets the layout's LoadingView to its error status. The adapter and getDataList share the
 * same items list, so the base class and the click handler read the same rows.
 */
package com.valdavo.iofficemx.supervise.ui

import android.os.Bundle
import androidx.fragment.app.viewModels
import cn.rongcloud.sealmeeting.BR
import com.valdavo.iofficemx.common.adapter.ListAdapter
import com.valdavo.iofficemx.common.base.DesignListBaseFragment
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.supervise.R
import com.valdavo.iofficemx.supervise.bean.IndexItemBean
import com.valdavo.iofficemx.supervise.viewmodel.IndexViewModel

class IndexTabFragment : DesignListBaseFragment<IndexItemBean>() {

    companion object {

        /**
         * The type stored here is read back in initView, where a missing value defaults to 0, and
         * loadMore loads nothing for 0.
         */
        fun newInstance(type: Int) = IndexTabFragment().apply {
            arguments = Bundle().apply {
                putInt("type", type)
            }
        }
    }

    private val viewModel by viewModels<IndexViewModel>()

    override fun registerBroadcastReceiver() {

    }

    private var mAdapter: ListAdapter<IndexItemBean>? = null
    var tabType: Int? = 0
    var items: MutableList<IndexItemBean> = mutableListOf()

    override fun getAdapter(): ListAdapter<IndexItemBean>? {

        // The adapter is built once; if context is null it stays null and is tried again on the
        // next call.
        if (mAdapter == null) {
            mAdapter = context?.let {
                ListAdapter(it, items, R.layout.supervise_item, BR.itemText)
            }
            mAdapter?.setOnItemClickListener { _, position ->
                DetailsActivity.start(context, items[position].ID)
            }
        }
        return mAdapter
    }

    override fun initView() {
        super.initView()
        tabType = arguments?.getInt("type", 0)
        // newInstance does not put a searchText, so it stays null unless the caller adds it to the
        // arguments.
        searchText = arguments?.getString("searchText")
    }

    override fun getLayoutId(): Int {
        return R.layout.supervise_fragment_index_tab
    }

    override fun loadMore(page: Int) {
        super.loadMore(page)
        context?.let {
            when (tabType) {
                1 -> {
                    // The loadEnd flag goes to onLoadResult together with the page number.
                    viewModel.getListByMe(it, 10, page, { data, loadEnd ->
                        onLoadResult(page, data, loadEnd)
                    }, { _ ->
                        requireView().findViewById<LoadingView>(R.id.loadingView).setStatus(LoadingView.LoadStatus.Error)
                    }, keyword = searchText)
                }
                2 -> {
                    viewModel.getListByHandler(it, 10, page, { data, loadEnd ->
                        onLoadResult(page, data, loadEnd)
                    }, { _ ->
                        requireView().findViewById<LoadingView>(R.id.loadingView).setStatus(LoadingView.LoadStatus.Error)
                    }, keyword = searchText)
                }
            }
        }
    }

    override fun getDataList(): MutableList<IndexItemBean> {
        return items
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
