package tips

import android.content.Context
import android.widget.Toast

/**
 * Shows a short toast where no Context is at hand, on the running application.
 */
object TipHelper {
    @JvmStatic
    fun show(text: String) {
        val application = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context?
        application?.let { Toast.makeText(it, text, Toast.LENGTH_SHORT).show() }
    }
}
