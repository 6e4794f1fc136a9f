/*
 * Storage contract for notifications: marking read by module and type or by id, counting a user's
 * unread ones, and saving new ones.
 */
package repository

import com.valdavo.iofficemx.module.db.model.NotificationInfo
import com.valdavo.iofficemx.module.db.model.NotificationType

/**
 * Received push notifications and their read state (app.db.NotificationStore).
 */
interface NotificationRepository {
    fun markReadByType(modeId: String, type: NotificationType)
    fun markReadById(id: Int)
    fun countUnread(userId: Int): Int
    fun save(notifications: NotificationInfo)
}
