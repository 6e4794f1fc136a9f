/*
 * Edits a multi-line text field bound two-way to a FooterFieldItem. Assigning bean fills the views
 * from the item, and every keystroke writes the text back into bean.value. The
 * InverseBindingListener is then notified so data binding can read the new value.
 */
package com.valdavo.iofficemx.common.widget.form.component

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingListener
import com.valdavo.iofficemx.common.R
import com.valdavo.iofficemx.common.databinding.WidgetFormComponentMultipleInputBinding
import app.archives.form.FooterFieldItem

class MultiLineInputWidget(context: Context, attributeSet: AttributeSet) : RelativeLayout(context, attributeSet) {

  companion object {

    @JvmStatic
    @BindingAdapter(value = ["app:multiLineBean"], requireAll = false)
    fun setMultiLineInputWidgetBean(view: MultiLineInputWidget, bean: FooterFieldItem) {
      view.bean = bean
    }

    @JvmStatic
    @BindingAdapter(value = ["onMultiLineInputValueChanged"], requireAll = false)
    fun setOnValueChangedListener(view: MultiLineInputWidget, inverseBindingListener: InverseBindingListener) {
      view.setListener(inverseBindingListener)
    }

  }

  private var listener: InverseBindingListener? = null

  var bean: FooterFieldItem? = null
    set(value) {
      field = value
      if (value != null) {
        with(binding) {
          tvKey.text = value.title
          // setText fires onTextChanged, which writes the same text back into the bean and
          // notifies the listener once before the call below notifies it again.
          etValue.setText(value.value)
          etValue.hint = value.placeholder
          // Whether the field can be edited follows isFooterVisible, not isEnabled.
          etValue.isEnabled = value.isFooterVisible
          tvRequired.visibility = if (value.isEnabled) VISIBLE else GONE
          // An empty footerText leaves the footer's text and visibility as they were.
          if (value.footerText.isNotEmpty()) {
            tvFooter.text = value.footerText
            tvFooter.visibility = VISIBLE
          }
        }
        listener?.onChange()
      }
    }

  private val binding = WidgetFormComponentMultipleInputBinding.bind(
    inflate(
      context, R.layout.widget_form_component_multiple_input, this
    )
  )

  init {
    binding.etValue.addTextChangedListener(object : TextWatcher {
      override fun onTextChanged(sequence: CharSequence?, st: Int, b: Int, c: Int) {
        // While bean is null the text is not stored, but the listener is still notified.
        bean?.value = sequence.toString()
        listener?.onChange()
      }

      override fun beforeTextChanged(sequence: CharSequence?, st: Int, c: Int, a: Int) {
        // ignored
      }

      override fun afterTextChanged(editable: Editable?) {
        // ignored
      }

    })
  }

  fun setListener(listener: InverseBindingListener) {
    this.listener = listener
  }

}
