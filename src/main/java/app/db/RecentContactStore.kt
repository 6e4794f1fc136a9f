/*
 * Keeps recent-contact rows per owner through the recentContactUser DAO, keyed by the pair of
 * ownerId and userId. Saving looks up that pair and then creates a row or updates the organization
 * fields before calling createOrUpdate. Listing returns one owner's contacts ordered by
 * lastContact, then count, both newest or largest first. Failures give false or an empty list.
 */
package app.db

import android.content.Context
import app.config.AppDatabaseHelper
import repository.ContactRepository
import com.valdavo.iofficemx.module.db.model.RecentContactUser
import java.sql.SQLException

/**
 * @describe: 最近联系人数据操作类
 **/
class RecentContactStore(val context: Context) : ContactRepository {

    /**
     * 保存最近联系人
     * @param ownerId
     * @param userId
     * @param name
     * @param organization
     * @param department
     * @param position
     * @return
     */
    override fun saveRecentContact(
        ownerId: Int,
        userId: Int,
        name: String,
        organization: String,
        department: String,
        position: String
    ): Boolean {
        val dbHelper = AppDatabaseHelper.getInstance(context)
        try {
            val dao = dbHelper.recentContactUserDao
            // One row exists per owner and contact pair; the first match is used.
            var contact = dao.queryBuilder().where().eq("ownerId", ownerId).and()
                .eq("userId", userId)
                .queryForFirst()
            if (contact == null) {
                contact = RecentContactUser(
                    ownerId, userId, name, organization, department, position
                )
            } else {
                // An existing row gets the new organization, department and position, but the name
                // argument is not passed on.
                contact.update(organization, department, position)
            }
            // createOrUpdate inserts the new object or updates the existing one by its id.
            dao.createOrUpdate(contact)
            return true
        } catch (e: SQLException) {
            // ignored
        }
        return false
    }

    /**
     * 删除最近联系人
     * @param ownerId
     * @param userId
     * @return
     */
    override fun deleteRecentContact(ownerId: Int, userId: Int): Boolean {
        val dbHelper = AppDatabaseHelper.getInstance(context)
        try {
            val deleteBuilder = dbHelper.recentContactUserDao.deleteBuilder()
            deleteBuilder.where().eq("ownerId", ownerId).and().eq("userId", userId)
            val delete = deleteBuilder.delete()
            // True only when at least one row was removed; a missing pair gives false.
            return delete > 0
        } catch (e: SQLException) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 获取最近联系人
     * 按联系时间和联系次数降序
     * @param ownerId
     * @return
     */
    override fun getRecentContacts(ownerId: Int): List<RecentContactUser> {
        var contactList = mutableListOf<RecentContactUser>()
        val dbHelper = AppDatabaseHelper.getInstance(context)
        try {
            // If the query throws, the empty list created above is returned.
            contactList = dbHelper.recentContactUserDao.queryBuilder()
                .orderBy("lastContact", false).orderBy("count", false).where().eq("ownerId", ownerId)
                .query()
        } catch (e: SQLException) {
            // ignored
        }
        return contactList
    }
}
