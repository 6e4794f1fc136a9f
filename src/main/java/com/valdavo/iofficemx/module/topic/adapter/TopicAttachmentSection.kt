package com.valdavo.iofficemx.module.topic.adapter

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.flow.rollback.AttachmentAdapter
import com.valdavo.iofficemx.module.topic.R
import com.valdavo.iofficemx.network.model.attachment.IoFileAtt
import repository.AttachmentRepository

/**
 * The topic screens' attachment section ("附件"): the shared attachment rows, plus a header that
 * reacts to taps and, when editable, an add button (the header's ivMore) for new files.
 */
class TopicAttachmentSection(
    activity: FragmentActivity,
    repository: AttachmentRepository,
    attachments: List<IoFileAtt>,
    private val editable: Boolean
) : AttachmentAdapter(activity, repository, attachments, "附件") {

    private var addClick: ((View) -> Unit)? = null

    val headerViewModel get() = header

    fun setOnAddClickListener(listener: (View) -> Unit) {
        addClick = listener
    }

    fun setAttachments(attachments: List<IoFileAtt>) = setModels(attachments)

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
        super.onBindHeaderViewHolder(holder)
        holder.itemView.setOnClickListener { v -> headerClickListener?.invoke(v) }
        holder.itemView.findViewById<View>(R.id.ivMore)?.let { add ->
            val listener = addClick
            add.visibility = if (editable && listener != null) View.VISIBLE else View.GONE
            add.setOnClickListener(if (editable && listener != null) View.OnClickListener { listener(it) } else null)
        }
    }
}
