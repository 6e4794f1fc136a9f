/*
 * Shows a labelled seek bar bound to a ToggleItem and keeps the item's count in step with the bar
 * for two-way data binding. Assigning bean fills the views from the item, and moving the bar
 * writes the new progress back into bean.count. Both paths then call the stored
 * InverseBindingListener so the binding layer rereads the value. Two static adapters let layouts
 * set the item and the listener by attribute.
 */
package com.valdavo.iofficemx.common.widget.form.component

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingListener
import com.valdavo.iofficemx.common.R
import com.valdavo.iofficemx.common.databinding.WidgetFormComponentProgressBinding
import app.archives.form.ToggleItem

class ProgressWidget(context: Context, attributeSet: AttributeSet?) : LinearLayout(context, attributeSet) {

    /**
     * Inflates the layout straight into this LinearLayout and binds the resulting views.
     */
    private val binding = WidgetFormComponentProgressBinding.bind(
        LinearLayout.inflate(context, R.layout.widget_form_component_progress, this)
    )

    private var listener: InverseBindingListener? = null

    var bean : ToggleItem? = null
        set(value) {
            field = value
            value?.let {
                binding.tvTitle.text = it.title
                // Setting progress to a different value fires onProgressChanged. That callback
                // writes the same count back into the bean and calls the listener once before the
                // call below calls it again.
                binding.seekBar.progress = it.count
                // The item's isChecked decides whether the bar can be dragged, and its isVisible
                // decides whether the required mark shows.
                binding.seekBar.isEnabled = it.isChecked
                binding.tvValue.text = it.count.toString()
                binding.tvRequired.isVisible = it.isVisible

                listener?.onChange()
            }
        }

    init {
        // Progress is reset before the change listener is attached, so this reset raises no
        // callback.
        binding.seekBar.progress = 0
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Runs for user drags and for programmatic changes alike, since fromUser is not
            // checked.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.tvValue.text = progress.toString()
                bean?.count = progress

                listener?.onChange()
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {
            }

            override fun onStopTrackingTouch(p0: SeekBar?) {
            }
        })
    }

    fun setListener(listener: InverseBindingListener) {
        this.listener = listener
    }

    companion object {

        @JvmStatic
        @BindingAdapter("onProgressWidgetChanged", requireAll = false)
        fun setOnValueChangedListener(view: ProgressWidget, inverseBindingListener: InverseBindingListener) {
            view.setListener(inverseBindingListener)
        }

        @JvmStatic
        @BindingAdapter("app:progressBean", requireAll = false)
        fun setProgress(view: ProgressWidget, bean: ToggleItem) {
            view.bean = bean
        }
    }
}
