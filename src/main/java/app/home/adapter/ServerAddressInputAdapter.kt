/*
 * Provides a single-row section holding the server address field and exposes its text through
 * getText and setText. The field is found when the row is bound, so both accessors act on a view
 * only after binding.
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
import com.valdavo.widgets.ClearEditText

/**
 * 输入服务器地址
 */
class ServerAddressInputAdapter(
    private val context: Context,
    title: String = "服务器地址",
    resId: Int = R.layout.item_server_address
) : BaseSection(title, resId) {
    var editText: ClearEditText? = null

    fun getText(): String {
        // Before binding, the safe call yields null, and toString() turns that into the string
        // "null".
        return editText?.text.toString()
    }

    fun setText(text: String) {
        editText?.setText(text)
        // Places the cursor after the inserted text; both calls are skipped while no field has
        // been bound.
        editText?.setSelection(text.length)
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
        val holderReal = holder as DataBindingViewHolder
        editText = holderReal.binding.root.findViewById(R.id.editText)
    }
}
