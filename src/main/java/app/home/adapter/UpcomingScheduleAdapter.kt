/*
 * Shows a mutable list of upcoming schedule models as one RecyclerView section with a header and
 * no footer. The section has one content row per model. Each row view is bound through data
 * binding, and on every bind the model at that position is set as a binding variable. A click on a
 * row passes that row's position to the optional onItemClickListener, and nothing happens when the
 * listener is null.
 */
package app.home.adapter

import android.content.Context
import android.os.Build
import android.view.View
import androidx.annotation.RequiresApi
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.section.BaseSection
import com.valdavo.iofficemx.R
import com.valdavo.iofficemx.common.utils.databinding.DataBindingViewHolder
import com.valdavo.iofficemx.module.login.network.model.UpcomingScheduleModel

class UpcomingScheduleAdapter(
    val context: Context,
    var models: MutableList<UpcomingScheduleModel>,
    title: String = "",
    layoutId: Int = R.layout.item_upcoming_schedule
) : BaseSection(title, layoutId) {

    /**
     * Receives the position that was captured when the row was last bound.
     */
    var onItemClickListener: ((Int) -> Unit)? = null

    init {
        getHeader().setBackgroundColorRes(R.color.bg_color)
        getHeader().setTitle("今日日程")

        setHasHeader(true)
        setHasFooter(false)
    }

    override fun getContentItemsTotal(): Int {
        // Reads models.size on every call, so the row count follows changes to the list.
        return models.size
    }

    override fun getItemViewHolder(view: View?): RecyclerView.ViewHolder {
        // Throws if view is null.
        val binding: ViewDataBinding = DataBindingUtil.bind<ViewDataBinding>(view!!, DataBindingUtil.getDefaultComponent())!!
        return DataBindingViewHolder(binding)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        // The cast only works for holders made by getItemViewHolder; any other holder type throws
        // ClassCastException.
        val dataHolder = holder as DataBindingViewHolder
        // 13 is the data binding variable id of the item model
        dataHolder.binding.setVariable(13, models[position])
        dataHolder.binding.root.setOnClickListener {
            // The position is fixed at bind time, so the listener gets that index until the row is
            // bound again.
            onItemClickListener?.invoke(position)
        }
    }
}
