package manager

import android.content.Context
import app.db.SettingStore

/**
 * The gesture password state of this run: whether the user chose "forgot gesture" (the desktop
 * then offers to set a new one, unless declined), and each user's login-type status
 * (LoginType value; 1 = password).
 */
class AddUpManager private constructor() {

    private var forgotPassword = false
    private var enabled = true

    fun setForgotPassword(forgot: Boolean) {
        forgotPassword = forgot
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun needReset(): Boolean = forgotPassword && enabled

    fun getAddUpStatus(context: Context, userName: String): Int = SettingStore(context).getLoginType(userName).value

    companion object {
        private val sharedInstance by lazy { AddUpManager() }

        @JvmStatic
        fun getInstance(): AddUpManager = sharedInstance
    }
}
