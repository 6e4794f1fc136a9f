/*
 * Lists summary entries as a section whose rows are bound to SummaryItems plus any extra binding
 * variables the caller supplies. Header and footer are both switched off at construction, though a
 * header layout and its click forwarding are still defined. Row clicks go to itemClickListener
 * with the row's position within this section. A separator shows under every row except the last.
 */
package attendance.adapter

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter.OnItemClickListener
import app.section.BaseSection
import cn.rongcloud.sealmeeting.BR
import com.valdavo.iofficemx.common.utils.databinding.DataBindingViewHolder
import com.valdavo.iofficemx.module.attendance.R
import com.valdavo.iofficemx.module.attendance.model.SummaryItems
import com.valdavo.iofficemx.module.attendance.model.SummarySectionHead

class SummaryAdapter(
    private val items: List<SummaryItems>
) : BaseSection("title", R.layout.section_summary_item) {

    private var sectionHead = SummarySectionHead("", false)
    var itemClickListener: OnItemClickListener? = null
    /**
     * Paired by index with bindingVariableIds; both must be set for either to apply.
     */
    var extraList: List<*>? = null
    var bindingVariableIds:List<Int>? = null

    init {
        setHasFooter(false)
        setHasHeader(false)
    }

    override fun getContentItemsTotal() = items.size

    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(view.context),
            R.layout.section_summary_head, null, false,
            DataBindingUtil.getDefaultComponent()
        )
        return DataBindingViewHolder(binding)
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.bind<ViewDataBinding>(view, DataBindingUtil.getDefaultComponent())!!
        return DataBindingViewHolder(binding)
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
        (holder as DataBindingViewHolder).binding.let {
            it.setVariable(BR.sectionHead, sectionHead)
            it.executePendingBindings()
            // Clicks are forwarded to headerClickListener from BaseSection, and nothing happens
            // when it is null.
            it.root.setOnClickListener {view ->
                this.headerClickListener?.invoke(view)
            }
        }
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as DataBindingViewHolder).binding.let {
            it.setVariable(BR.summaryItems, items[position])
            // The loop runs over extraList's size, so bindingVariableIds needs at least that many
            // entries. For example, extraList [a, b] with ids [x, y] sets x to a and y to b.
            if (extraList != null && bindingVariableIds!=null) {
                for (i in 0 until extraList!!.size) {
                    it.setVariable(bindingVariableIds!![i], extraList!![i])
                }
            }

            it.executePendingBindings()
            it.root.setOnClickListener {view ->
                itemClickListener?.onItemClick(view, position)
            }

            val separator = it.root.findViewById<View>(R.id.separator)
            separator?.run {
                visibility = View.VISIBLE
                // INVISIBLE keeps the separator's space; with 3 items, only position 2 hides it.
                if (position == contentItemsTotal - 1) {
                    visibility = View.INVISIBLE
                }
            }
        }
    }
}
