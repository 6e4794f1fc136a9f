package app.contact

/**
 * 基础联系人
 */
class BasicContact(id: Int, name: String) : Contact(id, name)
