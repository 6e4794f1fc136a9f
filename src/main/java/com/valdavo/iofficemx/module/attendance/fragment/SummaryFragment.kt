/*
 * Fetches the attendance summary for the current month once the view is initialised and shows it
 * in a RecyclerView. The data is shown as a single section of a sectioned adapter. Each response
 * replaces that section rather than adding another.
 */
package com.valdavo.iofficemx.module.attendance.fragment

import attendance.adapter.SummaryAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import api.AttendanceApi
import com.valdavo.iofficemx.common.widget.LazyLoadFragment
import com.valdavo.iofficemx.module.attendance.R
import com.valdavo.iofficemx.module.attendance.model.SummaryItems
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import kotlinx.android.synthetic.main.fragment_summary.*
import app.network.ProgressObserver
import java.util.Calendar

// 总览
class SummaryFragment : LazyLoadFragment() {

    /**
     * A single sectioned adapter lives for the whole fragment; only its sections change.
     */
    private val sectionAdapter = SectionedRecyclerViewAdapter()

    override fun getLayoutId(): Int = R.layout.fragment_summary

    override fun initView() {
        // The adapter is attached before the request starts, so a response always finds it in
        // place.
        setupRecyclerView()
        loadSummary()
    }

    private fun loadSummary() {
        val c = Calendar.getInstance()
        // Calendar months are zero-based, hence the +1. Month index 2 yields "3", and the month is
        // not zero-padded.
        AttendanceApi.getSummary(
            requireContext(),
            "${c.get(Calendar.YEAR)}-${(c.get(Calendar.MONTH) + 1)}"
        ).subscribe(object: ProgressObserver<List<SummaryItems>>(requireContext()) {
            override fun onNext(response: List<SummaryItems>) {
                super.onNext(response)
                updateSections(response)
            }
        })
    }

    private fun setupRecyclerView() {
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = sectionAdapter
    }

    /**
     * This is empty on purpose, because loading happens in initView instead.
     */
    override fun loadData() {}

    private fun updateSections(data: List<SummaryItems>) {
        val adapter = SummaryAdapter(data)
        // Clearing first keeps repeated loads from stacking sections; notifyDataSetChanged then
        // redraws the whole list.
        sectionAdapter.removeAllSections()
        sectionAdapter.addSection(adapter)
        sectionAdapter.notifyDataSetChanged()
    }

}
