/*
 * Carries a selectable choice (id, title and selected flag) across a Parcel, writing and reading
 * the three fields in the same order. The selected flag travels as an int, 1 or 0.
 */
package com.valdavo.iofficemx.common.widget.form.bean

import android.os.Parcel
import android.os.Parcelable

class ChoiceBean(
  open val id: Int,
  open val title: String,
  open var isSelected: Boolean = false
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(id)
    parcel.writeString(title)
    if (isSelected) {
      parcel.writeInt(1)
    } else {
      parcel.writeInt(0)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<ChoiceBean> {

    override fun createFromParcel(parcel: Parcel): ChoiceBean {
      // Reads must follow the write order of id, title, flag; a null title comes back as an empty
      // string.
      return ChoiceBean(parcel.readInt(), parcel.readString() ?: "", parcel.readInt() == 1)
    }

    override fun newArray(size: Int): Array<ChoiceBean?> {
      return arrayOfNulls(size)
    }

  }

}
