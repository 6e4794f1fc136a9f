/*
 * Builds the sectioned form for publishing a portal article or distributing transferred files,
 * validates what the user entered and sends it. loadPortalRelease fetches the release JSON through
 * the repository and turns it into channel and column selectors, an article editor, then either an
 * attachment section or transfer-file sections, and a publish button; it hands these and the
 * editable TreeNode to the caller. Two lists are shared state: tabs holds the column items that
 * fillTabSelection searches, and transferFiles is refilled on load and read by submitDistribution.
 * submitArticle checks the fields, then posts a draft or a normal article; uploadPortletContents
 * can then upload the node's attachment files.
 */
package com.valdavo.iofficemx.module.portal.viewmodel

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.ViewModel
import app.api.AttachmentApi
import app.attachment.AttachmentAddUpSection
import app.attachment.OperationButtonSection
import app.invoice.model.FileEntry
import app.invoice.model.Invoice
import app.network.AttachmentSubscriber
import app.tree.TreeNode
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.module.portal.bean.DistributionSubmitBean
import com.valdavo.iofficemx.module.portal.network.model.article.PortalReleaseJsonBean
import com.valdavo.iofficemx.module.portal.network.model.article.SubmitBody
import com.valdavo.iofficemx.module.portal.network.model.article.SubmitData
import com.valdavo.iofficemx.module.portal.network.model.article.SubmitResponse
import com.valdavo.iofficemx.module.portal.section.PortalSelectSection
import com.valdavo.iofficemx.module.portal.section.TransferFilesSection
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.BaseResponseModel
import com.valdavo.iofficemx.network.model.OperationResult
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import portal.NewArticleSection
import portal.article.api.PortalArticleRepository

class PortalViewModel : ViewModel() {
    /**
     * Created lazily, so no repository exists until the first load or submit call.
     */
    val repository by lazy { PortalArticleRepository() }
    /**
     * Column items whose count is a column id and whose value is its template id;
     * buildColumnSection and loadPortalForArticle replace the whole list.
     */
    var tabs: MutableList<Invoice.InvoiceItem> = ArrayList()
    /**
     * Owned here and reused across loads, so the checked state that submitDistribution reads lives
     * in these section objects.
     */
    val transferFiles: MutableList<TransferFilesSection> = ArrayList()

    fun buildChannelSection(
        portalJson: PortalReleaseJsonBean, portalId: Int
    ): PortalSelectSection {
        val channel = Invoice().apply {
            this.code = "目标频道："
            // Either way total ends up holding portalId, the channel to preselect.
            if (portalId == 0) {
                this.total = 0
            } else {
                this.total = portalId
            }
            this.name = portalJson.channel
            // Each channel tab becomes an item with its display name and its id in count; unlike
            // columns, no template id is kept.
            this.items = portalJson.channelTabJsonBean.map {
                Invoice.InvoiceItem().apply {
                    name = it.name
                    count = it.id
                }
            }.toMutableList()
        }
        // The channel selector gets 0 as its second argument and the column selector gets 1.
        return PortalSelectSection(channel, 0)
    }

    fun buildColumnSection(
        portalJson: PortalReleaseJsonBean, portletId: Int
    ): PortalSelectSection {
        val column = Invoice().apply {
            this.code = "目标栏目："
            if (portletId == 0) {
                this.total = 0
            } else {
                this.total = portletId
            }
            this.name = portalJson.column
            this.items = portalJson.columnTabJsonBean.map {
                Invoice.InvoiceItem().apply {
                    name = it.name
                    count = it.id
                    value = it.templateID
                }
            }.toMutableList()
        }
        // Stores the very list given to the section, not a copy, so fillTabSelection and
        // attachTabs see the same column items the selector shows.
        tabs = column.items
        return PortalSelectSection(column, 1)
    }

    fun buildSubmitItem(
        normal: Boolean, portalJson: PortalReleaseJsonBean, portletId: Int
    ): TreeNode {
        // Transfer-file mode gets a blank node; article mode gets a node carrying the portlet id,
        // the organization name and the send-message flag, with the template id kept in summary.
        if (normal) {
            return TreeNode(0, "", false)
        } else {
            val isSendMessage = portalJson.isShowSendMessage
            return TreeNode(portletId, portalJson.organizeFullName, isSendMessage).apply {
                summary = portalJson.templateID
                isChecked = isSendMessage
            }
        }
    }

    fun attachTabs(invoice: Invoice): Invoice {
        // Hands over the shared tabs list itself, so later replacement of tabs is not reflected in
        // this invoice.
        invoice.items = tabs
        return invoice
    }

