/*
 * Shows a MailDraft as a single data-bound row of a sectioned RecyclerView. When the holder is
 * created, the constructor flags set whether the copy, bcc and secret-send rows are visible, and
 * the secret-send text is filled in. Because this happens only at that point, changing a flag
 * means building a new section. Clicks on the add, copy and bcc views go to nullable callbacks
 * that the setters fill. onBindItemViewHolder then binds the draft as the layout's viewModel
 * variable.
 */
package circulation.ui

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import circulation.model.MailDraft
import com.valdavo.iofficemx.common.utils.databinding.DataBindingViewHolder
import cn.rongcloud.sealmeeting.BR
import com.valdavo.iofficemx.module.circulation.R
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection

class CirculationAddUpSection(
    private val bean: MailDraft,
    private val copyHidden: Boolean,
    private val bccVisible: Boolean,
    private val secretSendText: String,
    private val secretSendVisible: Boolean
) :
    StatelessSection(R.layout.circulation_section_circulation_add_up_base_info) {

    /**
     * The listeners read these fields when a click happens, not when they are attached. A setter
     * called after the holder exists still takes effect, and a null field makes the click do
     * nothing.
     */
    private var onCopyClick: ((View) -> Unit)? = null
    private var onBccClick: ((View) -> Unit)? = null
    private var onAddLayoutClick: ((View) -> Unit)? = null

    /**
     * There is always exactly one row, which holds the whole draft form.
     */
    override fun getContentItemsTotal(): Int {

        return 1
    }

    override fun getItemViewHolder(view: View?): RecyclerView.ViewHolder {
        val albumViewHolder = DataBindingViewHolder(
            DataBindingUtil.bind<ViewDataBinding>(view!!, DataBindingUtil.getDefaultComponent())!!
        )
        albumViewHolder.binding.root.findViewById<View>(R.id.rlAddLayout)
            .setOnClickListener { onAddLayoutClick?.invoke(it) }
        albumViewHolder.binding.root.findViewById<View>(R.id.layoutCopy)
            .setOnClickListener {
                onCopyClick?.invoke(it)
            }
        albumViewHolder.binding.root.findViewById<View>(R.id.layoutBcc)
            .setOnClickListener { onBccClick?.invoke(it) }

        // The two flags have opposite sense. copyHidden true hides the copy row, while bccVisible
        // true shows the bcc row.
        albumViewHolder.binding.root.findViewById<View>(R.id.layoutCopy).visibility =
            if (copyHidden) View.GONE else View.VISIBLE
        albumViewHolder.binding.root.findViewById<View>(R.id.layoutBcc).visibility =
            if (bccVisible) View.VISIBLE else View.GONE


        albumViewHolder.binding.root.findViewById<TextView>(R.id.tvSecretSendText).text =
            secretSendText
        // The secret-send row and its top divider follow the same flag, so the divider never shows
        // alone.
        albumViewHolder.binding.root.findViewById<View>(R.id.layoutSecretSend).visibility =
            if (secretSendVisible) View.VISIBLE else View.GONE
        albumViewHolder.binding.root.findViewById<View>(R.id.secretSendTopDivider).visibility =
            if (secretSendVisible) View.VISIBLE else View.GONE
        return albumViewHolder
    }

    override fun onBindItemViewHolder(viewHolder: RecyclerView.ViewHolder?, holder111: Int) {
        val holder = viewHolder as DataBindingViewHolder
        // executePendingBindings applies the draft to the views at once instead of on the next
        // frame.
        holder.binding.setVariable(BR.viewModel, bean)
        holder.binding.executePendingBindings()
        // Attaching a listener makes rvAutoConfirm clickable, but the listener does nothing with
        // the click.
        holder.binding.root.findViewById<View>(R.id.rvAutoConfirm).setOnClickListener {
            // 自动确认点击：不做处理
        }
    }

    fun setOnAddLayoutClick(then: ((view: View) -> Unit)?) {
        onAddLayoutClick = then
    }

    fun setOnBccClick(then: ((view: View) -> Unit)?) {
        onBccClick = then
    }

    fun setOnCopyClick(then: ((view: View) -> Unit)?) {
        onCopyClick = then
    }

}
