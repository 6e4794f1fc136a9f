/*
 * Holds a button's label and its visual style, which defaults to confirm.
 */
package com.valdavo.iofficemx.common.widget.form.bean

class ButtonBean(
  var text: String,
  var style: Style = Style.CONFIRM
) {

  enum class Style {
    CONFIRM,
    DELETE,
    DRAFT
  }

}
