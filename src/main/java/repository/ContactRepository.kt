/*
 * Storage contract for recently viewed contacts; every call takes an ownerId naming whose list is
 * read or changed.
 */
package repository

import com.valdavo.iofficemx.module.db.model.RecentContactUser

/**
 * Recently viewed contacts of a user (app.db.RecentContactStore).
 */
interface ContactRepository {
    fun saveRecentContact(ownerId: Int, userId: Int, name: String, organization: String, department: String, position: String): Boolean
    fun deleteRecentContact(ownerId: Int, userId: Int): Boolean
    fun getRecentContacts(ownerId: Int): List<RecentContactUser>
}
