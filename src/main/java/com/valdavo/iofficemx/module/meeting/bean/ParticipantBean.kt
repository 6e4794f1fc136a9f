/*
 * Represents one participant with a sign-in time and leader, selection and cancel flags. It can
 * format its time for display, compare by value and travel through a Parcel.
 */
package com.valdavo.iofficemx.module.meeting.bean

import android.os.Parcel
import android.os.Parcelable

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ParticipantBean(
        var userId: Int,
        var userName: String,
        var avatarUrl: String,
        var signTime: Date? = null, //签到时间
        var isLeader: Boolean = false,
        var selected: Boolean = false,
        var isCancel: Boolean = false,
        var reason: String = ""
) : Parcelable {

    /**
     * Uses a 24-hour pattern, so a signTime at 2:05 PM gives "14:05" and a null signTime gives "".
     * A new formatter is built on each call.
     */
    fun formatSignTime(): String {
        val formate = SimpleDateFormat("HH:mm", Locale.CHINA)
        return signTime?.run {
            formate.format(this)
        } ?: ""
    }

    /**
     * All eight fields count, so toggling selected or isCancel makes two beans with the same
     * userId unequal, which affects list lookups such as contains or indexOf.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParticipantBean) return false
        if (userId != other.userId) return false
        if (userName != other.userName) return false
        if (avatarUrl != other.avatarUrl) return false
        if (signTime != other.signTime) return false
        if (isLeader != other.isLeader) return false
        if (selected != other.selected) return false
        if (isCancel != other.isCancel) return false
        if (reason != other.reason) return false
        return true
    }

    /**
     * Mixes the same fields that equals compares, so equal beans always hash alike. Booleans add 1
     * or 0, and a null signTime adds 0.
     */
    override fun hashCode(): Int {
        var result = userId
        result = 31 * result + userName.hashCode()
        result = 31 * result + avatarUrl.hashCode()
        result = 31 * result + (signTime?.hashCode() ?: 0)
        result = 31 * result + (if (isLeader) 1 else 0)
        result = 31 * result + (if (selected) 1 else 0)
        result = 31 * result + (if (isCancel) 1 else 0)
        result = 31 * result + reason.hashCode()
        return result
    }

    override fun toString(): String {
        return "ParticipantBean(userId=$userId, userName=$userName, avatarUrl=$avatarUrl, signTime=$signTime, isLeader=$isLeader, selected=$selected, isCancel=$isCancel, reason=$reason)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParticipantBean> = object : Parcelable.Creator<ParticipantBean> {
            override fun newArray(size: Int): Array<ParticipantBean?> {
                return arrayOfNulls(size)
            }

            // Reads must follow the exact order and types used in writeToParcel: an int, two
            // strings, a serializable, three ints and a string. Any mismatch shifts every later
            // value.
            override fun createFromParcel(parcel: Parcel): ParticipantBean {
                return ParticipantBean(
                        userId = parcel.readInt(),
                        userName = parcel.readString(),
                        avatarUrl = parcel.readString(),
                        signTime = parcel.readSerializable() as Date?,
                        isLeader = parcel.readInt() != 0,
                        selected = parcel.readInt() != 0,
                        isCancel = parcel.readInt() != 0,
                        reason = parcel.readString()
                )
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(userId)
        dest.writeString(userName)
        dest.writeString(avatarUrl)
        // A Date is written as a Serializable, so a null signTime is read back as null.
        dest.writeSerializable(signTime)
        // Parcel has no boolean call used here, so each flag is stored as 1 or 0 and read back as
        // != 0.
        dest.writeInt(if (isLeader) 1 else 0)
        dest.writeInt(if (selected) 1 else 0)
        dest.writeInt(if (isCancel) 1 else 0)
        dest.writeString(reason)
    }
}
