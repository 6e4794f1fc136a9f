/*
 * Lists clock-in entries as a section with one row per item and a footer, but no header. The
 * footer holds the clock-in and edit controls, whose clicks go to listeners the caller sets. Its
 * time text view is kept so that callers can reach it through getTimeView.
 */
package attendance.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.section.BaseSection
import cn.rongcloud.sealmeeting.BR
import com.valdavo.iofficemx.common.utils.databinding.DataBindingViewHolder
import com.valdavo.iofficemx.module.attendance.R
import com.valdavo.iofficemx.module.attendance.model.ClockInFootModel
import com.valdavo.iofficemx.module.attendance.model.ClockInItems

class ClockInAdapter(
    private val items: List<ClockInItems>,
    private val activity: Activity
) : BaseSection("title", R.layout.adapter_clock_item) {

    /**
     * Read at click time, so a listener set after the footer is bound still gets clicks; null
     * means the click is ignored.
     */
    private var onClockInListener: ((View) -> Unit)? = null
    private var onEditListener: ((View) -> Unit)? = null
    private var footerModel = ClockInFootModel("", "")

    /**
     * Null until the footer is first bound; reassigned on each footer bind.
     */
    private var timeView: TextView? = null

    init {
        setHasHeader(false)
    }

    fun getTimeView(): TextView? {
        return timeView
    }

    fun setOnClockInListener(listener: ((View) -> Unit)?) {
        this.onClockInListener = listener
    }

    fun setOnEditListener(listener: ((View) -> Unit)?) {
        this.onEditListener = listener
    }

    override fun getContentItemsTotal(): Int {
        return items.size
    }

    override fun getFooterViewHolder(view: View): RecyclerView.ViewHolder {
        // The footer uses its own layout and is inflated without a parent, so the passed view
        // supplies only its context.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(view.context), R.layout.section_clock_footer, null, false,
            DataBindingUtil.getDefaultComponent()
        )
        return DataBindingViewHolder(binding)
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.bind<ViewDataBinding>(view, DataBindingUtil.getDefaultComponent())!!
        return DataBindingViewHolder(binding)
    }

    override fun onBindFooterViewHolder(holder: RecyclerView.ViewHolder) {
        (holder as DataBindingViewHolder).binding.let {
            it.setVariable(BR.footModel, footerModel)
            it.executePendingBindings()
            timeView = it.root.findViewById(R.id.tvTime)
            it.root.findViewById<View>(R.id.llClockIn).setOnClickListener {
                this.onClockInListener?.invoke(it)
            }
            it.root.findViewById<TextView>(R.id.txEdit).setOnClickListener {
                this.onEditListener?.invoke(it)
            }
        }
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as DataBindingViewHolder).binding.let {
            // Unlike the footer, pending bindings are not executed here, so the row's values are
            // applied at the next frame.
            it.setVariable(BR.clockInItems, items[position])
        }
    }
}
