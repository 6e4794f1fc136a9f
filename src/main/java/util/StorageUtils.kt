package util

import android.content.Context
import java.io.File

/**
 * App storage folders.
 */
object StorageUtils {
    /** Folder of recorded voice messages, ending with a separator. */
    fun getRecordDir(context: Context): String {
        val dir = File(context.getExternalFilesDir(null) ?: context.filesDir, "record")
        dir.mkdirs()
        return dir.path + File.separator
    }
}
