/*
 * Shows a sectioned list for one attachment inside a host activity. onCreate reads an attachment
 * id and two integer ids from the arguments that newInstance writes under matching keys.
 * onActivityCreated then wires the recycler view and loading view and calls loadData, which asks
 * ArchivesFileViewModel for sections and puts them in the adapter. The loading view's no-data and
 * reload actions call the same loadData again.
 */
package com.valdavo.iofficemx.archivesmanage.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.valdavo.iofficemx.archivesmanage.R
import com.valdavo.iofficemx.archivesmanage.viewmodel.ArchivesFileViewModel
import com.valdavo.iofficemx.common.widget.LoadingView
import dagger.hilt.android.AndroidEntryPoint
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import kotlinx.android.synthetic.main.archives_fragment_web.*

@AndroidEntryPoint
class ArchivesFileWebFragment: Hilt_ArchivesFileWebFragment(){

    private val viewModel by viewModels<ArchivesFileViewModel>()

    private val adapter = SectionedRecyclerViewAdapter()
    // Starts as an empty string and stays so without arguments; becomes null if the bundle lacks
    // "attachmentID", in which case loadData does nothing and the loading view is never updated.
    private var attachmentId : String? =""
    private var paramsId : Int =0
    private var paramsRecordId: Int =0

    private fun loadData() {
        attachmentId?.let {
            // The host must be an AppCompatActivity: the cast throws otherwise, and also throws if
            // the fragment is detached and activity is null.
            viewModel.getSection(activity as AppCompatActivity, paramsId, paramsRecordId, it, { sections ->
                adapter.removeAllSections()
                sections.forEach { section ->
                    adapter.addSection(section)
                }
                adapter.notifyDataSetChanged()

                // An empty result shows the no-data state, whose click listener retries loadData.
                if (sections.isEmpty()) {
                    loadingView.setStatus(LoadingView.LoadStatus.NoData)
                } else {
                    loadingView.setStatus(LoadingView.LoadStatus.Gone)
                }
            }, {
                loadingView.setStatus(LoadingView.LoadStatus.Error)
            })
        }
    }

    companion object Factory{
        /**
         * The keys written here must match the ones read in onCreate.
         */
        fun newInstance(attachmentID:String,params_id:Int,params_record_id:Int) = ArchivesFileWebFragment().apply {
            val args = Bundle()
            args.putString("attachmentID",attachmentID)
            args.putInt("params_id",params_id)
            args.putInt("params_record_id",params_record_id)
            arguments = args
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        loadingView.setNoDataOnClickListener { loadData() }
        loadingView.setReloadListener { loadData() }
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        loadData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if(args != null){
            attachmentId = args.getString("attachmentID")
            // getInt yields 0 for a missing key, so absent ids reach the view model as 0.
            paramsId = args.getInt("params_id")
            paramsRecordId = args.getInt("params_record_id")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.archives_fragment_web,container,false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
