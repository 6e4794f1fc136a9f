/*
 * Shows one message row bound to a single ThreeLineItem under a header, with no footer, and
 * reports taps by position. On each bind, the count badge is shown or hidden based on the model's
 * count text.
 */
package app.home.adapter

import android.content.Context
import android.os.Build
import android.view.View
import androidx.annotation.RequiresApi
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.message.ThreeLineItem
import app.section.BaseSection
import com.valdavo.iofficemx.R
import com.valdavo.iofficemx.common.utils.databinding.DataBindingViewHolder

/**
 * 消息
 */
class UpcomingMessageAdapter(
    private val context: Context,
    var model: ThreeLineItem,
    title: String = "",
    resId: Int = R.layout.item_upcoming_message
) : BaseSection(title, resId) {

    private var onPositionClick: ((Int) -> Unit)? = null

    init {
        getHeader().setBackgroundColorRes(R.color.bg_color)
        getHeader().setTitle("消息")
        setHasHeader(true)
        setHasFooter(false)
    }

    fun setOnItemClickListener(listener: ((Int) -> Unit)?) {
        this.onPositionClick = listener
    }

    override fun getContentItemsTotal(): Int {
        return 1
    }

    override fun getItemViewHolder(view: View?): RecyclerView.ViewHolder {
        val binding: ViewDataBinding = DataBindingUtil.bind<ViewDataBinding>(view!!, DataBindingUtil.getDefaultComponent())!!
        return DataBindingViewHolder(binding)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        val itemHolder = holder as DataBindingViewHolder
        // The model is re-read on every bind, so a newly assigned model appears once the row is
        // bound again.
        itemHolder.binding.setVariable(13, model)
        itemHolder.binding.root.setOnClickListener(View.OnClickListener { onItemClick(position, it) })
        val txtCount = itemHolder.binding.root.findViewById<View>(R.id.txtCount)
        // An empty count string hides the badge with GONE so it takes no space; any other text,
        // even "0", leaves the badge visible.
        if (model.count.isEmpty()) {
            txtCount.visibility = View.GONE
        } else {
            txtCount.visibility = View.VISIBLE
        }
    }

    private fun onItemClick(position: Int, view: View) {
        onPositionClick?.invoke(position)
    }
}
