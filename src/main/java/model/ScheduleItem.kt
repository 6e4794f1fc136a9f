package model

/**
 * One row of the day's schedule list: times of that day, subject and the schedule's id. status 0
 * marks a schedule not yet edited to the end (shown with a red note).
 */
class ScheduleItem {
    var scheduleId: Int = 0
    var startTime: String = ""
    var endTime: String = ""
    var subject: String = ""
    var status: Int = 1
}
