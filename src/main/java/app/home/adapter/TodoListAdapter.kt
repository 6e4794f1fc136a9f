/*
 * Shows to-do entries as a section with a header and no footer, binding one TitleIconItem per row
 * and reporting taps by position only.
 */
package app.home.adapter

import android.content.Context
import android.os.Build
import android.view.View
import androidx.annotation.RequiresApi
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.message.TitleIconItem
import app.section.BaseSection
import com.valdavo.iofficemx.R
import com.valdavo.iofficemx.common.utils.databinding.DataBindingViewHolder

/**
 * 待办事宜
 */
class TodoListAdapter(
    private val context: Context,
    var models: List<TitleIconItem>,
    title: String = "",
    resId: Int = R.layout.item_upcoming_list
) : BaseSection(title, resId) {

    private var onPositionClick: ((Int) -> Unit)? = null

    /**
     * The header is configured here, so its background and fixed title are set before the section
     * is first shown; the constructor's title argument only goes to BaseSection.
     */
    init {
        getHeader().setBackgroundColorRes(R.color.bg_color)
        getHeader().setTitle("待办事宜")
        setHasHeader(true)
        setHasFooter(false)
    }

    fun setOnItemClickListener(listener: ((Int) -> Unit)?) {
        this.onPositionClick = listener
    }

    /**
     * Read from the current models reference on each call, so assigning a new list changes the
     * reported row count at the next call.
     */
    override fun getContentItemsTotal(): Int {
        return models.size
    }

    override fun getItemViewHolder(view: View?): RecyclerView.ViewHolder {
        val binding: ViewDataBinding = DataBindingUtil.bind<ViewDataBinding>(view!!, DataBindingUtil.getDefaultComponent())!!
        return DataBindingViewHolder(binding)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        val itemHolder = holder as DataBindingViewHolder
        itemHolder.binding.setVariable(13, models[position])
        itemHolder.binding.root.setOnClickListener(
            View.OnClickListener {
                onItemClick(position, it)
            }
        )
    }

    /**
     * The tapped view is ignored; only the bound position reaches the listener.
     */
    private fun onItemClick(position: Int, view: View) {
        onPositionClick?.invoke(position)
    }
}
