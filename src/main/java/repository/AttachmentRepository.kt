/*
 * Storage contract for downloaded attachments, found by task id or by module and id, with download
 * status and progress kept per task.
 */
package repository

import com.valdavo.iofficemx.module.db.model.Attachment

/**
 * Downloaded attachments and their download state (app.db.AttachmentStore).
 */
interface AttachmentRepository {
    /**
     * Null when no attachment matches.
     */
    fun findByTaskId(taskId: Int): Attachment?
    fun findAttachment(mode: String, id: Int): Attachment?
    fun updateState(taskId: Int, status: Int, progress: Int): Boolean
    fun saveAttachment(mode: String, fileId: String, fileName: String, hashCode: String?, localPath: String, taskId: Int): Attachment?
    fun deleteAll(): Int
}
