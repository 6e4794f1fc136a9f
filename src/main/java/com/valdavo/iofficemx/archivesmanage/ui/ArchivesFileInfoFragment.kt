/*
 * Shows the basic-info fields of one archive file as a list of form inputs. newInstance stores the
 * file ID and record ID as arguments, and onCreate reads them back. onActivityCreated passes them
 * to the Hilt-provided ArchivesFileViewModel, whose callback hands the field list to showList.
 * showList refills the items list, creates the adapter once, and only notifies it on later calls.
 */
package com.valdavo.iofficemx.archivesmanage.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import app.archives.form.FormFieldItem

import com.valdavo.iofficemx.archivesmanage.R
import com.valdavo.iofficemx.archivesmanage.viewmodel.ArchivesFileViewModel
import com.valdavo.iofficemx.common.adapter.ListAdapter
import com.valdavo.iofficemx.common.widget.LoadingView

import cn.rongcloud.sealmeeting.BR

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.android.synthetic.main.archives_fragment_info.*

/**文档详请-基本信息页*/
@AndroidEntryPoint
class ArchivesFileInfoFragment : Hilt_ArchivesFileInfoFragment() {

    // Both IDs stay 0 when no arguments are set, and 0 is then sent to the view model.
    private var id: Int = 0
    private var recordID: Int = 0

    /** 数据源 */
    private val items = arrayListOf<FormFieldItem>()

    private var adapter: ListAdapter<FormFieldItem>? = null

    /** 档案文件 ViewModel */
    private val viewModel: ArchivesFileViewModel by viewModels()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        //档案文件 项目属性显示
        context?.let {
            // Only a result callback is passed here, so the loading view changes only when a field
            // list arrives. An empty list shows the no-data state.
            viewModel.getFileInfoFormatDetails(it, id, recordID, { fieldList ->
                showList(fieldList)
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            id = it.getInt(PARAMS_ID)
            recordID = it.getInt(PARAMS_RecordId)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.archives_fragment_info, container, false)
    }

    /**
     * 展示项目列表
     * @param list 项目数据列表
     */
    private fun showList(list: List<FormFieldItem>) {
        items.clear()
        items.addAll(list)
        if (items.isEmpty()) {
            loadingView.setStatus(LoadingView.LoadStatus.NoData)
        } else {
            loadingView.setStatus(LoadingView.LoadStatus.Gone)
        }
        // The adapter is built over the same items list, so after the first load
        // notifyDataSetChanged is enough. If the context is null, the adapter stays null and
        // creation is tried again on the next call.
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
        private const val PARAMS_ID = "params_id"
        private const val PARAMS_RecordId = "params_record_id"

        /**
         * 创建一个 ArchivesFileInfoFragment对象
         * @param id 档案数据id
         * @param recordId 档案详情数据id
         * @return ArchivesFileInfoFragment对象，基本信息页
         */
        fun newInstance(id: Int, recordId: Int) =
            ArchivesFileInfoFragment().apply {
                // These keys must match the ones onCreate reads; both IDs are stored as plain
                // ints.
                arguments = Bundle().apply {
                    putInt(PARAMS_ID, id)
                    putInt(PARAMS_RecordId, recordId)
                }
            }
    }
}
