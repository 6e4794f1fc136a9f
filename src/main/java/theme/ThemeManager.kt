package theme

import android.content.Context
import com.valdavo.iofficemx.R

/**
 * The colour theme the server names (TestModel.theme, profile MoaSetting/Theme), as a style of
 * this app; a name without a style of its own gives the default theme.
 */
class ThemeManager private constructor() {

    private var theme: String = ""

    fun saveTheme(theme: String?) {
        this.theme = theme ?: ""
    }

    fun getThemeResId(context: Context): Int {
        val id = context.resources.getIdentifier("Theme.$theme", "style", context.packageName)
        return if (id != 0) id else R.style.Theme_Blue2
    }

    companion object {
        private val sharedInstance by lazy { ThemeManager() }

        @JvmStatic
        fun getInstance(): ThemeManager = sharedInstance
    }
}
