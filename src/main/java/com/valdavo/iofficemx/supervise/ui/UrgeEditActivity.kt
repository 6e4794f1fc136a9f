/*
 * Shows an editable urge form, loaded for one paramsID, as sections in a RecyclerView. loadData
 * asks UrgeEditViewModel for the sections and fills the shared adapter. It wires each
 * SaveButtonSection to viewModel.save and drives the LoadingView from status callbacks. A save
 * whose status is 2000 returns RESULT_OK to the calling fragment and closes the screen. onCreate
 * must create and attach the scroll listener before onDestroy can remove it.
 */
package com.valdavo.iofficemx.supervise.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valdavo.iofficemx.common.base.BaseActivity
import com.valdavo.iofficemx.common.listener.HideInputScrollListener
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.supervise.R
import com.valdavo.iofficemx.supervise.section.SaveButtonSection
import com.valdavo.iofficemx.supervise.viewmodel.UrgeEditViewModel

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter

class UrgeEditActivity : BaseActivity() {

    companion object {
        /**
         * The result is delivered to the given fragment's onActivityResult with requestCode.
         */
        fun start(fragment: Fragment?, paramsId: Int, requestCode: Int) {
            val intent = Intent(fragment?.activity, UrgeEditActivity::class.java)
            intent.putExtra("paramsID", paramsId)
            fragment?.startActivityForResult(intent, requestCode)
        }
    }

    val viewModel: UrgeEditViewModel by viewModels()
    val adapter = SectionedRecyclerViewAdapter()

    /**
     * Assigned in onCreate and removed in onDestroy, so it is initialised before any removal.
     */
    lateinit var hideInputScroll: HideInputScrollListener

    /**
     * Both the reload tap and the no-data tap rerun loadData, which rebuilds all sections.
     */
    fun initLoadingView() {
        findViewById<LoadingView>(R.id.loadingView).setReloadListener {
            loadData()
        }
        findViewById<LoadingView>(R.id.loadingView).setNoDataOnClickListener { loadData() }
    }


    fun loadData() {
        val paramsId = intent.getIntExtra("paramsID", 0)
        viewModel.loadUrgeDetails(
            this, paramsId, { sections ->
                if (findViewById<RecyclerView>(R.id.recyclerView).adapter != null) {
                    adapter.removeAllSections()
                }
                for (section in sections) {
                    adapter.addSection(section)

                    // The save listener is attached again on every load, because each load
                    // supplies new section objects.
                    if (section is SaveButtonSection) {
                        section.setOnSaveClickListener {
                            viewModel.save(
                                this,
                                next = {
                                    if (it.status == 2000) {
                                        setResult(Activity.RESULT_OK)
                                        finish()
                                    }
                                },
                                error = {},
                                toast = {
                                    showShortToast(it)
                                }
                            )

                        }
                    }
                }
                // The layout manager and adapter are reassigned after every load.
                findViewById<RecyclerView>(R.id.recyclerView).let {
                    it.layoutManager = LinearLayoutManager(this)
                    it.adapter = adapter
                }
            },
            {},
            {
                // Receives loading-state updates from the view model, so a failed load can show
                // the reload option.
                findViewById<LoadingView>(R.id.loadingView).setStatus(it)
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.supervise_activity_urge_edit)
        hideInputScroll = HideInputScrollListener(this)
        findViewById<RecyclerView>(R.id.recyclerView).addOnScrollListener(
            hideInputScroll
        )
        // The title is set after setContentView.
        title = getString(R.string.supervise_add)

        initLoadingView()
        loadData()
    }

    override fun onDestroy() {
        findViewById<RecyclerView>(R.id.recyclerView).removeOnScrollListener(
            hideInputScroll
        )
        // The listener is removed before super.onDestroy runs.
        super.onDestroy()
    }
}
