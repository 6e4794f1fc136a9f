/*
 * Wraps a RecentContactUser for a selectable list row. Each getter reads the wrapped user only
 * while selected is true, and otherwise returns 0 or an empty string.
 */
package app.message

import com.valdavo.iofficemx.module.db.model.RecentContactUser

class RecentContactItem(user:RecentContactUser) {
    var selected = true
    var user = RecentContactUser()

    init {
        selected = true
        this.user = user
    }

    fun getUserId(): Int {
        if (selected) return user.getUserId()
        return 0
    }

    fun getUserName(): String {
        if (selected) return user.getUserName()
        return ""
    }

    var subtitle = ""
    private var displayName = ""
    var note = ""

    fun getOrgDepartment(): String {
        // Joins organization and department with a slash, for example "Org/Dept".
        if (selected) return "${user.getOrganization()}/${user.getDepartment()}"
        return ""
    }

    fun getDisplayName(): String {
        if (selected) return user.getUserName()
        return ""
    }
}
