/*
 * A selectable topic with an id, title, checked flag and leader, which can travel in a Parcel.
 * writeToParcel and the Parcel constructor both use the order int, string, byte, string. CREATOR
 * rebuilds each instance through that constructor, so a change to one side needs the same change
 * on the other.
 */
package com.valdavo.iofficemx.module.topic.model

import android.os.Parcel
import android.os.Parcelable

class TopicChoiceBean(
    val id: Int,
    val title: String,
    var isChecked:Boolean,
    var leader:String
) :
    Parcelable {
    /**
     * Reads in the order writeToParcel writes; null strings become empty, and isChecked is any
     * non-zero byte.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readByte()!=0.toByte(),
        parcel.readString()?:""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeByte(if (isChecked) 1 else 0)
        parcel.writeString(leader)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TopicChoiceBean> {
        override fun createFromParcel(parcel: Parcel): TopicChoiceBean {
            return TopicChoiceBean(parcel)
        }

        override fun newArray(size: Int): Array<TopicChoiceBean?> {
            return arrayOfNulls(size)
        }
    }

}
