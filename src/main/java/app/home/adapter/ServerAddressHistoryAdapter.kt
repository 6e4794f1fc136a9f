/*
 * Lists previously used server addresses as a section, one row per ServerAddress, and reports row
 * taps to a listener set through setOnItemClickListener. Each bind sets the item on the binding,
 * fills the two text views directly, and then runs the pending bindings.
 */
package app.home.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.section.BaseSection
import com.valdavo.iofficemx.R
import com.valdavo.iofficemx.common.utils.databinding.DataBindingViewHolder
import com.valdavo.iofficemx.module.db.model.ServerAddress

class ServerAddressHistoryAdapter(
    private val context: Context,
    private val items: List<ServerAddress>,
    title: String = "历史记录",
    resId: Int = R.layout.item_server_address_history
) : BaseSection(title, resId) {

    private var itemClickListener: ((View, Int) -> Unit)? = null

    fun setOnItemClickListener(listener: ((View, Int) -> Unit)?) {
        this.itemClickListener = listener
    }

    override fun getContentItemsTotal(): Int {
        return items.size
    }

    override fun getItemViewHolder(view: View?): RecyclerView.ViewHolder {
        val binding: ViewDataBinding = DataBindingUtil.bind<ViewDataBinding>(view!!, DataBindingUtil.getDefaultComponent())!!
        return DataBindingViewHolder(binding)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as DataBindingViewHolder
        itemHolder.binding.setVariable(65, items[position])
        val tvSystemName = itemHolder.binding.root.findViewById<TextView>(R.id.tvSystemName)
        val tvAddress = itemHolder.binding.root.findViewById<TextView>(R.id.tvAddress)
        val space = itemHolder.binding.root.findViewById<View>(R.id.space)
        // Without a system name, the address moves to the name line and the address line and
        // spacer collapse. For example, an entry with systemName "" shows one line holding its
        // address, while a named entry shows the name above the address.
        if (items[position].systemName.isNullOrEmpty()) {
            tvSystemName.text = items[position].address
            tvAddress.text = ""
            tvAddress.visibility = View.GONE
            space.visibility = View.GONE
        } else {
            tvAddress.text = items[position].address
            tvSystemName.text = items[position].systemName
            tvAddress.visibility = View.VISIBLE
            space.visibility = View.VISIBLE
        }
        // Only the last row hides its divider, and INVISIBLE rather than GONE keeps the row height
        // unchanged.
        itemHolder.binding.root.findViewById<View>(R.id.divider).visibility =
            if (position == items.size - 1) View.INVISIBLE else View.VISIBLE
        itemHolder.binding.executePendingBindings()
        // The position is captured when the row is bound and passed along with the tapped view.
        itemHolder.binding.root.setOnClickListener(View.OnClickListener { onItemClick(position, it) })
    }

    private fun onItemClick(position: Int, view: View) {
        itemClickListener?.invoke(view, position)
    }
}
