/*
 * Sets TextView colours, either from a theme attribute or from a title colour chosen by which
 * drawable id the layout passes.
 */
package app.binding

import android.graphics.Color
import android.widget.TextView
import androidx.annotation.AttrRes
import app.util.UiUtils
import com.valdavo.iofficemx.common.R

class TextColorBindingAdapter : TextColorBindings {
    override fun bindTextColor(textView: TextView, @AttrRes attr: Int) {
        textView.setTextColor(UiUtils.getThemeColor(textView.context, attr))
    }

    override fun bindTitleColor(view: TextView, colorId: Int) {
        when (colorId) {
            // Only the themed filter-check drawable maps to the primary colour; any other id,
            // including 0, gives black.
            R.drawable.ic_filter_check_theme_30dp -> view.setTextColor(UiUtils.getPrimaryColor(view.context))
            else -> view.setTextColor(Color.BLACK)
        }
    }
}
