/*
 * Reads and writes attachment rows through the attachment DAO from the shared AppDatabaseHelper,
 * treating mode plus fileId as the key for a file. Every public method catches SQLException and
 * turns it into a fallback result (null, false or 0), so callers cannot tell a failed query from
 * an empty result. saveAttachment does an upsert on that key, and findAttachment delegates to
 * findByFileId after turning the numeric id into text.
 */
package app.db

import android.content.Context
import android.text.TextUtils
import app.config.AppDatabaseHelper
import repository.AttachmentRepository
import com.valdavo.iofficemx.module.db.model.Attachment
import java.sql.SQLException
import java.util.Locale

/**
 * @describe: 附件仓库
 **/
class AttachmentStore(val context: Context) : AttachmentRepository {

    /**
     * 根据taskId查找附件
     * @param taskId
     */
    override fun findByTaskId(taskId: Int): Attachment? {
        try {
            val dbHelper = AppDatabaseHelper.getInstance(context)
            val attachmentDao = dbHelper.attachmentDao
            // Returns the first row with this taskId, or null when there is none or the query
            // fails.
            return attachmentDao.queryBuilder().where().eq("taskId", taskId).queryForFirst()
        } catch (e: SQLException) {
            return null
        }
    }

    /**
     * 根据附件ID查找附件
     * 使用Mode和FileId作为附件的唯一匹配
     * @param mode   ：ModeID
     */
    override fun findAttachment(mode: String, id: Int): Attachment? {
        // The id is turned into text to match the fileId column; for example, 42 becomes "42".
        return findByFileId(mode, "" + id)
    }

    /**
     * 根据Id更新附件下载状态
     */
    override fun updateState(taskId: Int, status: Int, progress: Int): Boolean {
        try {
            val dbHelper = AppDatabaseHelper.getInstance(context)
            val attachmentDao = dbHelper.attachmentDao
            val builder = attachmentDao.updateBuilder()
            builder.where().eq("taskId", taskId)
            builder.updateColumnValue("status", status)
            builder.updateColumnValue("progress", progress)
            // The count of updated rows is not checked, so the method returns true whenever no
            // SQLException is thrown, even if no row has this taskId.
            builder.update()
            return true
        } catch (e: SQLException) {
            // ignored
        }
        return false
    }

    /**
     * 保存Attachment到数据库
     *
     * @param mode            ：ModeID
     * @param fileId          ：附件ID
     * @param fileName        ：文件名称
     * @param hashCode
     * @param localPath  文件存储路径
     * @param taskId     下载任务Id
     */
    override fun saveAttachment(
        mode: String, fileId: String, fileName: String, hashCode: String?,
        localPath: String, taskId: Int
    ): Attachment? {
        try {
            val dbHelper = AppDatabaseHelper.getInstance(context)
            val attachmentDao = dbHelper.attachmentDao
            // Looks up an existing row by fileId and mode, the same key that findByFileId uses.
            var attachment = attachmentDao.queryBuilder().where().eq("fileId", fileId).and()
                .eq("mode", mode).queryForFirst()
            if (attachment == null) {
                // A new row stores fileName exactly as given. Only the update branch below builds
                // a name from the hash.
                attachment = Attachment(fileId, mode, fileName, localPath, hashCode, taskId)
                attachmentDao.createIfNotExists(attachment)
            } else {
                // A non-empty hash becomes the stored name: it is lowercased, its dashes are
                // removed, and the extension is appended. For example, "AB-CD" and "x.pdf" give
                // "abcd.pdf".
                if (hashCode != null && !TextUtils.isEmpty(hashCode)) {
                    attachment.setFileName(
                        String.format(
                            "%s.%s", hashCode.lowercase(Locale.getDefault())
                                .replace("-", ""), extractExtension(fileName)
                        )
                    )
                } else {
                    attachment.setFileName(fileName)
                }
                attachment.setHashCode(hashCode)
                attachment.setFilePath(localPath)
                attachment.setTaskId(taskId)
                // The hash, path and taskId are overwritten on every save, including a null hash.
                attachmentDao.update(attachment)
            }
            return attachment
        } catch (e: SQLException) {
            // ignored
        }
        return null
    }


    override fun deleteAll(): Int {
        try {
            val dbHelper = AppDatabaseHelper.getInstance(context)
            val attachmentDao = dbHelper.attachmentDao
            // Deletes every attachment row and returns the number removed, or 0 on failure.
            return attachmentDao.deleteBuilder().delete()
        } catch (e: SQLException) {
            // ignored
        }
        return 0
    }


    /**
     * 根据附件ID查找附件
     *
     * 使用Mode和FileId作为附件的唯一匹配
     *
     * @param mode   ：ModeID
     * @param fileId ：附件ID
     */
    fun findByFileId(mode: String, fileId: String): Attachment? {
        try {
            val dbHelper = AppDatabaseHelper.getInstance(context)
            val attachmentDao = dbHelper.attachmentDao
            return attachmentDao.queryBuilder().where().eq("fileId", fileId).and().eq("mode", mode)
                .queryForFirst()
        } catch (e: SQLException) {
            // ignored
        }
        return null
    }

    private fun extractExtension(fileName: String): String {
        // Keeps everything after the first dot, so "a.tar.gz" gives "tar.gz". A name without a dot
        // gives indexOf -1, then 0, so the whole name is returned.
        return fileName.substring(fileName.indexOf(".") + 1)
    }
}
