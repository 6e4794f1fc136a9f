/*
 * Shows file attachments as one section of a sectioned list, each row bound through data binding
 * to an AttachmentSectionModel built from the fields of an IoFileAtt. After every change to the
 * rows, updateFileStatuses recomputes each row's status icon from the repository's stored copy and
 * the file's flags. Taps go to the companion helpers: a row tap or the open icon tries the online
 * viewer, then a stored copy with a matching hash, then a download, and ends with a toast. The
 * download icon starts a download directly, and a long press can offer sharing.
 */
package app.flow.rollback

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.attachment.AttachmentSection
import cn.rongcloud.sealmeeting.BR
import repository.AttachmentRepository
import app.section.BaseSection
import app.util.FileDeleter
import app.util.UiUtils
import com.valdavo.iofficemx.common.OnlineFileActivity
import com.valdavo.iofficemx.common.R
import com.valdavo.iofficemx.common.dialog.SelectDialogBuilder
import com.valdavo.iofficemx.common.dialog.SelectListener
import com.valdavo.iofficemx.common.model.AttachmentSectionModel
import com.valdavo.iofficemx.common.utils.databinding.DataBindingViewHolder
import com.valdavo.iofficemx.network.model.attachment.IoFileAtt
import java.io.File

open class AttachmentAdapter(
    private val context: FragmentActivity,
    private val repository: AttachmentRepository,
    private val fileList: List<IoFileAtt>,
    title: String
) : BaseSection(title, R.layout.adapter_attachment) {

    /**
     * Row models in display order; the item count and every click lookup index into this list.
     */
    private var sections = mutableListOf<AttachmentSectionModel>()

    init {
        // Each IoFileAtt is copied into a new model, so status fields can be set on the model
        // without writing to the incoming list's objects.
        sections = fileList.map { file ->
            AttachmentSectionModel(
                file.fileId, file.fileName, file.size, file.postEmpName, file.hashCode, file.mode, file.url,
                file.isOnline, file.isCanDownload, file.isShareWeChat,
            )
        }.toMutableList()

        // Computed once here so rows already carry an icon state before their first bind.
        updateFileStatuses()

        // The header stays fixed open on a white background, with no footer below the rows.
        setHasFooter(false)
        header.setExpandable(false)
        header.setBackgroundColorRes(R.color.white)
    }

    /**
     * Adds rows at the end and then recomputes icons for all rows, old and new, because
     * updateFileStatuses walks the whole list.
     */
    fun appendFiles(fileList: List<IoFileAtt>) {
        val adds = fileList.map { file ->
            AttachmentSectionModel(
                file.fileId, file.fileName, file.size, file.postEmpName, file.hashCode, file.mode, file.url,
                file.isOnline, file.isCanDownload, file.isShareWeChat,
            )
        }
        sections.addAll(adds)
        updateFileStatuses()
    }

    /** Replaces the rows with the given files. */
    fun setModels(fileList: List<IoFileAtt>) {
        // Clearing first and then reusing appendFiles means an empty list leaves the section with
        // no rows.
        sections.clear()
        appendFiles(fileList)
    }

    /**
     * Picks the action from the icon the row currently shows, so it relies on updateFileStatuses
     * having run. The open icon goes through the whole openAttachment fallback chain, while the
     * download icon goes straight to a download. Any other icon id does nothing.
     */
    private fun handleStatusClick(model: AttachmentSectionModel) {
        when (model.fileStatusResId) {
            R.drawable.ic_svg_attachment_open -> openAttachment(context, repository, model)
            R.drawable.ic_svg_attachment_download -> downloadAttachment(context, model)
        }
    }

    fun getFileList(): List<IoFileAtt> {
        return fileList
    }

    override fun getContentItemsTotal(): Int {
        return sections.size
    }

    /**
     * Each row starts hidden and becomes visible only if it can be downloaded: an existing stored
     * copy or an online file gets the open icon, otherwise the download icon. For example,
     * isOnline true with isCanDownload false stays hidden, even though a row tap still opens it
     * online. Only the stored copy's existence is checked here, while openLocalCopy also compares
     * hashCode.
     */
    fun updateFileStatuses() {
        sections.forEach { model ->
            val attachment = repository.findAttachment(model.mode, model.fileId)
            model.fileStatusVisible = View.GONE

            if (attachment != null && attachment.isExist && model.isCanDownload) {
                model.fileStatusVisible = View.VISIBLE
                model.fileStatusResId = R.drawable.ic_svg_attachment_open
            } else if (model.isOnline && model.isCanDownload) {
                model.fileStatusVisible = View.VISIBLE
                model.fileStatusResId = R.drawable.ic_svg_attachment_open
            } else if (model.isCanDownload) {
                model.fileStatusVisible = View.VISIBLE
                model.fileStatusResId = R.drawable.ic_svg_attachment_download
            }
        }
    }

    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
        // Inflated without a parent, so the passed view supplies only its context.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(view.context), headerResourceId, null, false,
            DataBindingUtil.getDefaultComponent()
        )
        // The collapse arrow keeps its space but is hidden unless the header is expanded.
        binding.root.findViewById<ImageView>(R.id.ivCollapse).run {
            visibility = if (header.isExpanded) View.VISIBLE else View.INVISIBLE
        }
        return DataBindingViewHolder(binding)
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        // A fresh binding is inflated from the item layout instead of binding the view passed in.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(view.context), getItemResourceId(), null, false,
            DataBindingUtil.getDefaultComponent()
        )
        return DataBindingViewHolder(binding)
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
        (holder as DataBindingViewHolder).binding.let {
            // The header object itself is the binding variable of the header layout.
            it.setVariable(BR.sectionModel, header)
            it.executePendingBindings()
        }
    }

    /**
     * Listeners are reattached on every bind and read sections[position] when clicked, so they act
     * on whatever model sits at the bound position at click time.
     */
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as DataBindingViewHolder).binding.let {
            it.setVariable(BR.attachment, sections[position])
            it.executePendingBindings()
        }
        holder.binding.root.setOnClickListener {
            val model = sections[position]
            openAttachment(context, repository, model)
        }
        // Returning true consumes the long press in every case, so it never also fires the row
        // tap. Without WeChat sharing, the long press simply does nothing.
        holder.binding.root.setOnLongClickListener {
            val b = sections[position]
            if (b.isShareWeChat) {
                SelectDialogBuilder(context)
                    .setItems(listOf("打开", "分享至微信"))
                    .setSelectListener(object : SelectListener {
                        override fun onSelected(index: Int, text: String) {
                            // Index 0 opens the file as a tap would; index 1 shares the stored
                            // copy or downloads the file for sharing.
                            when (index) {
                                0 -> openAttachment(context, repository, b)
                                1 -> openLocalOrDownload(context, repository, b)
                            }
                        }
                    })
                    .show()
            }
            true
        }
        holder.binding.root.findViewById<ImageButton>(R.id.ivStatus).setOnClickListener {
            handleStatusClick(sections[position])
        }
    }

    /**
     * Static so openAttachment can be called from elsewhere with any activity and repository.
     */
    companion object {

        @SuppressLint("CheckResult")
        private fun downloadAttachment(activity: FragmentActivity, att: IoFileAtt): Boolean {
            if (att.isCanDownload) {
                AttachmentSection.downloadAttachment(activity, att)
                return true
            }
            return false
        }

        /**
         * Opens the in-app online viewer and passes along whether downloading is allowed.
         */
        private fun openOnline(activity: FragmentActivity, att: IoFileAtt): Boolean {
            if (att.isOnline) {
                activity.startActivity(
                    OnlineFileActivity.newIntent(
                        activity, att.fileId, att.mode, att.fileName, att.isCanDownload
                    )
                )
                return true
            }
            return false
        }

        private fun openLocalCopy(
            activity: FragmentActivity,
            repository: AttachmentRepository,
            att: IoFileAtt
        ): Boolean {
            val attachment = repository.findAttachment(att.mode, att.fileId)
            // The stored copy counts only when its hash equals the listed file's, so a copy with a
            // different hash is not opened.
            if (attachment != null && attachment.isExist && att.hashCode == attachment.hashCode) {
                FileDeleter.openFile(
                    activity, attachment.getFile(), att.fileName, att.isShareWeChat
                )
                return true
            }
            return false
        }

        /**
         * Share path: a matching stored copy is shared from its file path; otherwise the file is
         * downloaded with isShare set.
         */
        private fun openLocalOrDownload(
            activity: FragmentActivity,
            repository: AttachmentRepository,
            att: IoFileAtt
        ) {
            val attachment = repository.findAttachment(att.mode, att.fileId)
            if (attachment != null && attachment.isExist && att.hashCode == attachment.hashCode) {
                AttachmentSection.resolveShareFile(
                    activity,
                    File(attachment.filePath),
                    att.fileName
                )
            } else {
                AttachmentSection.downloadAttachment(activity, att, isShare = true)
            }
        }

        /**
         * Tries each way in a fixed order and stops at the first that succeeds: online viewer,
         * then a hash-matching stored copy, then a download. A file that is not online, has no
         * matching stored copy and cannot be downloaded ends at the toast.
         */
        fun openAttachment(
            activity: FragmentActivity,
            repository: AttachmentRepository,
            ioFileAtt: IoFileAtt
        ) {
            if (openOnline(activity, ioFileAtt)) return
            if (openLocalCopy(activity, repository, ioFileAtt)) return
            if (downloadAttachment(activity, ioFileAtt)) return
            UiUtils.showToastSafe(activity, "当前附件不能预览/下载，请联系管理员")
        }
    }
}
