/*
 * A list section whose rows show one attachment each through data binding, with a delete button
 * per row and a header that can act as the add button. Row count and row data are read from items
 * whenever the adapter asks, so the section shows the list as it stands at that moment. Header and
 * footer visibility are properties that forward to the base section's hasHeader and hasFooter
 * state.
 */
package app.attachment

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.section.BaseSection
import attachment.AttachmentItem
import cn.rongcloud.sealmeeting.BR
import com.valdavo.iofficemx.common.R
import com.valdavo.iofficemx.common.utils.databinding.DataBindingViewHolder

/**
 * 可增删的附件区：标题行"附件"（点击即添加），每行为文件图标、名称、大小和删除按钮（section_attachment_add_up）。
 * 行取自调用方的列表，删除由调用方在 setOnDeleteClickListener 里完成。
 */
class AttachmentAddUpSection(val items: List<AttachmentItem>) : BaseSection("附件", R.layout.section_attachment_add_up) {

    /**
     * While this is null every row's delete button is hidden.
     */
    var onDeleteClick: ((View, Int) -> Unit)? = null

    /** 点标题（添加附件） */
    var onHeaderClick: ((View) -> Unit)? = null
        set(value) {
            field = value
            // Forwarding to setOnHeaderClickListener lets the base section wire the header click,
            // so assigning the property is enough.
            setOnHeaderClickListener(value)
        }

    var isHeaderVisible: Boolean
        get() = hasHeader()
        set(value) = setHasHeader(value)

    var isFooterVisible: Boolean
        get() = hasFooter()
        set(value) = setHasFooter(value)

    fun setOnDeleteClickListener(listener: (View, Int) -> Unit) {
        onDeleteClick = listener
    }

    fun setOnAddClickListener(listener: (View) -> Unit) {
        onHeaderClick = listener
    }

    override fun getContentItemsTotal(): Int = items.size

    /**
     * The row layout must be a data-binding layout; otherwise bind returns null and the !! throws.
     */
    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder =
        DataBindingViewHolder(DataBindingUtil.bind<ViewDataBinding>(view)!!)

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as DataBindingViewHolder).binding
        binding.setVariable(BR.attachment, items[position])
        // Binds now rather than on the next frame, so a recycled row does not briefly show the
        // previous attachment.
        binding.executePendingBindings()
        binding.root.findViewById<View>(R.id.btnDelete).apply {
            // Checked on every bind, so setting or clearing the delete listener changes the
            // buttons on rows bound afterwards.
            visibility = if (onDeleteClick == null) View.GONE else View.VISIBLE
            // onDeleteClick is read at click time, and position is the row's index in items when
            // it was bound.
            setOnClickListener { onDeleteClick?.invoke(it, position) }
        }
    }
}
