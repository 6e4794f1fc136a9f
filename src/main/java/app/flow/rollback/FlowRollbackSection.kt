/*
 * Shows a rollback-opinion section with one input row and a header icon that switches that row
 * between a text remark and a signature pad. The header is bound to the section header, and the
 * row to its footer item plus any extra variables. The pad and remark views are captured on each
 * row bind. The private expand setter then toggles their visibility, so a toggle affects the most
 * recently bound views. Row taps go to clickListener with the position.
 */
package app.flow.rollback

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.archives.form.FooterFieldItem
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter.OnItemClickListener
import app.section.BaseSection
import com.valdavo.iofficemx.common.utils.databinding.DataBindingViewHolder
import com.valdavo.iofficemx.module.flow.R
import com.valdavo.iofficemx.module.flow.activity.HFSignaturePad
import cn.rongcloud.sealmeeting.BR as CommonBR
import cn.rongcloud.sealmeeting.BR as FlowBR
import com.valdavo.iofficemx.common.R as CommonR

/**
 * 回退流程输入意见
 */
class FlowRollbackSection(private val showSignature: Boolean) :
    BaseSection("意见", R.layout.section_flow_rollback) {
    /**
     * Set on the row binding in order, each value going to the variable id at the same index in
     * variableIds, so variableIds must be at least as long as this list or the bind throws.
     */
    var headerItems: List<Any>? = null
    var variableIds: List<Int>? = null
    var signaturePad: HFSignaturePad? = null
        private set

    private var etRemark: EditText? = null

    var clickListener: OnItemClickListener? = null
    /**
     * Changed only through the expand setter; true means the pad is visible and the remark field
     * hidden.
     */
    var expanded: Boolean = false
        private set
    val items = arrayListOf<FooterFieldItem>(
        FooterFieldItem(
            "", "", "输入意见"
        )
    )

    override fun getContentItemsTotal(): Int {
        // When the base section is expandable and its header is collapsed, no rows are reported,
        // so the input row disappears; otherwise the count is items.size, which is 1 by default.
        if (isExpandable() && !getHeader().isExpanded()) {
            return 0
        }
        return items.size
    }


    override fun getHeaderViewHolder(view: View?): RecyclerView.ViewHolder {
        val binding: ViewDataBinding = DataBindingUtil.bind<ViewDataBinding>(view!!, DataBindingUtil.getDefaultComponent())!!
        return DataBindingViewHolder(binding)
    }

    override fun getItemViewHolder(view: View?): RecyclerView.ViewHolder {
        val binding: ViewDataBinding = DataBindingUtil.bind<ViewDataBinding>(view!!, DataBindingUtil.getDefaultComponent())!!
        return DataBindingViewHolder(binding)
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?) {
        val holderReal = holder as DataBindingViewHolder
        holderReal.binding.setVariable(CommonBR.header, getHeader())
        holderReal.binding.executePendingBindings()
        holderReal.binding.root.findViewById<ImageView>(R.id.ivCollapse)
            .setOnClickListener { it -> this.onCollapseClick(it) }

        // A title color of 0 is treated as unset and leaves the layout's own color.
        if (getHeader().getTitleColor() != 0) {
            holderReal.binding.root.findViewById<TextView>(CommonR.id.tvHeaderTitle)
                .setTextColor(getHeader().getTitleColor())
        }

        // The collapse icon is reused as the handwriting toggle and removed entirely when the
        // section was built without signature support.
        holderReal.binding.root.findViewById<ImageView>(R.id.ivCollapse).apply {
            this.setImageResource(R.drawable.ic_flow_hand_writing)
            this.visibility = if (showSignature) View.VISIBLE else View.GONE
        }
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        val holderReal = holder as DataBindingViewHolder
        holderReal.binding.setVariable(FlowBR.footerItem, items[position])
        if (headerItems != null && variableIds != null) {
            for (i in 0 until headerItems!!.size) {
                holderReal.binding.setVariable(variableIds!![i], headerItems!![i])
            }
        }
        holderReal.binding.executePendingBindings()
        holderReal.binding.root.setOnClickListener { v -> this.onItemClick(position, v) }
        val separator = holderReal.binding.root.findViewById<View>(R.id.separator)
        if (separator != null) {
            separator.visibility = View.VISIBLE
            // Only the last row hides its separator; with the single default item, position 0
            // equals 1 - 1, so it is hidden.
            if (position == getContentItemsTotal() - 1) {
                separator.visibility = View.INVISIBLE
            }
        }
        signaturePad = holderReal.binding.root.findViewById(R.id.signature)
        etRemark = holderReal.binding.root.findViewById(R.id.etRemark)
    }

    private var expand: Boolean
        get() = expanded
        set(expand) {
            expanded = expand
            if (expanded) {
                signaturePad?.visibility = View.VISIBLE
                etRemark?.visibility = View.INVISIBLE
            } else {
                signaturePad?.visibility = View.INVISIBLE
                etRemark?.visibility = View.VISIBLE
            }
        }

    private fun onCollapseClick(view: View) {
        // Each icon click inverts the mode; before any row is bound the flag still flips, but
        // there are no views to update.
        expand = !expand
    }

    private fun onItemClick(position: Int, view: View) {
        if (clickListener != null) {
            clickListener!!.onItemClick(view, position)
        }
    }
}
