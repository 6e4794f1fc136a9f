/*
 * A section that lists TopicDetailsItem rows under a title passed on to BaseSection. Each row
 * binds its item under BR.item and reports clicks with its position to onItemClick. It also hides
 * its divider on the last row, so the final entry has no trailing line. The row count always
 * follows the current size of items.
 */
package app.topic

import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.valdavo.iofficemx.common.utils.databinding.DataBindingViewHolder
import com.valdavo.iofficemx.module.topic.R
import com.valdavo.iofficemx.module.topic.model.TopicDetailsItem
import app.section.BaseSection
import cn.rongcloud.sealmeeting.BR

class MeetingDetailsAdapter : BaseSection {

    override fun getContentItemsTotal(): Int {
        return items.size
    }

    private var context: Context? = null
    private var onItemClick: Function2<View,Int, Unit>? = null
    fun setOnItemClickListener(block: Function2<View,Int, Unit>?) {
        onItemClick = block
    }
    val items: ArrayList<TopicDetailsItem>

    constructor (context: Context, datas: ArrayList<TopicDetailsItem>, title: String, sectionImage: Int = R.layout.item_topic_meeting_details) : super(title, sectionImage) {
        this.context = context
        // The list is stored by reference; getContentItemsTotal() reads its current size.
        this.items = datas
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        // Binds the view the section already inflated. The !! throws if that layout is not a
        // data-binding layout.
        return DataBindingViewHolder(DataBindingUtil.bind(view)!!)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as DataBindingViewHolder
        itemHolder.binding.setVariable(BR.item, items[position])
        itemHolder.binding.executePendingBindings()
        itemHolder.binding.root.setOnClickListener {
            onItemClick?.invoke(it, position)
        }
        itemHolder.binding.root.findViewById<View>(R.id.line)?.run {
            // With 4 items, position 3 gets INVISIBLE and keeps its space, and positions 0 to 2
            // show the line. A row that stops being last keeps the hidden line until it is
            // rebound.
            visibility = if (position == items.size - 1) View.INVISIBLE else View.VISIBLE
        }
        itemHolder.binding.root.findViewById<View>(R.id.line)
    }

}
