/*
 * Lists TitleIconItem rows in a section whose header is shown with an empty title, and reports
 * taps by position.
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
 * The getter of the title property is compiled under the JVM name getSectionTitle instead of
 * getTitle.
 */
class UpcomingListAdapter(
    private val context: Context,
    var models: List<TitleIconItem>,
    @get:JvmName("getSectionTitle") var title: String = "",
    resId: Int = R.layout.item_upcoming_list
) : BaseSection(title, resId) {

    private var onPositionClick: ((Int) -> Unit)? = null

    init {
        // Overwrites whatever title was passed. BaseSection already received the constructor
        // argument before this block runs, so only this property and the header title are cleared.
        title = ""
        getHeader().setBackgroundColorRes(R.color.bg_color)
        getHeader().setTitle("")
        setHasHeader(true)
        setHasFooter(false)
    }

    fun setOnItemClickListener(listener: ((Int) -> Unit)?) {
        this.onPositionClick = listener
    }

    /**
     * Taken from the current models list on every call, so replacing models changes the count.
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
        // The position is fixed at bind time, and the view argument is dropped in onItemClick.
        itemHolder.binding.root.setOnClickListener(View.OnClickListener { onItemClick(position, it) })
    }

    private fun onItemClick(position: Int, view: View) {
        onPositionClick?.invoke(position)
    }
}
