/*
 * Extends AttachmentAdapter with an optional, collapsible footer and gathers the attachment
 * actions that other screens call. When footerModel.expanded is false the section reports no
 * content rows, so only its header and footer stay on screen. Opening through AttachmentActions
 * goes to AttachmentAdapter.openAttachment, and sharing sends an ACTION_SEND chooser. The
 * companion's download, open, permission and openFile functions all show the same
 * DownloadDialogFragment, differing only in the share flag.
 */
package app.attachment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.flow.rollback.AttachmentAdapter
import app.util.FileIntentUtils
import com.valdavo.iofficemx.module.common.DownloadDialogFragment
import com.valdavo.iofficemx.network.model.attachment.IoFileAtt
import androidx.recyclerview.widget.RecyclerView
import repository.AttachmentRepository
import java.io.File

/**
 * 附件区（标题"附件"）：AttachmentAdapter 的行与状态按钮；伴生对象里是各处共用的打开、下载、分享附件的动作。
 */
class AttachmentSection(
    activity: FragmentActivity,
    repository: AttachmentRepository,
    attachments: List<IoFileAtt>
) : AttachmentAdapter(activity, repository, attachments, "附件") {

    /** 底部行的展开状态，由底部点击的监听者切换；收起时不列出附件 */
    class FooterModel(var expanded: Boolean = true)

    /**
     * Starts expanded; changing expanded triggers no refresh here, so the row count changes only
     * when the adapter next asks.
     */
    val footerModel = FooterModel()
    private var footerClickListener: ((View) -> Unit)? = null

    /** 设置监听者即显示底部行，点击交给它 */
    fun setOnFooterClickListener(listener: (View) -> Unit) {
        footerClickListener = listener
        // The footer appears only once a listener is set.
        setHasFooter(true)
    }

    /**
     * With three attachments the count is 3 while expanded and 0 when collapsed.
     */
    override fun getContentItemsTotal(): Int = if (footerModel.expanded) super.getContentItemsTotal() else 0

    override fun onBindFooterViewHolder(holder: RecyclerView.ViewHolder) {
        super.onBindFooterViewHolder(holder)
        // Set after the base binding, so this listener replaces any click listener the base class
        // put on the footer view.
        holder.itemView.setOnClickListener { footerClickListener?.invoke(it) }
    }

    /** 打开附件：在线预览，本地已有且未变则直接打开，否则下载 */
    object AttachmentActions {
        fun openFile(activity: FragmentActivity, repository: AttachmentRepository, att: IoFileAtt) {
            AttachmentAdapter.openAttachment(activity, repository, att)
        }

        fun open(activity: FragmentActivity, repository: AttachmentRepository, att: IoFileAtt) {
            AttachmentAdapter.openAttachment(activity, repository, att)
        }

        fun resolveShareFile(context: Context, file: File, fileName: String) {
            // The stream extra is the data Uri of FileIntentUtils' open intent, which is null if
            // that intent is null; the read-permission flag lets the receiving app open that Uri.
            val intent = Intent(Intent.ACTION_SEND)
                .setType("*/*")
                .putExtra(Intent.EXTRA_STREAM, FileIntentUtils.getOpenFileIntent(context, file)?.data)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // fileName becomes the chooser title; FLAG_ACTIVITY_NEW_TASK is needed when context is
            // not an Activity.
            context.startActivity(Intent.createChooser(intent, fileName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }

        fun shareToWeChat(activity: Activity, file: File, fileName: String) {
            // Uses the same generic chooser as resolveShareFile; no particular app is targeted.
            resolveShareFile(activity, file, fileName)
        }
    }

    companion object {
        /**
         * Both names refer to the one AttachmentActions object.
         */
        val actions = AttachmentActions
        val sharedActions = AttachmentActions

        fun resolveShareFile(context: Context, file: File, fileName: String) {
            AttachmentActions.resolveShareFile(context, file, fileName)
        }

        /** 下载对话框（DownloadDialogFragment），isShare 时下载完成后分享 */
        fun showDownloadFragment(activity: FragmentActivity, att: IoFileAtt, isShare: Boolean = false) {
            DownloadDialogFragment().apply {
                // att and isShare are passed under the keys "attachment" and
                // "downloadAfterShareWeChat".
                arguments = Bundle().apply {
                    putParcelable("attachment", att)
                    putBoolean("downloadAfterShareWeChat", isShare)
                }
            }.show(activity.supportFragmentManager, "DownloadDialogFragment")
        }

        fun downloadAttachment(activity: FragmentActivity, att: IoFileAtt, isShare: Boolean = false) {
            showDownloadFragment(activity, att, isShare)
        }

        fun openAttachment(activity: FragmentActivity, att: IoFileAtt) {
            showDownloadFragment(activity, att)
        }

        /** The download dialog asks for the storage permission itself before it downloads. */
        fun requestStoragePermission(activity: FragmentActivity, att: IoFileAtt) {
            showDownloadFragment(activity, att)
        }

        fun openFile(activity: FragmentActivity, att: IoFileAtt, fragment: Fragment) {
            showDownloadFragment(activity, att)
        }
    }
}
