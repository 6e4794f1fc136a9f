/*
 * Lets the user compose and publish a portal article, with a channel picker, a column picker,
 * attachments and a submit button. onCreate binds the views and installs the listeners, then
 * loadData asks PortalViewModel for the list of sections and a TreeNode. The TreeNode holds the
 * article's state: the title in remark, attachments in children, and the chosen column in
 * position. setSections hooks the pickers, the button and the attachment sections up to this
 * activity. A picker click sets isColumnMode and opens FormSingleChoiceActivity, and
 * onActivityResult uses that flag to decide which section receives the choice. submit follows one
 * of two paths, chosen by isStandalone.
 */
package com.valdavo.iofficemx.module.portal.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import attachment.AttachmentItem
import app.attachment.AttachmentAddUpSection
import app.attachment.OperationButtonSection
import app.invoice.model.Invoice
import app.tree.TreeNode
import com.valdavo.iofficemx.common.base.BaseActivity
import com.valdavo.iofficemx.common.dialog.AttAddDialog
import com.valdavo.iofficemx.common.dialog.ListCallback
import com.valdavo.iofficemx.common.listener.HideInputScrollListener
import com.valdavo.iofficemx.common.widget.form.activity.FormSingleChoiceActivity
import com.valdavo.iofficemx.common.widget.form.bean.ChoiceBean
import com.valdavo.iofficemx.module.portal.databinding.PortalActivityNewArticleBinding
import com.valdavo.iofficemx.module.portal.section.PortalSelectSection
import com.valdavo.iofficemx.module.portal.viewmodel.PortalViewModel
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import java.io.File

