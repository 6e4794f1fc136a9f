/*
 * Keeps notification rows through the notificationInfo DAO of the shared AppDatabaseHelper. A row
 * is unread while its readed column is 0 and becomes read when that column is set to 1, either by
 * id or by type plus module id. save inserts a notification only when its serverId is not already
 * stored. Errors are swallowed, and countUnread falls back to 0.
 */
package app.db

import android.content.Context
import app.config.AppDatabaseHelper
import repository.NotificationRepository
import com.valdavo.iofficemx.module.db.model.NotificationInfo
import com.valdavo.iofficemx.module.db.model.NotificationType
import com.j256.ormlite.misc.TransactionManager
import java.sql.SQLException

/**
 * @describe: 推送通知
 **/
class NotificationStore(val context: Context) : NotificationRepository {

    /**
     * 根据模块Id和通知类型设置条目为已读
     *
     * @param modeId          ：model中的id号
     * @param type ：通知的类型
     */
    override fun markReadByType(modeId: String, type: NotificationType) {
        val dbHelper = AppDatabaseHelper.getInstance(context)
        // Message-type rows store their modeId with a "Buildin&" prefix, so the match value is
        // built the same way. For example, "12" becomes "Buildin&12", and other types use "12" as
        // is.
        val value = if (type.value == NotificationType.NotificationTypeMsg.value) {        //如果是消息类型
            "Buildin&$modeId"
        } else {
            modeId
        }
        try {
            val updateBuilder = dbHelper.notificationInfoDao.updateBuilder()
            updateBuilder.updateColumnValue("readed", 1)
            // Both the type and the adjusted modeId must match before a row is marked read.
            updateBuilder.where().eq("type", type.value).and().eq("modeId", value)
            updateBuilder.update()
        } catch (e: SQLException) {
            // ignored
        }
    }

    /**
     * 根据Id设置条目为已读
     *
     * @param id 条目Id
     */
    override fun markReadById(id: Int) {
        val dbHelper = AppDatabaseHelper.getInstance(context)
        try {
            val updateBuilder = dbHelper.notificationInfoDao.updateBuilder()
            updateBuilder.updateColumnValue("readed", 1)
            updateBuilder.where().eq("id", id)
            updateBuilder.update()
        } catch (e: SQLException) {
            // ignored
        }
    }

    /**
     * 根据用户id统计未读条目
     *
     * @return 查询失败时返回0
     */
    override fun countUnread(userId: Int): Int {
        val dbHelper = AppDatabaseHelper.getInstance(context)
        try {
            // Counts rows with readed 0 for this user. countOf returns a long, which is narrowed
            // to Int.
            return dbHelper.notificationInfoDao.queryBuilder().where().eq("readed", 0).and()
                .eq("userId", userId)
                .countOf().toInt()
        } catch (e: SQLException) {
            // ignored
        }
        return 0
    }

    /**
     * 保存 Notification 相关信息，使用事务保证原子性
     *
     * 若服务器id在表中已存在, 不再添加记录
     *
     * @param notifications : Notification对象
     */
    override fun save(notifications: NotificationInfo) {
        try {
            val dbHelper = AppDatabaseHelper.getInstance(context)

            // callInTransaction 保证事务操作的原子性:保存数据到数据库
            TransactionManager.callInTransaction(dbHelper.connectionSource) {
                val dao = dbHelper.notificationInfoDao

                //判断 Notification 是否在表中已存在
                val queryBuilder = dao.queryBuilder()
                val where = queryBuilder.where()
                where.eq("serverId", notifications.serverId)

                //如果获取的服务器id信息在表中不存在,则执行创建操作
                if (queryBuilder.query().size == 0) {
                    dao.createOrUpdate(notifications)
                }
                // The transaction callable has to return a value, and this block has no result to
                // give.
                null
            }
        } catch (e: SQLException) {
            e.printStackTrace()
            e.message
        }
    }

}
