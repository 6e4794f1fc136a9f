/*
 * Compresses a bitmap into memory at quality 100 in the chosen format, JPEG by default, and
 * returns the bytes as a Base64 string. A null bitmap or an IOException gives null.
 */
package app.util

import android.graphics.Bitmap
import android.util.Base64

import java.io.ByteArrayOutputStream
import java.io.IOException

class BitmapEncoder {
    companion object {

        fun encodeToBase64(bitmap: Bitmap?, format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG): String? {
            var result: String? = null
            var bos: ByteArrayOutputStream? = null
            try {
                if (bitmap != null) {
                    bos = ByteArrayOutputStream()
                    bitmap.compress(format, 100, bos)
                    bos.flush()// 输出
                    bos.close() // 关闭

                    // Base64.DEFAULT inserts line breaks into the output, so a caller that needs
                    // one unbroken string has to remove them.
                    val bts = bos.toByteArray()

                    //转换成Base64编码的字符串
                    result = Base64.encodeToString(bts, Base64.DEFAULT)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                // This block also runs after the close inside the try; closing a
                // ByteArrayOutputStream a second time has no effect.
                try {
                    bos?.apply {
                        flush()
                        close()
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }
            return result
        }
    }
}
