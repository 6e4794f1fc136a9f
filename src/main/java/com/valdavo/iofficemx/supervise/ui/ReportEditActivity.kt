/*
 * Shows a screen that either edits an existing report or adds a new one, chosen by the "editType"
 * extra: 1 edits, 2 adds, and any other value loads nothing. For the "paramsID" extra, the view
 * model builds a list of sections, which the activity puts into one sectioned adapter and wires to
 * attachment and save actions. Adding or removing an attachment goes through the view model, and
 * then the whole adapter is redrawn. A successful save sets RESULT_OK and closes the screen, so
 * the fragment that called start() gets the result.
 */
package com.valdavo.iofficemx.supervise.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.attachment.AttachmentAddUpSection
import com.valdavo.iofficemx.common.base.BaseActivity
import com.valdavo.iofficemx.common.dialog.AttAddDialog
import com.valdavo.iofficemx.common.dialog.ListCallback
import com.valdavo.iofficemx.common.listener.HideInputScrollListener
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.supervise.R
import com.valdavo.iofficemx.supervise.section.SaveButtonSection
import com.valdavo.iofficemx.supervise.viewmodel.ReportEditViewModel
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import java.io.File
import kotlinx.android.synthetic.main.supervise_activity_report_edit.*
import attachment.AttachmentItem

@SuppressLint("CheckResult")
class ReportEditActivity : BaseActivity() {

    private val viewModel: ReportEditViewModel by viewModels()
    lateinit var hideInputScroll: HideInputScrollListener
    /**
     * Starts at 1, which is also the fallback in initByEditType, so a missing extra opens edit
     * mode.
     */
    private var editType: Int = 1
    companion object {
        const val REQUEST_CODE: Int = 3
        const val REQUEST_CODE_TAKE_PHOTO :Int = 7
        /**
         * The two extras are read back by initByEditType and the handlers, and the request code is
         * passed on so the calling fragment can match the result.
         */
        fun start(fragment: Fragment?, paramsID: Int, editType: Int, requestCode: Int) {
            val intent = Intent(fragment?.activity, ReportEditActivity::class.java)
            intent.putExtra("paramsID", paramsID)
            intent.putExtra("editType", editType)
            fragment?.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * One adapter is kept for the activity's lifetime, and reloads clear and refill its sections
     * instead of replacing it.
     */
    private val sectionAdapter = SectionedRecyclerViewAdapter()

    fun showAttachDialog(){
        AttAddDialog.showActionSheet(this, supportFragmentManager, object : ListCallback {
            override fun onFilesSelected(files: List<String>) {
                // Only the first selected path becomes an attachment, and its size is read from
                // the file on disk.
                val file = File(files[0])
                val item = AttachmentItem()
                item.name = file.name
                item.size = file.length()
                item.file = file
                viewModel.addAttachment(item)
                // The item lives in the view model's data, so the whole adapter is redrawn to show
                // it.
                sectionAdapter.notifyDataSetChanged()
            }
        }, true)
    }

    fun handlerAdd(){
        val paramsID = intent.getIntExtra("paramsID", 0)
        viewModel.getDetailsByReportAdd(this, paramsID, { sections ->
            if (recyclerView.adapter != null) {
                sectionAdapter.removeAllSections()
            }
            sections.forEach { s ->
                sectionAdapter.addSection(s)
                if (s is AttachmentAddUpSection) {
                    s.setOnHeaderClickListener {
                        showAttachDialog()
                    }
                    // The position is handed to the view model, which drops that attachment before
                    // the list is redrawn.
                    s.setOnDeleteClickListener {_,position->
                        viewModel.removeAttachment(position)
                        sectionAdapter.notifyDataSetChanged()
                    }
                }

                if (s is SaveButtonSection) {
                    s.setOnSaveClickListener {
                        viewModel.addReport(this,{original->
                            if(original.status == 2000){
                                setResult(Activity.RESULT_OK)
                                finish()
                            }
                        },{ error ->
                        },{ toast->
                            showShortToast(toast)
                        })
                    }
                }
            }
            // The layout manager and adapter are attached only after every section has been added.
            recyclerView.layoutManager = LinearLayoutManager(this)
            recyclerView.adapter = sectionAdapter
        }, { error ->

        }, { status ->
            loadingView.setStatus(status)
        })

    }

    fun initByEditType(){
        // The value is re-read on each call, so a reload repeats the same mode.
        editType = intent.getIntExtra("editType", 1)
        when (editType) {
            1 -> {
                title = getString(R.string.supervise_edit)
                handlerEdit()
            }
            2 -> {
                title = getString(R.string.supervise_add)
                handlerAdd()
            }
        }
    }

    fun handlerEdit(){
        val paramsID = intent.getIntExtra("paramsID", 0)
        viewModel.getDetailsByReportEdit(this,paramsID,{ sections ->
            if (recyclerView.adapter != null) {
                sectionAdapter.removeAllSections()
            }
            sections.forEach { s ->
                sectionAdapter.addSection(s)
                if (s is AttachmentAddUpSection) {
                    s.setOnHeaderClickListener {
                        showAttachDialog()
                    }

                    s.setOnDeleteClickListener { _, position ->
                        viewModel.removeAttachment(position)
                        sectionAdapter.notifyDataSetChanged()
                    }
                }


                if (s is SaveButtonSection) {
                    s.setOnSaveClickListener {
                        viewModel.saveReport(this,{ original ->
                            if (original.status == 2000 || original.status == 1) {
                                setResult(Activity.RESULT_OK)
                                finish()
                            }
                        },{ error ->
                        },{ toast ->
                            showShortToast(toast)
                        })
                    }
                }
            }
            recyclerView.layoutManager = LinearLayoutManager(this)
            recyclerView.adapter = sectionAdapter
        },{ error ->

        },{ status ->
            loadingView.setStatus(status)
        })
    }

    fun bindLoadingView() {
        // Both the reload tap and the no-data tap rerun the full load through initByEditType.
        loadingView.setReloadListener {
            initByEditType()
        }
        loadingView.setNoDataOnClickListener {
            initByEditType()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.supervise_activity_report_edit)
        // The listener is kept in a field so that onDestroy can detach the same instance.
        hideInputScroll = HideInputScrollListener(this)
        recyclerView.addOnScrollListener(hideInputScroll)
        bindLoadingView()
        initByEditType()
    }

    override fun onDestroy() {
        // The listener is detached before super.onDestroy().
        recyclerView.removeOnScrollListener(hideInputScroll)
        super.onDestroy()
    }
}
