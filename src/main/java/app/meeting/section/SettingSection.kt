/*
 * Shows notification setting rows backed by the settings list. Tapping a row's cbSetting image
 * flips that item's checked flag and then calls onToggle with the image and the row position.
 */
package app.meeting.section

import android.content.Context
import android.view.View
import android.widget.ImageView

import androidx.annotation.RequiresApi
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import app.meeting.CheckableItem
import cn.rongcloud.sealmeeting.BR
import app.section.BaseSection

import com.valdavo.iofficemx.common.utils.databinding.DataBindingViewHolder
import com.valdavo.iofficemx.module.meeting.R

class SettingSection(val context:Context,title:String,layout:Int = R.layout.section_notification_setting):BaseSection(title,layout) {
    var onToggle : ((ImageView,Int)->Unit)? = null

    var settings = ArrayList<CheckableItem>()

    override fun getContentItemsTotal(): Int {
        // The row count is fixed at 2, so settings must hold at least two items before binding.
        // Otherwise settings[position] throws IndexOutOfBoundsException.
        return 2
    }

    override fun getItemViewHolder(view: View?): RecyclerView.ViewHolder {
        return DataBindingViewHolder(DataBindingUtil.bind(view!!)!!)
    }
    @RequiresApi(21)
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        holder as DataBindingViewHolder
        val item = settings[position]
        holder.binding.setVariable(BR.notificationSetting,item)

        holder.binding.root.findViewById<ImageView>(R.id.cbSetting).setOnClickListener {
            // The flag flips before the callback, so onToggle sees the new state.
            item.setChecked(!item.getIsChecked())
            onToggle?.invoke(it as ImageView,position)
        }
    }
}
