/*
 * Shows a single button whose text and style come from a ButtonBean passed to the inflated
 * data-binding layout. Values reach it either through the buttonBean binding attribute or by
 * setting bean.
 */
package com.valdavo.iofficemx.common.widget.form.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import com.valdavo.iofficemx.common.R
import com.valdavo.iofficemx.common.databinding.WidgetFormComponentButtonBinding
import com.valdavo.iofficemx.common.widget.form.bean.ButtonBean

class ButtonWidget(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet) {

  companion object {

    @BindingAdapter("app:buttonBean")
    @JvmStatic
    fun setBinder(view: ButtonWidget, binder: ButtonBean) {
      // Writes straight to the binding, so the bean property keeps its old value.
      view.binding?.button = binder
    }

  }

  var bean: ButtonBean? = null
    set(value) {
      field = value
      // Assigning null keeps the button already bound.
      if (value != null) {
        binding?.button = value
      }
    }

  private var binding: WidgetFormComponentButtonBinding? = null

  init {
    binding =
      DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.widget_form_component_button, this, true)
  }

}
