package attachment

import app.util.FileDeleter
import app.util.UiUtils
import com.valdavo.iofficemx.network.model.attachment.IoFileAtt
import java.io.File

/**
 * One attachment row of a form: a local file still to be uploaded (file set, type 0), or an
 * attachment already on the server (fileId, or the whole ioFileAtt).
 */
class AttachmentItem() : Cloneable {
    var fileId: Int = 0
    var name: String = ""
    var size: Long = 0
    var file: File? = null
    var ioFileAtt: IoFileAtt? = null

    /** 0 本地新加，1 服务器上的附件 */
    var type: Int = 0

    /** 行右侧按钮的图标（删除、打开或下载） */
    var iconRes: Int = 0

    constructor(file: File) : this() {
        this.file = file
        name = file.name
        size = file.length()
    }

    constructor(fileId: Int, name: String, size: Long) : this() {
        this.fileId = fileId
        this.name = name
        this.size = size
        type = 1
    }

    constructor(att: IoFileAtt) : this(att.fileId, att.fileName, att.size) {
        ioFileAtt = att
    }

    /** 服务器文件的路径（本地新加的文件为其本地路径） */
    val path: String
        get() = file?.path ?: ioFileAtt?.url.orEmpty()

    val title: String
        get() = name

    val subtitle: String
        get() = ioFileAtt?.postEmpName.orEmpty()

    /** 文件大小，如 "1.2 MB" */
    val detail: String
        get() = FileDeleter.formatFileSize(size)

    val iconResId: Int
        get() = UiUtils.getFileIconRes(name)

    val actionIconResId: Int
        get() = iconRes

    public override fun clone(): AttachmentItem = super.clone() as AttachmentItem
}
