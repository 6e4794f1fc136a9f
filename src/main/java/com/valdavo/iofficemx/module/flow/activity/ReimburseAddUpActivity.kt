/*
 * Builds and drives the reimbursement add-up screen as a sectioned list whose sections come from
 * VatInvoiceViewModel and are wired to click handlers by their position. Image paths, from the
 * start intent or the image selector, go to recognizeImages, and the ocrDone signal redraws the
 * list. The flow picker round-trips through FormSingleChoiceActivity and writes its result into
 * formItems[0]. Invoices edited in ReimburseEditActivity come back as ListState events over
 * EventBus. The EventBus registration made in onCreate is undone in onDestroy.
 */
package com.valdavo.iofficemx.module.flow.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.attachment.AttachmentAddUpSection
import app.attachment.OperationButtonSection
import com.valdavo.iofficemx.common.dialog.AttAddDialog
import com.valdavo.iofficemx.common.dialog.ListCallback
import com.valdavo.iofficemx.common.widget.EmptyRecyclerView
import com.valdavo.iofficemx.common.widget.form.activity.FormSingleChoiceActivity
import com.valdavo.iofficemx.common.widget.form.bean.ChoiceBean
import com.valdavo.iofficemx.module.flow.R
import com.valdavo.iofficemx.module.flow.section.VatInvoiceSection
import com.valdavo.iofficemx.module.flow.viewmodel.VatInvoiceViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.archives.form.FormFieldItem
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.valdavo.gallery.library.MultiImageSelectorActivity
import app.flow.ListState
import section.SimpleSection
import attachment.AttachmentItem

@AndroidEntryPoint
class ReimburseAddUpActivity : Hilt_ReimburseAddUpActivity() {
    /**
     * Holds the shared lists (formItems, invoices, expenseItems) that handlers here change in
     * place before notifying the adapter.
     */
    val viewModel by viewModels<VatInvoiceViewModel>()

    /**
     * One adapter serves the whole life of the screen; setSections clears and refills it rather
     * than replacing it.
     */
    var adapter = SectionedRecyclerViewAdapter()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled results are dropped for every request code.
        if (resultCode != RESULT_OK) return

