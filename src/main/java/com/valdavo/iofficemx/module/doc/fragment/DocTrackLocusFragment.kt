/*
 * Shows a document's tracking trail as one section in a RecyclerView. newInstance stores a
 * DocTrackInfoModel in the arguments. onActivityCreated reads that model's code, starts the view
 * model load, then observes the load status and the list. Each list emission replaces the section.
 * Taps on type -1 entries flip the show flag of the type 2 models in place and redraw the list.
 */
package com.valdavo.iofficemx.module.doc.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valdavo.iofficemx.R
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.module.doc.model.DocTrackInfoModel
import com.valdavo.iofficemx.module.doc.model.DocTrackLocusModel
import com.valdavo.iofficemx.module.doc.section.DocTrackLocusSection
import com.valdavo.iofficemx.module.doc.viewmodel.DocTrackLocusViewModel
import dagger.hilt.android.AndroidEntryPoint
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter

@AndroidEntryPoint
class DocTrackLocusFragment : Hilt_DocTrackLocusFragment() {

    private val viewModel: DocTrackLocusViewModel by viewModels()
    private val adapter = SectionedRecyclerViewAdapter()

    /**
     * Reads the object that newInstance stored under the same key, once, on first access.
     */
    private val paramModel: DocTrackInfoModel? by lazy { arguments?.getSerializable("param_data") as DocTrackInfoModel }

    companion object {
        fun newInstance(data: DocTrackInfoModel) = DocTrackLocusFragment().apply {
            arguments = Bundle().apply {
                putSerializable("param_data", data)
            }
        }
    }


    /**
     * Only inflates the layout here; the RecyclerView and observers are wired in onActivityCreated
     * once the view exists.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_doc_track_locus, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        // The load starts before the observers attach. LiveData hands its latest value to an
        // observer when it becomes active, so results posted in between are still shown.
        viewModel.loadLocus(requireContext(), paramModel?.code)
        observeViewModel()
    }

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, so these
        // callbacks never touch a missing view.
        viewModel.loadStatus.observe(viewLifecycleOwner, Observer(this::updateLoadStatus))
        viewModel.locusList.observe(viewLifecycleOwner, Observer(this::updateSections))
    }

    private fun updateLoadStatus(status: LoadingView.LoadStatus) {
        requireView().findViewById<LoadingView>(R.id.loadingView).setStatus(status)
    }

    /**
     * The click listener's index is a position in this list. The section receives the same list,
     * so changes to its models show up on the next redraw.
     */
    private fun updateSections(list: List<DocTrackLocusModel>) {
        val section = DocTrackLocusSection(requireContext(), list)

        // Tapping a type -1 entry toggles the visibility of all type 2 entries
        section.itemClickListener = {
            if (list[it].type == -1) {
                // Every type 2 entry in the list is flipped, not only those near the tapped entry.
                // With two visible type 2 entries, one tap hides both and a second tap shows both.
                list.forEach { item ->
                    if (item.type == 2) {
                        item.show = !item.show
                    }
                }
                adapter.notifyDataSetChanged()
            }
        }

        // Clearing first keeps exactly one section, so a new emission never stacks onto the old
        // rows.
        adapter.removeAllSections()
        adapter.addSection(section)
        adapter.notifyDataSetChanged()
    }
}
