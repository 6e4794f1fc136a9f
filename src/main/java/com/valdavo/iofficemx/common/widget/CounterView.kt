/*
 * Shows an integer between plus and minus buttons and exposes it to two-way data binding through
 * the count attribute. Every change to count, from a button or from binding, rewrites the label
 * and fires the InverseBindingListener registered through onCountValueChanged, so binding then
 * reads the value back through getCountValue. The plus button stops at 999, and the minus button
 * lowers the value only while it is above 1.
 */
package com.valdavo.iofficemx.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import com.valdavo.iofficemx.common.R

class CounterView(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet) {
    private val titleView: TextView
    private val addButton: ImageView
    private val subtractButton: ImageView
    var count: Int = 0
        set(value) {
            // Every assignment notifies the inverse listener, even when the value is unchanged;
            // binding assigns only a changed count.
            field = value
            val s = String.format("%d", field)
            titleView.text = s
            if (listener != null) listener!!.onChange()
        }
    /**
     * Stays null until binding registers it; until then, count changes update only the label.
     */
    private var listener: InverseBindingListener? = null

    init {
        inflate(context, R.layout.widget_counter_view, this)
        titleView = findViewById(R.id.tvTitle)
        // The label is written directly here because the count setter has not run yet for the
        // initial 0.
        val s = String.format("%d", count)
        titleView.text = s

        addButton = findViewById(R.id.btnAdd)
        addButton.setOnClickListener {
            if (count >= 999) return@setOnClickListener
            count++
        }
        subtractButton = findViewById(R.id.btnSubtraction)
        subtractButton.setOnClickListener {
            // A count of 1 or less is left unchanged, so the minus button never takes the value
            // below 1.
            if (count <= 1) return@setOnClickListener
            count--
        }
    }

    fun setListener(listener: InverseBindingListener) {
        this.listener = listener
    }

    companion object {
        @JvmStatic
        @BindingAdapter(value = ["app:count"], requireAll = false)
         fun setCounterViewValue(view: CounterView, count: Int) {
            // Without this equality check, each write back from binding would notify the listener
            // again and loop.
            if (view.count != count) view.count = count
        }

        @InverseBindingAdapter(attribute = "count", event = "onCountValueChanged")
        @JvmStatic
         fun getCountValue(view: CounterView): Int {
            return view.count
        }

        @BindingAdapter(value = ["onCountValueChanged"], requireAll = false)
        @JvmStatic
         fun setOnCountAttrChanged(view: CounterView, listener: InverseBindingListener) {
            view.setListener(listener)
        }
    }
}
