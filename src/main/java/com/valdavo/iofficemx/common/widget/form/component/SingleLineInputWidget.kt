/*
 * Shows a titled single-line text field bound to a FormFieldItem and copies every edit back into
 * the item for two-way data binding. Assigning bean sets the title, text, hint, input type and the
 * enabled and required states. Each text change writes the new text into bean.value and calls the
 * stored InverseBindingListener. Layouts set the item and the listener through the two static
 * adapters.
 */
package com.valdavo.iofficemx.common.widget.form.component

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingListener
import com.valdavo.iofficemx.common.R
import com.valdavo.iofficemx.common.databinding.WidgetFormComponentSingleLineInputBinding
import app.archives.form.FormFieldItem

class SingleLineInputWidget(context: Context, attributeSet: AttributeSet): RelativeLayout(context, attributeSet) {

    private val binding = WidgetFormComponentSingleLineInputBinding.bind(
        View.inflate(context, R.layout.widget_form_component_single_line_input, this)
    )

    private var listener: InverseBindingListener? = null

    var bean: FormFieldItem? = null
        set(value) {
            field = value
            value?.let {
                binding.run {
                    // The field's enabled state comes from the item's isVisible, and the required
                    // mark comes from its isEnabled.
                    tvValue.isEnabled = it.isVisible
                    tvKey.text = it.title
                    // setText fires onTextChanged, which copies the same text back into the bean
                    // and notifies the listener before the call below notifies it again.
                    tvValue.setText(it.value)
                    tvValue.hint = it.placeholder
                    tvRequired.isVisible = it.isEnabled
                    // style is applied as an Android input type constant, so it selects the
                    // keyboard and the text handling.
                    tvValue.inputType = it.style
                }
                listener?.onChange()
            }
        }
    init {
        binding.tvValue.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Runs for typed text and for text set through bean alike.
                bean?.value = p0.toString()
                listener?.onChange()
            }

            override fun afterTextChanged(p0: Editable?) {

            }
        })
    }

    fun setListener(listener: InverseBindingListener) {
        this.listener = listener
    }

    companion object {
        @JvmStatic
        @BindingAdapter("app:singleLineBean", requireAll = false)
        fun setCounterViewValue(view: SingleLineInputWidget, bean: FormFieldItem) {
            view.bean = bean
        }

        @JvmStatic
        @BindingAdapter("onValueChanged", requireAll = false)
        fun setOValueChangedListener(view: SingleLineInputWidget, inverseBindingListener: InverseBindingListener) {
            view.setListener(inverseBindingListener)
        }
    }
}
