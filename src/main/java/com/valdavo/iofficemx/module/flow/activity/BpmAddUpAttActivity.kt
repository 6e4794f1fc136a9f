/*
 * Lets the user build a list of file attachments and hands it back through EventBus. On creation
 * it seeds the list from any sticky ItemListHolder and shows it as one headerless, footerless
 * section with delete actions. The floating button opens a picker that appends the chosen files.
 * Saving replaces the sticky ItemListHolder with the current list, posts a ValueHolder with its
 * size, and closes the screen. The attachments list is handed to the section and changed in place
 * by the picker and delete handlers, and each change is followed by notifyDataSetChanged.
 */
package com.valdavo.iofficemx.module.flow.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import attachment.AttachmentItem
import org.greenrobot.eventbus.EventBus
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.valdavo.iofficemx.common.base.BaseActivity
import com.valdavo.iofficemx.common.dialog.AttAddDialog
import com.valdavo.iofficemx.common.dialog.ListCallback
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.module.flow.R
import app.model.ItemListHolder
import app.model.ValueHolder
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import java.io.File
import app.attachment.AttachmentAddUpSection

class BpmAddUpAttActivity : BaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, BpmAddUpAttActivity::class.java))
        }
    }

    /**
     * Carries the single attachment section added in initView, and notifyDataSetChanged on it
     * redraws the whole list after every edit.
     */
    private val adapter = SectionedRecyclerViewAdapter()

    /**
     * Working list that starts with any restored sticky items, grows with picked files and shrinks
     * on delete, and getFile returns this same instance on save.
     */
    var attachments = ArrayList<AttachmentItem>()

    /**
     * Opens the attachment action sheet and turns each selected path into an AttachmentItem with
     * its file name, byte length and File. A path that does not exist gets size 0, because
     * File.length returns 0 in that case.
     */
    private fun showAddDialog(view: View) {
        AttAddDialog.showActionSheet(this, supportFragmentManager, object : ListCallback {
            override fun onFilesSelected(files: List<String>) {
                val list = ArrayList<AttachmentItem>(files.size)
                for (filePath in files) {
                    val file = File(filePath)
                    val item = AttachmentItem()
                    item.name = file.name
                    item.size = file.length()
                    item.file = file
                    list.add(item)
                }
                // New items are added after the existing ones, keeping the earlier order.
                attachments.addAll(list)
                adapter.notifyDataSetChanged()
                // Clears the NoData placeholder that initView or a delete may have shown when the
                // list was empty.
                findViewById<LoadingView>(R.id.loadingView).setStatus(LoadingView.LoadStatus.Gone)
            }
        }, false)
    }

    fun initView() {
        val loadingView = findViewById<LoadingView>(R.id.loadingView)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        loadingView.setStatus(LoadingView.LoadStatus.Gone)
        recyclerView.setBackgroundColor(ContextCompat.getColor(this, R.color.widget_background))
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        // Restore attachments handed over as a sticky event
        val holder = EventBus.getDefault().getStickyEvent(
                ItemListHolder::class.java)
        // The sticky event is only read here, not removed, so it stays posted until save replaces
        // it.
        holder?.let { it ->
            attachments.addAll(it.list)
        }
        // NoData is shown only when nothing was restored, and the section is still added below so
        // picked files can appear later.
        if (attachments.isEmpty()) {
            loadingView.setStatus(LoadingView.LoadStatus.NoData)
        }

        val section = AttachmentAddUpSection(attachments)
        section.isHeaderVisible = false
        section.isFooterVisible = false
        // The handler gets the item index and removes that entry. For example, deleting the only
        // item leaves 0 entries and switches the placeholder to NoData before the redraw.
        section.setOnDeleteClickListener {
            _, index ->
            attachments.removeAt(index)
            if (attachments.isEmpty()) {
                loadingView.setStatus(LoadingView.LoadStatus.NoData)
            }
            adapter.notifyDataSetChanged()
        }
        adapter.addSection(section)
        adapter.notifyDataSetChanged()
        findViewById<FloatingActionButton>(R.id.fabAddUp).setOnClickListener { view ->
            showAddDialog(view)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "添加附件"
        setContentView(R.layout.flow_activity_bpm_add_att)
        initView()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater: MenuInflater = menuInflater
        inflater.inflate(R.menu.flow_menu_bpm_add_att, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The old sticky holder is removed before the new one is posted, so a later getStickyEvent
        // sees this list. With 3 attachments the screen posts ValueHolder(3), then finishes, and
        // super is still called.
        if (item.itemId == R.id.action_save) {
            // Replace the sticky attachment list and announce the new count
            EventBus.getDefault()
                    .removeStickyEvent(ItemListHolder::class.java)
            EventBus.getDefault()
                    .postSticky(ItemListHolder(getFile()))
            EventBus.getDefault()
                .post(ValueHolder(getFile().size))
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Returns the live attachments list itself rather than a copy.
     */
    fun getFile():ArrayList<AttachmentItem>{
        return attachments
    }

}
