/*
 * Shows one form field as a key and a value, with an optional accessory icon and a required flag,
 * all filled from a FormFieldItem. Key and value read back from the bean and fall back to empty
 * strings when it is unset.
 */
package com.valdavo.iofficemx.common.widget.form.component

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.databinding.BindingAdapter
import com.valdavo.iofficemx.common.R
import com.valdavo.iofficemx.common.databinding.WidgetFormComponentInputBinding
import app.archives.form.FormFieldItem

class KeyValueWidget(context: Context, attributeSet: AttributeSet) : RelativeLayout(context, attributeSet) {

  companion object {

    @BindingAdapter(value = ["app:keyValueBean"], requireAll = false)
    @JvmStatic
    fun setCounterViewValue(view: KeyValueWidget, keyValueBean: FormFieldItem) {
      view.bean = keyValueBean
    }

  }

  var bean: FormFieldItem? = null
    set(value) {
      field = value
      value?.let {
        binding.tvKey.text = it.title
        binding.tvValue.text = it.value
        // An iconRes of 0 or less means no icon, and the accessory is hidden.
        if (it.iconRes > 0) {
          binding.ivAccessory.visibility = VISIBLE
          binding.ivAccessory.setImageResource(it.iconRes)
        } else {
          binding.ivAccessory.visibility = GONE
        }
        // The flag shows when the item is either required or enabled.
        binding.tvFlag.visibility = if (it.isRequired || it.isEnabled) VISIBLE else GONE
        binding.tvValue.hint = it.placeholder
        binding.root.visibility = it.index
      }
    }

  val key :String
  get() = bean?.title ?: ""

  val value: String
  get() = bean?.value ?: ""

  private val binding = WidgetFormComponentInputBinding.bind(inflate(context, R.layout.widget_form_component_input, this))

}
