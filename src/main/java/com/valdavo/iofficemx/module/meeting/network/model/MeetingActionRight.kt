/*
 * Gson model of which meeting form parts and actions the server allows, held as boolean flags for
 * showing fields, requiring fields and adding people. JSON keys come from the annotations, not the
 * property names, so IsShowMeetingType is read from the key IsShowMettingType.
 */
package com.valdavo.iofficemx.module.meeting.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Because every constructor parameter has a default, Kotlin also emits a no-argument constructor,
 * which Gson uses. Any key missing from the JSON then keeps its default: true for most show and
 * permission flags, and false for IsShowDepList, askForLeave and the three Need flags.
 */
@Keep
class MeetingActionRight(
        @SerializedName("IsShowOpenTime")

        /**
         * 开始时间能否自行设置
         */
        var IsShowOpenTime: Boolean = true,

        /**
         * 视频会议 ( 显隐 )
         */
        @SerializedName("IsShowVideoConference")

        var IsShowVideoConference: Boolean = true,

        /**
         * 会议类型 ( 显隐 )
         */
        @SerializedName("IsShowMettingType")

        var IsShowMeetingType: Boolean = true,

        /**
         * 会议参加人数 ( 显隐 )
         */
        @SerializedName("IsShowMettingCapacity")
        var IsShowMeetingCapacity: Boolean = true,

        /**
         * 发言人 显隐
         */
        @SerializedName("IsShowMeetingSpeaker")

        var IsShowMeetingSpeaker: Boolean = true,

        /**
         * 发言内容摘要 ( 显隐 )
         */
        @SerializedName("IsShowSpeakerIntroduction")
        var IsShowSpeakerIntroduction: Boolean = true,

        /**
         * 会议负责人是否显示
         */
        @SerializedName("IsShowMeetingResponsible")
        var IsShowMeetingResponsible: Boolean = true,

        /**
         * 是否显示部门列表「部门/分支机构」
         */
        @SerializedName("IsShowDepList")
        var IsShowDepList: Boolean = false,

        /**
         * 是否必须填写会议资源
         */
        @SerializedName("NeedResources")
        var NeedResources: Boolean = false,

        /**
         * 是否必须填写 会议内容
         */
        @SerializedName("NeedMentContent")
        var NeedMentContent: Boolean = false,

        /**
         * 是否必须填写会议联系电话
         */
        @SerializedName("NeedMeetingPhone")
        var NeedMeetingPhone: Boolean = false,

        /**
         * 是否可以添加会议成员
         */
        @SerializedName("CanAddMeetingUser")
        var CanAddMeetingUser: Boolean = true,

        /**
         * 请假按钮 显隐
         */
        @SerializedName("AskForLeave")
        var askForLeave: Boolean = false,

        /**
         * 邀请其他人 显隐
         */
        @SerializedName("CanAddOtherPeople")
        var canAddOtherPeople: Boolean = true,

        /**
         * 能否设置远程
         */
        @SerializedName("ShowRemote")
        var showRemote: Boolean = true
) {


}
