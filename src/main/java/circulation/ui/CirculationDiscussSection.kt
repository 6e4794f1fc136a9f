/*
 * Shows a list of Discussion items under a collapsible header whose title is fixed in the
 * constructor. The number of rows depends on whether the header is expanded, so collapsing hides
 * every discussion. setDiscusses swaps only the list reference, and the new list is read on the
 * next count or bind. Each row binds one discussion and hides the separator under the last row.
 */
package circulation.ui

import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.section.BaseSection
import com.valdavo.iofficemx.common.utils.databinding.DataBindingViewHolder
import cn.rongcloud.sealmeeting.BR
import com.valdavo.iofficemx.module.circulation.R
import com.valdavo.iofficemx.network.model.circulation.Discussion

/**
 * 讨论列表
 */
class CirculationDiscussSection(private var discusses: List<Discussion>) :
    BaseSection("讨论", R.layout.circulation_section_circulation_discuss) {

    /**
     * The header is an object that BaseSection provides. Its background is set once, when the
     * section is constructed.
     */
    init {
        header.setBackgroundColorRes(R.color.white)
    }

    fun setDiscusses(discusses: List<Discussion>) {
        this.discusses = discusses
    }

    /**
     * With three discussions this gives 3 when the header is expanded and 0 when it is collapsed.
     */
    override fun getContentItemsTotal(): Int {
        if (header.isExpanded)
            return discusses.size
        return 0
    }

    /**
     * The footer only gets its binding, and no variables are set on it.
     */
    override fun getFooterViewHolder(view: View?): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.bind<ViewDataBinding>(view!!, DataBindingUtil.getDefaultComponent())!!
        return DataBindingViewHolder(binding)
    }

    override fun getHeaderViewHolder(view: View?): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.bind<ViewDataBinding>(view!!, DataBindingUtil.getDefaultComponent())!!

        // The collapse icon is turned on in this section's header view.
        binding.root.findViewById<ImageView>(R.id.ivCollapse).visibility = View.VISIBLE

        return DataBindingViewHolder(binding)
    }

    override fun getItemViewHolder(view: View?): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.bind<ViewDataBinding>(view!!, DataBindingUtil.getDefaultComponent())!!

        return DataBindingViewHolder(binding)
    }

    override fun onBindItemViewHolder(viewHolder: RecyclerView.ViewHolder?, position: Int) {
        viewHolder as DataBindingViewHolder
        // position counts from 0 within this section's rows, so it indexes discusses directly.
        viewHolder.binding.setVariable(BR.discussion, discusses[position])
        viewHolder.binding.executePendingBindings()

        // Holders are recycled, so the separator is reset to visible before the last-row check.
        // INVISIBLE keeps its space, unlike GONE. With three discussions, position 2 equals
        // getContentItemsTotal() - 1 and hides it.
        val separator = viewHolder.binding.root.findViewById<View>(R.id.separator)

        separator.visibility = View.VISIBLE

        if (position == getContentItemsTotal() - 1) {
            separator.visibility = View.INVISIBLE
        }
    }
}
