/*
 * Loads one duty record by id, shows its text in an editable multi-line field and saves the edited
 * text back. onCreate sets the title from the date extra and calls getData, whose response drives
 * showContent. showContent builds the list from a "content" section and a "commit" button section.
 * The button calls submitContent, which reads the field back out of the "content" section, saves
 * it under the same id and closes the screen on success.
 */
package com.valdavo.iofficemx.module.staffunit.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.archives.form.FooterFieldItem
import app.attachment.OperationButtonSection
import cn.rongcloud.sealmeeting.BR
import app.network.ProgressObserver

import com.valdavo.iofficemx.common.base.BaseActivity
import com.valdavo.iofficemx.module.staffunit.R
import com.valdavo.iofficemx.module.staffunit.model.SaveStaffUnitContent
import com.valdavo.iofficemx.network.model.BaseResponseModel

import api.StaffUnitApi

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter

import section.SimpleSection


class DutyRecordActivity : BaseActivity() {

    companion object {
        const val INTENT_ID = "id"
        const val INTENT_DATE = "date"

        fun start(context: Context, id: Int, date: String) {
            context.startActivity(Intent(context, DutyRecordActivity::class.java).also {
                it.putExtra(INTENT_ID, id)
                it.putExtra(INTENT_DATE, date)
            })
        }
    }

    private val adapter = SectionedRecyclerViewAdapter()
    /**
     * Read on first use. A missing id extra yields 0, and a missing date yields an empty string.
     */
    private val id by lazy {
        intent.getIntExtra(INTENT_ID, 0)
    }
    private val date by lazy {
        intent.getStringExtra(INTENT_DATE) ?: ""
    }

    private fun getData() {
        StaffUnitApi.fetchContent(this, id).subscribe(object : ProgressObserver<BaseResponseModel<SaveStaffUnitContent>>(this) {
            override fun onNext(t: BaseResponseModel<SaveStaffUnitContent>) {
                super.onNext(t)
                // A null content is shown as an empty field.
                showContent(t.data.content ?: "")
            }
        })
    }

    private fun submitContent() {
        val saveItem = SaveStaffUnitContent()
        saveItem.id = id
        // Needs showContent to have run, so that the "content" section exists and holds one
        // FooterFieldItem as its first item. Otherwise the cast or first() throws.
        val section = adapter.getSection("content")
        val content = (section as SimpleSection<*>).items.first() as FooterFieldItem
        saveItem.content = content.value
        StaffUnitApi.saveContent(this, saveItem).subscribe(object : ProgressObserver<BaseResponseModel<Boolean>>(this) {
            override fun onNext(t: BaseResponseModel<Boolean>) {
                super.onNext(t)
                showShortToast("提交成功")
                finish()
            }
        })
    }

    private fun showContent(c: String) {
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        val list = ArrayList<FooterFieldItem>()
        // The fetched text becomes the field's value, and the date is inserted into the
        // placeholder hint.
        list.add(FooterFieldItem("", c, "请输入${date}日的值班记录", false))
        val contentSection = SimpleSection(list, "", R.layout.widget_form_multiple_input, BR.multipleInputModel)
        // submitContent finds the field again through the keys "content" and "commit".
        adapter.addSection("content", contentSection)
        val commitSection = OperationButtonSection("提交")
        commitSection.setOnButtonClick {
            // 生成表单信息数据
            submitContent()
        }
        adapter.addSection("commit", commitSection)
        // The adapter was attached before the sections were added, so a full refresh is needed to
        // draw them.
        adapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_duty_record)
        title = "${date}日值班记录"
        getData()
    }

}