@SuppressLint("CheckResult")
class NewArticleActivity : BaseActivity() {
    /**
     * Lazy, so the ViewModel is only created on first use, after the activity is attached.
     */
    private val viewModel: PortalViewModel by lazy {
        ViewModelProvider(this)[PortalViewModel::class.java]
    }
    private val adapter = SectionedRecyclerViewAdapter()
    /**
     * Filled in by the loadData callback and null until then, so every ?. use before the data
     * arrives does nothing.
     */
    private var contentBean: TreeNode? = null
    /**
     * True when both the portalId and portletId extras are 0, which is also the case when they are
     * absent. It picks the submit path and skips wiring the attachment sections.
     */
    private var isStandalone: Boolean = false
    /**
     * Set by the picker click handlers just before the chooser is launched. onActivityResult reads
     * it to know which section the returned choice belongs to.
     */
    private var isColumnMode: Boolean = false
    private lateinit var hideInputScroll: HideInputScrollListener
    /**
     * These hold the sections at index 0 and index 1 from setSections.
     */
    private var channelSection: PortalSelectSection? = null
    private var columnSection: PortalSelectSection? = null
    private lateinit var viewBinding :PortalActivityNewArticleBinding

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only OK results that carry data, launched by showChoiceDialog under request code 10086,
        // are handled here.
        if (requestCode == 10086 && resultCode == Activity.RESULT_OK && data != null) {
            val choice = data.getParcelableExtra<ChoiceBean>("choices")
            if (choice != null) {
                if (!isColumnMode) {
                    // A new channel clears the chosen column and reloads the columns
                    channelSection?.item?.name = choice.title
                    // total keeps the chosen entry's id, and showChoiceDialog compares it with
                    // each item's count to preselect that entry.
                    channelSection?.item?.total = choice.id
                    columnSection?.item?.total = 0
                    columnSection?.item?.items?.clear()
                    columnSection?.item?.name = ""
                    contentBean?.position = 0

                    // Loads the columns for the newly chosen channel id. Failures are only shown
                    // as a toast.
                    viewModel.loadPortalForArticle(this@NewArticleActivity, choice.id, error = {
                        showShortToast(it.errorMessage)
                    })
                } else {
                    // The column id is stored both in the bean and in the section. For example,
                    // choosing id 7 sets position and total to 7, and then fillTabSelection(7,
                    // bean) runs.
                    contentBean?.position = choice.id
                    columnSection?.item?.name = choice.title
                    columnSection?.item?.total = choice.id

                    viewModel.fillTabSelection(choice.id, contentBean)
                }
                // Several sections may have changed, so the whole list is refreshed.
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = PortalActivityNewArticleBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        setTitle("门户发布")
        // Listeners are installed before loadData, so the loading view's reload handlers exist
        // before any status is shown.
        initListeners()
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the listener added in initListeners. It is lateinit and is assigned during
        // onCreate.
        viewBinding.recyclerView.removeOnScrollListener(hideInputScroll)
    }

   private fun pickAttachment() {
        AttAddDialog.showActionSheet(this@NewArticleActivity, supportFragmentManager, object : ListCallback {
            override fun onFilesSelected(files: List<String>) {
                // Only the first selected path is used. It is wrapped as an AttachmentItem with
                // its name and size in bytes, then appended to the bean's children.
                val file = File(files[0])
                val item: AttachmentItem = AttachmentItem()
                item.name = file.name
                item.size = file.length()
                item.file = file
                contentBean?.children?.add(item)
                adapter.notifyDataSetChanged()
            }
        },true)
    }

   private fun removeAttachment(index :Int) {
       // The index comes from the section's delete callback and is applied directly to the bean's
       // children.
       contentBean?.children?.removeAt(index)
        adapter.notifyDataSetChanged()
   }

    private fun loadData() {
        val portalId = intent.getIntExtra(PORTAL_ID, 0)
        val portletId = intent.getIntExtra(PORTLET_ID, 0)
        val objectId = intent.getStringExtra("objectID")
        val taskName = intent.getStringExtra("taskName")
        // For example, start(activity, 0, 0) or a launch without extras makes the screen
        // standalone.
        isStandalone = portalId == 0 && portletId == 0
        // The last lambda receives the loading status for loadingView, including states that offer
        // reload or no-data clicks.
        viewModel.loadPortalRelease(
            this@NewArticleActivity, objectId, portalId, portletId,
            { sections, bean ->
                contentBean = bean
                // The taskName extra becomes the initial title. The non-standalone submit rejects
                // an empty remark.
                contentBean?.remark = taskName
                setSections(sections)
            },
            {
                viewBinding.loadingView.setStatus(it)
            },
        )
    }

    private fun setSections(list :List<Section>) {
            // The layout manager and adapter are attached only on the first load.
            if (viewBinding.recyclerView.adapter == null) {
                viewBinding.recyclerView.layoutManager = LinearLayoutManager(this@NewArticleActivity)
                viewBinding.recyclerView.adapter = adapter
            }

            list.forEachIndexed { index, section ->
                adapter.addSection(section)
                if (index == 0) {
                    // The cast assumes section 0 is the channel picker and section 1 the column
                    // picker. Any other type at these positions throws ClassCastException.
                    val s = section as PortalSelectSection
                    channelSection = s
                    s.onItemClick = {
                        isColumnMode = false
                        showChoiceDialog(it,"频道")
                    }
                }

                if (index == 1) {
                    val s = section as PortalSelectSection
                    columnSection = s
                    s.onItemClick = {
                        isColumnMode = true
                        showChoiceDialog(viewModel.attachTabs(it),"栏目")
                    }
                }

                // Every OperationButtonSection in the list triggers submit.
                if (section is OperationButtonSection) {
                  section.setOnButtonClick  {
                      submit()
                  }
                }
            }

        // Picking and deleting attachments are only wired when the screen was opened with a portal
        // or portlet id.
        if (!isStandalone) {
            list.forEach {section ->
                if (section is AttachmentAddUpSection) {
                   section.setOnHeaderClickListener {
                       pickAttachment()
                   }

                    section.setOnDeleteClickListener { _, position ->
                        removeAttachment(position)
                    }
                }
            }
        }

        adapter.notifyDataSetChanged()
    }

    private fun initListeners() {
        hideInputScroll = HideInputScrollListener(this@NewArticleActivity)
        viewBinding.recyclerView.addOnScrollListener(hideInputScroll)
        viewBinding.loadingView.setReloadListener(this::onReloadClick)
        viewBinding.loadingView.setNoDataOnClickListener(this::onNoDataClick)
    }

    private fun onReloadClick(view: View) {
        loadData()
    }

    private fun onNoDataClick(view: View) {
        loadData()
    }

    private fun showChoiceDialog(invoice :Invoice,text :String) {
        // The dialog's title and preselected id come from whichever section matches the current
        // mode.
        val taskName = if (!isColumnMode) {
            channelSection?.item?.name
        } else {
            columnSection?.item?.name
        }
        val position = if (!isColumnMode) {
            channelSection?.item?.total
        } else {
            columnSection?.item?.total
        }
        // Each invoice item becomes a ChoiceBean whose id is the item's count. It is marked
        // selected when that count equals the section's total; for example, a total of 5 selects
        // the item whose count is 5.
        val list = ArrayList(invoice.items.map {
            ChoiceBean(id = it.count,
                title = it.name,
                isSelected = (position == it.count)
            )
        })

        var intent: Intent? = null
        // Nothing chosen yet: the section label serves as the dialog title
        if (position != null && position == 0 && (taskName == null || taskName.isEmpty())) {
            startActivityForResult(FormSingleChoiceActivity.newIntent(this@NewArticleActivity, text, list, position), 10086)
        } else {
            // Once something has been chosen, the current name serves as the dialog title.
            if (taskName != null && position != null) {
                intent = FormSingleChoiceActivity.newIntent(this@NewArticleActivity, taskName, list, position)
            }
            startActivityForResult(intent, 10086)
        }
    }

    private fun submit() {
        // The standalone path sends the column id, the remark as title, and the extra and content
        // fields. Status 2000 counts as success and closes the screen, and any other status shows
        // its message.
        if (isStandalone) {
            val columnId = columnSection?.item?.total
            val title = contentBean?.remark
            val content = contentBean?.extra
            val contentDetail = contentBean?.content

            viewModel.submitDistribution(this@NewArticleActivity, columnId, title, content, contentDetail,next = {
                if (it.status == 2000) {
                    showShortToast("发布成功")
                    finish()
                } else showShortToast(it.message)
            }, error = {
                showShortToast(it.errorMessage)
            },toast = {
                showShortToast(it)
            });
        } else {
            // The non-standalone path needs a loaded bean with a non-empty title. After a
            // successful submitArticle, the portlet contents are uploaded under the returned id,
            // and only after that upload does the activity set RESULT_OK and finish.
            val bean = contentBean
            if (bean != null) {
                if (TextUtils.isEmpty(bean.remark)) {
                    showShortToast("标题不能为空")
                } else {
                    viewModel.submitArticle(this@NewArticleActivity, bean, 2, next = {
                        if (it.status == 2000) {
                           viewModel.uploadPortletContents(this@NewArticleActivity,it.data.id,bean, next = {
                               this@NewArticleActivity.setResult(Activity.RESULT_OK)
                               finish()
                           })
                        } else showShortToast(it.message)
                    }, error = {
                        showShortToast(it.errorMessage)
                    }, toast = {
                        showShortToast(it)
                    })
                }
            }
        }
    }

    companion object {

        private const val REQUEST_CODE_TAKE_PHOTO = 7
        private const val REQUEST_CODE = 3

        /**
         * These extra keys are shared by start and loadData.
         */
        private const val PORTAL_ID = "portalId"
        private const val PORTLET_ID = "portletId"

        /**
         * The activity is launched for a result with request code 3, and the caller receives
         * RESULT_OK after a successful non-standalone publish.
         */
        fun start(context: Activity, portalId: Int, portletId: Int) {
            val intent = Intent(context, NewArticleActivity::class.java)
            intent.putExtra(PORTAL_ID, portalId)
            intent.putExtra(PORTLET_ID, portletId)
            context.startActivityForResult(intent, REQUEST_CODE)
        }
    }
}
