package app.contact

/**
 * Plain holder that does not extend ContactItem2, so it has no pinyin ordering.
 */
class OrgMember(
    val id: Int,
    val name: String,
    val organizeName: String,
    val departmentPath: String
)
