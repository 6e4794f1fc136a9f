package util

import android.content.Context
import app.util.UiUtils

/** Toast that is skipped when there is no context. */
fun showToastSafe(context: Context?, text: String) {
    UiUtils.showToastSafe(context, text)
}

/** Toast of a string resource; skipped when there is no context. */
fun showToastRes(context: Context?, resId: Int) {
    context?.let { UiUtils.showToastSafe(it, it.getString(resId)) }
}
