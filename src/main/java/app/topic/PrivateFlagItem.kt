/*
 * A single-row section with two checkboxes, one for SMS and one for private. The SMS box passes
 * each click straight to onSmsClick. Every bind resets the private box to checked and enabled with
 * the "on" drawable. Each click on the private box swaps its drawable to match the new state
 * before calling onPrivateClick. The checked state lives only in the views, so callers learn it
 * from the CheckBox passed to the callbacks.
 */
package app.topic

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.CheckBox
import androidx.annotation.RequiresApi
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.valdavo.iofficemx.common.utils.databinding.DataBindingViewHolder
import com.valdavo.iofficemx.module.topic.R
import app.section.BaseSection

class PrivateFlagItem : BaseSection {

    private var onSmsClick: Function1<CheckBox, Unit>? = null
    private var onPrivateClick: Function1<CheckBox, Unit>? = null

    fun setOnPrivateClickListener(block: Function1<CheckBox, Unit>?) {
        onPrivateClick = block
    }

    fun setOnSmsClickListener(block: Function1<CheckBox, Unit>?) {
        onSmsClick = block
    }

    private var context: Context? = null

    /**
     * context must stay non-null, because every bind and click resolves drawables and themes
     * through it.
     */
    constructor(context: Context, title: String, sectionImage: Int) : super(title, sectionImage) {
        this.context = context
    }

    override fun getContentItemsTotal(): Int {
        // Always one row, whatever the title or image.
        return 1
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return DataBindingViewHolder(DataBindingUtil.bind(view)!!)
    }


    @SuppressLint("UseCompatLoadingForDrawables")
    @RequiresApi(21)
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        // holder is cast as nullable, and the !! on the next line throws if it is null.
        val itemHolder = holder as DataBindingViewHolder?
        val cbSendSMS = itemHolder!!.binding.root.findViewById<CheckBox>(R.id.cbSendSMS)
        cbSendSMS!!.setOnClickListener {
            // it is the clicked view, which is the SMS checkbox itself.
            onSmsClick?.invoke(it as CheckBox)
        }
        val cbPrivate = itemHolder!!.binding.root.findViewById<CheckBox>(R.id.cbIsPrivate)
        // Every bind resets the private box to checked with the "on" drawable, dropping any
        // earlier unchecked header.
        cbPrivate!!.isChecked = true
        cbPrivate.isEnabled = true
        // getDrawable() with a theme argument needs API 21, which matches the @RequiresApi mark on
        // this method.
        cbPrivate.background = context!!.resources.getDrawable(R.drawable.ic_svg_selector_checkbox_on, context!!.theme)
        cbPrivate.setOnClickListener {
            // The box has already toggled when this listener runs, so the background follows the
            // new header.
            if (cbPrivate.isChecked) {
                cbPrivate.background = context!!.resources.getDrawable(R.drawable.ic_svg_selector_checkbox_on, context!!.theme)
            } else {
                cbPrivate.background = context!!.resources.getDrawable(R.drawable.ic_svg_selector_checkbox_off, context!!.theme)
            }
            // The callback runs after the background has changed, so it sees the box already in
            // its new state.
            onPrivateClick?.invoke(it as CheckBox)
        }
    }

}
