/*
 * Holds one participant, with id, name, avatar URL, optional sign-in time, a leader flag and a
 * selection flag, and lets it travel in a Parcel. writeToParcel and CREATOR.createFromParcel must
 * use the same field order. equals and hashCode both cover all six fields, so changing selected
 * changes equality and the hash.
 */
package com.valdavo.iofficemx.module.topic.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class ParticipantBean(
    var userId: Int,
    var userName: String,
    var avatarUrl: String,
    var signTime: Date? = null,
    var isLeader: Boolean = false,
    var selected: Boolean = false
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(userId)
        parcel.writeString(userName)
        parcel.writeString(avatarUrl)
        // A null signTime is written as null, and readSerializable returns it as null.
        parcel.writeSerializable(signTime)
        // Booleans are written as ints 1 or 0, and the reader treats any non-zero int as true.
        parcel.writeInt(if (isLeader) 1 else 0)
        parcel.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ParticipantBean) return false

        if (userId != other.userId) return false
        if (userName != other.userName) return false
        if (avatarUrl != other.avatarUrl) return false
        if (signTime != other.signTime) return false
        if (isLeader != other.isLeader) return false
        if (selected != other.selected) return false

        return true
    }

    /**
     * Each step multiplies the running value by 31 and adds the next field. A null signTime adds
     * 0, and each flag adds 1 or 0. For example, with userId 2 the starting 2 is multiplied by 31
     * five times as the other fields are folded in. Since every field is var, the hash follows any
     * later change.
     */
    override fun hashCode(): Int {
        var result = userId
        result = 31 * result + userName.hashCode()
        result = 31 * result + avatarUrl.hashCode()
        result = 31 * result + (signTime?.hashCode() ?: 0)
        result = 31 * result + (if (isLeader) 1 else 0)
        result = 31 * result + (if (selected) 1 else 0)
        return result
    }

    companion object CREATOR : Parcelable.Creator<ParticipantBean> {
        override fun createFromParcel(parcel: Parcel): ParticipantBean {
            return ParticipantBean(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as Date?,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ParticipantBean?> {
            return arrayOfNulls(size)
        }
    }
}
