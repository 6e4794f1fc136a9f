/*
 * Shows the field-by-field details of one archive record as a list of form inputs. The record
 * comes in as a ListItemBean in the arguments set by newInstance and is read back in onCreate.
 * onActivityCreated then asks ArchivesPagerViewModel for the record's fields by its ID and kind
 * ID. showList copies the result into items, which the single ListAdapter shows.
 */
package com.valdavo.iofficemx.archivesmanage.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import app.archives.form.FormFieldItem

import com.valdavo.iofficemx.archivesmanage.R
import com.valdavo.iofficemx.archivesmanage.bean.ListItemBean
import com.valdavo.iofficemx.archivesmanage.viewmodel.ArchivesPagerViewModel
import com.valdavo.iofficemx.common.adapter.ListAdapter
import com.valdavo.iofficemx.common.base.BaseFragment
import com.valdavo.iofficemx.common.widget.LoadingView

import cn.rongcloud.sealmeeting.BR

import kotlinx.android.synthetic.main.archives_fragment_details.*

/** 档案文件明细页面 */
class ArchivesDetailsFragment : BaseFragment() {
    private var bean: ListItemBean? = null

    /** 数据源*/
    private val items = arrayListOf<FormFieldItem>()

    private var adapter: ListAdapter<FormFieldItem>? = null

    /** 页面viewModel */
    private val viewModel: ArchivesPagerViewModel by lazy {
        ViewModelProvider(
            this,
        ).get(ArchivesPagerViewModel::class.java)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Both the no-data tap and the error reload call loadData again, so an empty or failed
        // fetch can be retried without recreating the fragment.
        loadingView.setNoDataOnClickListener { loadData() }

        loadingView.setReloadListener { loadData() }

        loadData()
    }

    // Does nothing when there is no context or no record was passed in. A null result is ignored
    // and leaves the loading view hidden; a failure switches it to the error state.
    private fun loadData() {
        context?.let {
            bean?.let { item ->
                loadingView.setStatus(LoadingView.LoadStatus.Gone)
                viewModel.getArchivesFieldsDetails(it, item.getID2(), item.getKindID2(), { data ->
                    data?.let { list -> showList(list) }
                }, {
                    loadingView.setStatus(LoadingView.LoadStatus.Error)
                })
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The cast needs a ListItemBean stored under PARAMS_DATA, as newInstance stores it; a
            // missing value makes the cast throw.
            bean = it.getSerializable(PARAMS_DATA) as ListItemBean
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.archives_fragment_details, container, false)
    }

    // The adapter is built over this same items list, so later loads refill it in place and only
    // need notifyDataSetChanged. An empty result shows the no-data state.
    private fun showList(list: List<FormFieldItem>) {
        items.clear()
        items.addAll(list)
        if (items.isEmpty()) {
            loadingView.setStatus(LoadingView.LoadStatus.NoData)
        } else {
            loadingView.setStatus(LoadingView.LoadStatus.Gone)
        }
        if (adapter == null) {
            adapter = context?.let {
                ListAdapter(
                    it, items, R.layout.widget_form_input, BR.inputModel
                )
            }
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = adapter
        } else {
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /** 档案文件数据类型 ListItemBean*/
        private const val PARAMS_DATA = "data"

        /**
         * Use this factory method to create a new instance of
         * this fragment
         *
         * @return A new instance of fragment ArchivesDetailsFragment
         */
        fun newInstance(bean: ListItemBean) =
            ArchivesDetailsFragment().apply {
                // Arguments let the fragment read the bean again in onCreate after the system
                // recreates it.
                arguments = Bundle().apply {
                    putSerializable(PARAMS_DATA, bean)
                }
            }
    }
}
