package app.organize

import com.valdavo.iofficemx.network.model.privilege.Employee
import com.valdavo.iofficemx.network.model.privilege.PriUserGroup

/** The user groups and the one at selectedIndex that the member editor opens. */
class GroupEditEvent(val selectedIndex: Int, val groups: List<PriUserGroup>)

/** A user group was added, renamed or deleted; the group list reloads. */
class GroupChangedEvent

/** The employees picked in a group; the selection confirms with them. */
class ConfirmEvent(val employees: HashMap<String, Employee>?)

/** The employees picked so far; the selection summary updates. */
class SelectedEmployeesEvent(val employees: HashMap<String, Employee>?)
