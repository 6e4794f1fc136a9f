/*
 * Contact that also carries a mutable department and exposes its id and name under two more
 * property names.
 */
package app.contact

class DeptContact(id: Int, name: String, var department: String) : Contact(id, name) {

    val serial: Int get() = id

    val displayName: String get() = name
}