    fun loadPortalForArticle(
            context: Context,
        portalId: Int,
        error: (ApiException) -> Unit
    ) {
        // On success tabs is replaced with freshly mapped column items; failures go straight to
        // the caller's error callback.
        repository.loadTabs(context, portalId, {
            tabs = it.map { tab ->
                Invoice.InvoiceItem().apply {
                    name = tab.name
                    count = tab.id
                    value = tab.templateID
                }
            }.toMutableList()
        }, error)
    }

    fun loadPortalRelease(
            context: Context,
        functionId: String?,
        portalId: Int,
        portletId: Int,
        next: (List<Section>, TreeNode) -> Unit,
        status: (LoadingView.LoadStatus) -> Unit
    ) {
        // Without a function id the form is built for a new article with attachments, keyed by
        // portal and portlet ids.
        if (functionId.isNullOrEmpty()) {
            status(LoadingView.LoadStatus.Gone)
            repository.loadRelease(context, "", portalId, portletId, { jsonBean ->
                val newArticleSection = ArrayList<Section>()
                val submitItem = buildSubmitItem(false, jsonBean, portletId)
                newArticleSection.add(buildChannelSection(jsonBean, portalId))
                newArticleSection.add(buildColumnSection(jsonBean, portletId))
                newArticleSection.add(NewArticleSection(listOf(submitItem)))
                // The attachment section is given submitItem.children, the list that
                // uploadPortletContents later reads files from.
                val attachmentAddUpSection = AttachmentAddUpSection(submitItem.children)
                attachmentAddUpSection.setHasHeader(false)
                newArticleSection.add(attachmentAddUpSection)
                newArticleSection.add(OperationButtonSection("发布"))
                // Loading status is reported only after next has received the sections and node.
                next(newArticleSection, submitItem)
                if (newArticleSection.isEmpty()) {
                    status(LoadingView.LoadStatus.NoData)
                } else {
                    status(LoadingView.LoadStatus.Gone)
                }
            }, {
                status(LoadingView.LoadStatus.Error)
            })
        } else {
            // With a function id the form is loaded with its transferred files instead of attachments
            status(LoadingView.LoadStatus.Gone)
            // Portal and portlet ids are sent as 0 here, and the selectors below are also built
            // with nothing preselected.
            repository.loadRelease(
                context,
                functionId,
                0,
                0,
                { jsonBean ->
                    val newArticleSection = ArrayList<Section>()
                    val submitItem = buildSubmitItem(true, jsonBean, portletId)
                    newArticleSection.add(buildChannelSection(jsonBean, 0))
                    newArticleSection.add(buildColumnSection(jsonBean, 0))
                    newArticleSection.add(NewArticleSection(listOf(submitItem)))
                    // The shared transferFiles list is cleared and refilled, and the whole list is
                    // then added as sections.
                    transferFiles.clear()
                    addTransferFiles(jsonBean)
                    newArticleSection.addAll(transferFiles)
                    newArticleSection.add(OperationButtonSection("发布"))
                    next(newArticleSection, submitItem)
                    if (newArticleSection.isEmpty()) {
                        status(LoadingView.LoadStatus.NoData)
                    } else {
                        status(LoadingView.LoadStatus.Gone)
                    }
                },
                {
                    status(LoadingView.LoadStatus.Error)
                })
        }
    }

    fun buildSubmitBody(
        item: TreeNode, portalId: Int, submitFlow: Int
    ): SubmitBody {
        // A null or empty content becomes an empty string for the summary field.
        val summary = if (TextUtils.isEmpty(item.content)) "" else item.content
        // Hand-built JSON text, e.g. a checked node gives {"IsSendMessage":true}.
        val extra: String = """{"IsSendMessage":${item.isChecked}}"""
        return SubmitBody().apply {
            // The node's summary, which holds the column template id, is sent alongside
            // submitFlow; the two submit paths differ only in which of portalId and submitFlow
            // receives the portlet id.
            obj =
                SubmitData(0, extra, portalId, item.position, item.title, item.remark, item.extra, summary, item.isChecked, item.summary, submitFlow)
            sendMessageState = item.isChecked
        }
    }

    fun addTransferFiles(portalJson: PortalReleaseJsonBean) {
        // Only the first transfer file gets the section label and starts checked; with three
        // files, files two and three start unchecked with empty labels.
        portalJson.transferFiles.forEachIndexed { index, data ->
            if (index == 0) {
                TransferFilesSection(
                    FileEntry(
                        data.id, data.fileName, data.typeName
                    ), "转入文件"
                ).apply { isChecked = true }.also {
                    transferFiles.add(
                        it
                    )
                }
            } else {
                TransferFilesSection(
                    FileEntry(
                        data.id, data.fileName, data.typeName
                    ), ""
                ).apply { isChecked = false }.also {
                    transferFiles.add(
                        it
                    )
                }
            }
        }
    }

