package app.organize

import com.valdavo.iofficemx.network.model.privilege.UserInGroup

/** A member of a user group as a row that can be ticked; id is the member's user id. */
class SelectableUser(val user: UserInGroup, var isSelected: Boolean) {
    val id: Int get() = user.userId
    val userId: Int get() = user.userId
    val groupId: Int get() = user.groupId
    val name: String get() = user.userName
}
