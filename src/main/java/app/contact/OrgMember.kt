package app.contact

/**
 * Plain holder that does not extend Contact, so it has no pinyin ordering.
 */
class OrgMember(
    val id: Int,
    val name: String,
    val organizeName: String,
    val departmentPath: String
)
