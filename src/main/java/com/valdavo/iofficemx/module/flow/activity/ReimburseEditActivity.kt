/*
 * Edits a single ListState invoice. start posts the bean as a sticky EventBus event and opens the
 * screen, and initView takes the event and builds a detail input from text, a total input from
 * note, and a save button. Saving reads the first item of each input section back into the same
 * bean, posts it as an ordinary event that ReimburseAddUpActivity.onEditReturn receives, and
 * finishes. If no sticky bean is present, nothing is built.
 */
package com.valdavo.iofficemx.module.flow.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.attachment.OperationButtonSection
import com.valdavo.iofficemx.common.base.BaseActivity
import com.valdavo.iofficemx.common.widget.EmptyRecyclerView
import com.valdavo.iofficemx.module.flow.R
import cn.rongcloud.sealmeeting.BR
import app.archives.form.FooterFieldItem
import app.archives.form.FormFieldItem
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import org.greenrobot.eventbus.EventBus
import app.flow.ListState
import section.SimpleSection

class ReimburseEditActivity : BaseActivity() {

    var adapter = SectionedRecyclerViewAdapter()

    /**
     * Null when no sticky event was waiting, in which case the list is never attached.
     */
    var bean: ListState? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_flow_reimburse)
        setTitle(R.string.flow_title_reimburse_edit)
        initView()
    }

    fun initView() {
        // 待编辑的条目由 start() 通过 EventBus 传入
        bean = EventBus.getDefault().removeStickyEvent(ListState::class.java)
        // Removing the sticky event, rather than reading it, keeps a later screen from picking up
        // this bean again.
        bean?.let { item ->
            val details = mutableListOf<FooterFieldItem>()
            details.add(
                FooterFieldItem(
                    "",
                    item.text,
                    "请输入明细",
                    false
                )
            )
            // initSave looks sections up by these keys, so the names must stay in step.
            adapter.addSection(
                "sectionDetails", SimpleSection(
                    details,
                    getString(R.string.flow_section_details),
                    R.layout.widget_form_multiple_input,
                    BR.multipleInputModel
                )
            )

            val totals = mutableListOf<FormFieldItem>()
            val itemSection = SimpleSection(
                totals,
                "其他",
                R.layout.widget_form_input,
                BR.inputModel
            )
            adapter.addSection(
                "sectionTotal", itemSection
            )

            // The bean's note holds the total amount.
            totals.add(
                FormFieldItem(
                    0, getString(R.string.flow_section_total), item.note, "请输入总金额"
                ).apply {
                    isSelected = true
                }
            )
            // The save button is added after the input sections, so it shows last.
            initSave()
            findViewById<EmptyRecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
            findViewById<EmptyRecyclerView>(R.id.recyclerView).adapter = adapter
            adapter.notifyDataSetChanged()
        }
    }

    fun initSave() {
        val saveSection = OperationButtonSection("保存")
        saveSection.apply {
            onButtonClick = {
                bean?.let {
                    val detailsSection = (adapter.getSection("sectionDetails") as SimpleSection<*>)
                    val totalSection = (adapter.getSection("sectionTotal") as SimpleSection<*>)
                    // Index 0 is the only item in each section.
                    val name = (detailsSection.items[0] as FooterFieldItem).value
                    val fee = (totalSection.items[0] as FormFieldItem).value
                    it.text = name
                    it.note = fee
                    // The same object is posted back with its count unchanged, which is what
                    // onEditReturn matches on.
                    EventBus.getDefault().post(it)
                    finish()
                }
            }
        }
        adapter.addSection("save", saveSection)
    }

    companion object {
        fun start(context: Context, bean: ListState) {
            val intent = Intent(context, ReimburseEditActivity::class.java)
            // Posted before launching so that initView finds it as soon as the activity is
            // created.
            EventBus.getDefault().postSticky(bean)
            context.startActivity(intent)
        }
    }
}