    fun fillTabSelection(
        item: Int,
        bean: TreeNode?
    ) {
        // Every tab whose id matches the chosen column copies its template id into the node and
        // expands the node when that id is empty; with no match the node is untouched, and with
        // duplicate ids the last one wins.
        tabs.forEach { tab ->
            if (tab.count == item) {
                bean?.summary = tab.value
                bean?.isExpanded = tab.value.isEmpty()
            }
        }
    }

    fun submitArticle(
        context: Context,
        bean: TreeNode,
        portletId: Int,
        next: (BaseResponseModel<SubmitResponse>) -> Unit,
        error: (ApiException) -> Unit,
        toast: (String) -> Unit
    ) {
        // Checks run in this order and stop at the first failure with its prompt: column, title,
        // subtitle, content, department.
        if (bean.position == 0) {
            toast("请选择栏目")
        } else if (bean.remark.isNullOrEmpty()) {
            toast("请填写标题")
        } else if (bean.extra.isNullOrEmpty()) {
            toast("请填写副标题")
        } else if (bean.content.isNullOrEmpty()) {
            toast("请填写内容")
        } else if (bean.title.isNullOrEmpty()) {
            toast("请填写部门")
        } else {
            // A non-empty template id in summary, set by fillTabSelection or buildSubmitItem,
            // sends the article as a draft; otherwise it is published directly.
            if (bean.summary.isNotEmpty()) {
                submitFlow(context, bean, portletId, next, error)
            } else {
                submitNormal(context, bean, portletId, next, error)
            }
        }
    }

    fun submitDistribution(
        context: Context, portletId: Int?,
        title: String?, subTitle: String?,
        contentDetail: String?,
        next: (OperationResult) -> Unit,
        error: (ApiException) -> Unit,
        toast: (String) -> Unit
    ) {
        // Collects transferCount from each checked transfer section, in list order.
        val srcIds = ArrayList<Int>()
        transferFiles.filter { it.isChecked }.forEach {
            srcIds.add(it.transferCount)
        }
        // The request body is built before validation but only sent if every check passes.
        val json = DistributionSubmitBean().apply {
            obj = DistributionSubmitBean.DistributionSubmitData().apply {
                this.srcIds = srcIds
                this.portletId = portletId
                this.title = title
                this.subTitle = subTitle
                this.contentDetail = contentDetail
            }
        }
        // A null portletId passes this check; only an explicit 0 is rejected.
        if (portletId != null && portletId == 0) {
            toast("请选择栏目")
        } else if (title.isNullOrEmpty()) {
            toast("请填写标题")
        } else if (subTitle.isNullOrEmpty()) {
            toast("请填写副标题")
        } else if (contentDetail.isNullOrEmpty()) {
            toast("请填写内容")
        } else if (srcIds.isEmpty()) {
            toast("请选择转入文件")
        } else {
            repository.submitDistribution(context, json, { next(it) }, { error(it) })
        }
    }

    fun submitFlow(
        context: Context,
        bean: TreeNode,
        portletId: Int,
        next: (BaseResponseModel<SubmitResponse>) -> Unit,
        error: (ApiException) -> Unit
    ) {
        // Draft path: portalId is sent as 0 and the portlet id goes in as submitFlow.
        val json = buildSubmitBody(bean, 0, portletId)
        repository.submitArticleDraft(context, json, { next(it) }, { error(it) })
    }

    fun submitNormal(
        context: Context,
        bean: TreeNode,
        portletId: Int,
        next: (BaseResponseModel<SubmitResponse>) -> Unit,
        error: (ApiException) -> Unit
    ) {
        // Normal path: the portlet id goes in as portalId and submitFlow is 0.
        val json = buildSubmitBody(bean, portletId, 0)
        repository.submitArticle(context, json, { next(it) }, { error(it) })
    }

    fun uploadPortletContents(
        context: Context,
        portletContentId: Int,
        data: TreeNode,
        next: () -> Unit
    ) {
        // With no children next runs at once; otherwise only children that hold a file are
        // uploaded, under a key built from the content id, e.g. 42 gives PortletContent42.
        if (data.children.isNotEmpty()) {
            AttachmentApi.uploadAttachments(
                context,
                data.children.filter { it.file != null }.map { it.file },
                "Portal${'$'}PortletContent",
                "PortletContent$portletContentId",
            ).subscribe(OperationObserver(context, next))
        } else {
            next()
        }
    }

    /**
     * Calls next only when the upload result has status 1; any other status does not call next.
     */
    class OperationObserver(
        context: Context, private val next: () -> Unit
    ) : AttachmentSubscriber<OperationResult>(context) {
        override fun onNext(t: OperationResult) {
            if (t.status == 1) {
                next()
            }
        }
    }
}
