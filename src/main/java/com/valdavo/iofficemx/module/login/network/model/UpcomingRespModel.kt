/*
 * Gson model of the upcoming-work response, with flow, circulation, notification, urgent and
 * survey counts and lists of NotificationItem, UpcomingAdditional and UpcomingScheduleModel.
 * Counters default to 0 and lists default to null, so readers must null-check each list. Only
 * notifications has a public setter.
 */
package com.valdavo.iofficemx.module.login.network.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class UpcomingRespModel {

    /**
     * 协同
     */
    @SerializedName("UpcomingFlowCount")
    var upcomingFlowCount: Int = 0

        private set

    /**
     * 传阅
     */
    @SerializedName("CirculationUnReadCount")
    var circulationUnReadCount: Int = 0

        private set

    /**
     * 通知
     */
    @SerializedName("NotificationTotalCount")
    var notificationTotalCount: Int = 0
        private set


    /**
     * 通知
     */
    @SerializedName("Notifications")
    var notifications: List<NotificationItem>? = null

    /**
     * 其他
     */
    @SerializedName("Additional")
    var additional: List<UpcomingAdditional>? = null
        /**
         * A missing Additional key leaves null here, not an empty list.
         */
        private set

    /**
     * 紧急
     */
    @SerializedName("Urgent")
    var urgent: Int = 0

        private set

    /**
     * 最新日程
     */
    @SerializedName("Schedules")
    var schedules: List<UpcomingScheduleModel>? = null

        private set

    /**
     * 问卷
     */
    @SerializedName("SurveyUndoneCount")
    var surveyUndoneCount: Int = 0

        private set
}
