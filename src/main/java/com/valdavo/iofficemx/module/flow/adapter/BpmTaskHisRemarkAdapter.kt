/*
 * Lists remark strings and binds each one as a FileTextEntry to BR.entry. A remark containing
 * ">BPM" is split into caption text and a signature image URL built by AvatarUtils. Clicking that
 * row's image opens the signature through AttachmentSection as a "BPM" attachment. Any other
 * remark keeps its full text and gets defaultType. remarks and layoutId must be set before the
 * adapter inflates rows, and activity must be set for the image click to do anything.
 */
package com.valdavo.iofficemx.module.flow.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.attachment.AttachmentSection
import app.db.AttachmentStore
import app.flow.FileTextEntry
import app.util.AvatarUtils
import com.valdavo.iofficemx.common.utils.databinding.DataBindingViewHolder
import com.valdavo.iofficemx.module.flow.R.id as FlowIds
import com.valdavo.iofficemx.network.cache.NetworkCache
import com.valdavo.iofficemx.network.model.attachment.IoFileAtt
import cn.rongcloud.sealmeeting.BR

class BpmTaskHisRemarkAdapter : RecyclerView.Adapter<DataBindingViewHolder>() {

    var remarks: List<String>? = null
    /**
     * Passed straight to DataBindingUtil.inflate, so the 0 default cannot inflate a row.
     */
    var layoutId: Int = 0
    // Type given to entries that carry no handwritten signature
    var defaultType = 0
    var bindingComponent: DataBindingComponent? = null
    var activity: FragmentActivity? = null

    override fun getItemCount(): Int = remarks?.size ?: 0

    override fun onBindViewHolder(holder: DataBindingViewHolder, position: Int) {
        val item = remarks!![position]

        // Remarks containing ">BPM" carry a handwritten signature
        if (item.contains(">BPM")) {
            // Takes the text after the last ">BPM" up to the next "<". For example, "Agreed(请 …
            // >BPM42</font>)" gives "42". The caption is the text before the first "(请", here
            // "Agreed", or the whole string when that text is absent.
            val signaturePersonId = item.split(">BPM").lastOrNull()?.split("<")?.first() ?: ""
            val signatureText = item.split("(请").first()
            // A non-numeric id, such as one from ">BPMx<", passes this check but throws in toInt.
            if (signaturePersonId.isNotEmpty()) {
                val signatureImagePath = AvatarUtils.getImageUrl(
                    NetworkCache.getInstance().getBaseUrl(holder.itemView.context),
                    "BPM", signaturePersonId.toInt()
                )
                holder.binding.setVariable(
                    BR.entry,
                    FileTextEntry(signatureText, signatureImagePath)
                )
                holder.itemView.findViewById<ImageView>(FlowIds.ivImage).setOnClickListener {
                    // Without an activity, the click does nothing.
                    if (activity != null) {
                        // A new AttachmentStore is built on each click. The attachment is named
                        // "<id>BPM.png" and uses the same number as its id.
                        val store = AttachmentStore(activity!!)
                        AttachmentSection.AttachmentActions.openFile(activity!!,
                            store,
                            IoFileAtt(
                                signaturePersonId.toInt(),
                                "$signaturePersonId" + "BPM.png",
                                mode = "BPM"
                            ))
                    }
                }
            } else {
                // Binds an empty entry, so a recycled holder does not keep the previous remark's
                // text or image.
                holder.binding.setVariable(BR.entry, FileTextEntry("", ""))
            }
        } else {
            holder.binding.setVariable(BR.entry, FileTextEntry(item, "", defaultType))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val component = bindingComponent
        val binding: ViewDataBinding = if (component != null) {
            DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, layoutId, parent, false, component)
        } else {
            DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, layoutId, parent, false)
        }
        return DataBindingViewHolder(binding)
    }

}
