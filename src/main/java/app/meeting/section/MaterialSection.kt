/*
 * Builds the meeting materials section of a sectioned RecyclerView, with one counter row per entry
 * in the items list. The list belongs to the caller and is refilled in place by updateItems from
 * ResourceListBean data. The header binds a fixed model, and the footer forwards taps to
 * footerClickListener. The editable flag decides, at bind time, whether each row shows its plus
 * and minus buttons. Neither updateItems nor editable redraws anything, so the caller must refresh
 * the adapter after changing them.
 */
package app.meeting.section

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter.OnItemClickListener
import cn.rongcloud.sealmeeting.BR
import section.SectionModel
import app.archives.form.TitledIntItem

import com.valdavo.iofficemx.common.utils.databinding.DataBindingViewHolder
import com.valdavo.iofficemx.module.meeting.R
import com.valdavo.iofficemx.module.meeting.bean.ResourceListBean

import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection

/**
 * 会议物资
 */
class MaterialSection(val items:ArrayList<TitledIntItem>): StatelessSection(
    R.layout.section_common_header,
    R.layout.section_attachment_add_up_footer,
    R.layout.widget_form_counter_view
) {
    private val footerModel = SectionModel("会议物资")
    private var listener: OnItemClickListener? = null
    var footerClickListener:((View)->Unit)? = null

    var editable:Boolean = true

    /**
     * Replaces the contents of the same list the constructor received, mapping each bean to name,
     * count and id. Row count follows items.size on the next layout pass.
     */
    fun updateItems(list:ArrayList<ResourceListBean>) {
        items.clear()
        items.addAll(list.map { bean ->
            TitledIntItem(
                bean.name,
                bean.count,
                bean.id
            )
        })
    }


    init {
        // Giving the constructor a footer layout is not enough; the footer shows only once this
        // flag is set.
        setHasFooter(true)
    }

    override fun getContentItemsTotal(): Int {
        return items.size
    }

    override fun getFooterViewHolder(view: View?): RecyclerView.ViewHolder {
        return FooterViewHolder(view!!.apply {
            // Footer holders are built here only, so the bottom padding is hidden once per holder.
            findViewById<View>(R.id.viewBottomPadding).visibility = View.GONE
        })
    }

    override fun getHeaderViewHolder(view: View?): RecyclerView.ViewHolder {
        return DataBindingViewHolder(DataBindingUtil.bind(view!!)!!)
    }

    override fun getItemViewHolder(view: View?): RecyclerView.ViewHolder {
        return DataBindingViewHolder(DataBindingUtil.bind(view!!)!!)
    }

    override fun onBindFooterViewHolder(holder: RecyclerView.ViewHolder?) {
       (holder as FooterViewHolder).itemView.setOnClickListener {
           footerClickListener?.invoke(it)
       }
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?) {
        (holder as DataBindingViewHolder).binding.setVariable(BR.footerModel,footerModel)
        holder.binding.executePendingBindings()
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        (holder as DataBindingViewHolder).binding.setVariable(BR.counterModel,items[position])
        holder.binding.executePendingBindings()

        holder.binding.root.setOnClickListener {
            listener?.onItemClick(it,position)
        }

        val separator = holder.binding.root.findViewById<View>(R.id.separator)
        // Holders are recycled, so the separator is reset to visible before the last-row check.
        // Otherwise a holder that was once the last row would keep it hidden. With 3 items, only
        // position 2 hides it, and INVISIBLE keeps the row height unchanged.
        separator.visibility = View.VISIBLE

        // 最后一项不显示分割线
        if(position == getContentItemsTotal() - 1) {
            separator.visibility = View.INVISIBLE
        }

        val counter = holder.binding.root.findViewById<View>(R.id.counter)
        val minus = counter.findViewById<View>(R.id.btnSubtraction)
        val add = counter.findViewById<View>(R.id.btnAdd)
        // Both branches set visibility explicitly so that a recycled holder never keeps the state
        // of another row.
        if(editable) {  //默认可编辑
            minus.visibility = View.VISIBLE
            add.visibility = View.VISIBLE
        } else {
            minus.visibility = View.GONE
            add.visibility = View.GONE
        }

    }

    class FooterViewHolder(view: View):RecyclerView.ViewHolder(view) {
        init {
            view.findViewById<View>(R.id.topSeparator).visibility = View.VISIBLE
        }
    }

}