        when (requestCode) {
            REQUEST_IMAGE -> {
                data?.let {
                    // The selector returns the picked paths under this key; an empty or missing
                    // list starts no recognition.
                    val paths = it.getStringArrayListExtra("select_result")
                    if (paths.isNullOrEmpty()) {
                        return
                    }
                    viewModel.recognizeImages(this, paths)
                }
            }

            REQUEST_FORM_CHOICE -> {
                data?.let {
                    // The chosen title and id go into the first form field; the id is kept in type
                    // so the picker can preselect it next time.
                    val choiceBean = it.getParcelableExtra<ChoiceBean>("choices")
                    choiceBean?.let {
                        (viewModel.formItems[0] as FormFieldItem).value = choiceBean.title
                        (viewModel.formItems[0] as FormFieldItem).type = choiceBean.id
                        adapter.notifyDataSetChanged()
                    }

                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_flow_reimburse)
        setTitle(R.string.flow_title_reimburse)
        // Needed for onEditReturn to receive edited invoices; the matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this)
        observeViewModel()
        viewModel.loadSections()

        // Paths passed to start() are recognized straight away; without them the screen opens
        // empty.
        val paths = intent.getStringArrayListExtra("paths")
        if (paths.isNullOrEmpty()) return

        viewModel.recognizeImages(this, paths)

    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("NotifyDataSetChanged")
    fun onEditReturn(event: ListState) {
        // Matches on count. For counts 1, 2, 3 and an event with count 2, index 1 is replaced by
        // the event. An unmatched event is ignored.
        for ((i, item) in viewModel.invoices.withIndex()) {
            if (item.count == event.count) {
                viewModel.invoices[i] = event
                adapter.notifyDataSetChanged()
                break
            }
        }
    }

    /**
     * File.length() gives 0 for a missing file. Nothing is redrawn here, so callers must notify
     * the adapter.
     */
    fun addFiles(paths: List<String>) {
        for (path in paths) {
            val file = File(path)
            val items = viewModel.expenseItems
            val item = AttachmentItem()
            item.name = file.name
            item.size = file.length()
            item.file = file
            items.add(item)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSections(sections: List<Section>) {
        // The first call sets the layout manager and attaches the adapter; later calls clear the
        // old sections before rebuilding.
        if (findViewById<EmptyRecyclerView>(R.id.recyclerView).adapter == null) {
            findViewById<EmptyRecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
            findViewById<EmptyRecyclerView>(R.id.recyclerView).setHasFixedSize(true)
            findViewById<EmptyRecyclerView>(R.id.recyclerView).adapter = adapter
        } else {
            adapter.removeAllSections()
        }
        // The position in the list picks the handler, so the view model must emit the form,
        // invoice, attachment and button sections in that order or the casts in configureSection
        // fail.
        for ((i, item) in sections.withIndex()) {
            configureSection(i, item)
            adapter.addSection(item)
        }
        adapter.notifyDataSetChanged()
    }

    // 按区块位置绑定各自的点击事件
    @SuppressLint("NotifyDataSetChanged")
    fun configureSection(type: Int, section: Section) {
        // The type is the section's position from setSections.
        when (type) {
            0 -> {
                (section as SimpleSection<*>).setOnItemClickListener { _, pos ->
                    if (pos == 0) {
                        val flowName = (viewModel.formItems[0] as FormFieldItem).value
                        val selectedId = (viewModel.formItems[0] as FormFieldItem).type
                        val navBeans = arrayListOf<ChoiceBean>()
                        // Each flow's index serves as its id, and the one equal to the stored type
                        // is checked. With type 1, the second flow is preselected. With no
                        // addUpInfo the list is empty.
                        viewModel.addUpInfo?.flowItems?.forEachIndexed { i, item ->
                            navBeans.add(ChoiceBean(i, item.name, selectedId == i))
                        }

                        // Falls back to a fixed title when no flow has been chosen yet.
                        val name = flowName.ifEmpty { "流程" }

                        startActivityForResult(FormSingleChoiceActivity.newIntent(this, name, navBeans, selectedId), REQUEST_FORM_CHOICE)
                    }
                }
            }


            1 -> {
                (section as VatInvoiceSection).apply {
                    // Tapping an item opens the image selector with the camera enabled; the result
                    // arrives as REQUEST_IMAGE.
                    setOnItemClickListener { _ ->
                        startActivityForResult(Intent(this@ReimburseAddUpActivity, MultiImageSelectorActivity::class.java)
                            .putExtra("show_camera", true), REQUEST_IMAGE)
                    }

                    // The position is used directly as the index into invoices.
                    setOnDeleteClickListener { _, pos ->
                        viewModel.invoices.removeAt(pos)
                        adapter.notifyDataSetChanged()
                    }

                    // The edited invoice comes back through onEditReturn.
                    setOnEditClickListener {
                        ReimburseEditActivity.start(this@ReimburseAddUpActivity, it)
                    }
                }
            }

            2 -> {
                (section as AttachmentAddUpSection).apply {
                    // Picked files are added to expenseItems and the list is then redrawn.
                    onHeaderClick = { _ ->
                        AttAddDialog.showActionSheet(
                            this@ReimburseAddUpActivity,
                            supportFragmentManager,
                            object : ListCallback {
                                override fun onFilesSelected(files: List<String>) {
                                    addFiles(files)
                                    adapter.notifyDataSetChanged()
                                }
                            })
                    }

                    onDeleteClick = { _, pos ->
                        viewModel.expenseItems.removeAt(pos)
                        adapter.notifyDataSetChanged()
                    }
                }
            }

            3 -> {
                (section as OperationButtonSection).apply {
                    // A successful submit finishes the screen through the submitSuccess observer.
                    onButtonClick = {
                        viewModel.submit(this@ReimburseAddUpActivity)
                    }
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun observeViewModel() {
        viewModel.submitSuccess.observe(this) {
            finish()
        }

        viewModel.toastMessage.observe(this) {
            showShortToast(it)
        }

        // While loading, a progress dialog is shown that the user cannot dismiss.
        viewModel.loading.observe(this) {
            if (it) {
                showProgressDialog()
                progressDialog.setCancelable(false)
            } else {
                dismissProgressDialog()
            }
        }

        // Each emission rebuilds every section.
        viewModel.pages.observe(this) {
            setSections(it)
        }

        viewModel.ocrDone.observe(this) {
            adapter.notifyDataSetChanged()
        }

        // When flows exist, the first one becomes the default, with type 0 to match the index ids
        // the picker uses.
        viewModel.addUpInfoData.observe(this) {
            if (!it.flowItems.isNullOrEmpty()) {
                (viewModel.formItems[0] as FormFieldItem).value = it.flowItems!!.first().name
                (viewModel.formItems[0] as FormFieldItem).type = 0
                adapter.notifyDataSetChanged()
            }
        }
    }

    companion object {
        /**
         * Request codes that onActivityResult switches on.
         */
        private const val REQUEST_FORM_CHOICE = 10
        private const val REQUEST_IMAGE = 10086

        /**
         * A null or empty path list starts the screen with no extra, so onCreate skips
         * recognition.
         */
        fun start(context: Context, paths: ArrayList<String>? = null) {
            if (paths.isNullOrEmpty()) {
                return context.startActivity(Intent(context, ReimburseAddUpActivity::class.java))
            }
            val intent = Intent(context, ReimburseAddUpActivity::class.java)
            intent.putStringArrayListExtra("paths", paths)
            context.startActivity(intent)
        }
    }
}
