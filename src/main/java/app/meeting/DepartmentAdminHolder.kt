/*
 * Wraps a list of department administrator models; the list passed in is held as given, not
 * copied.
 */
package app.meeting

import com.valdavo.iofficemx.module.meeting.bean.ParticipateDepAdminModel

/**
 * Department administrator cache
 */
class DepartmentAdminHolder(departmentAdmins: ArrayList<ParticipateDepAdminModel>) {
    val departmentAdmins: ArrayList<ParticipateDepAdminModel> = departmentAdmins
}
