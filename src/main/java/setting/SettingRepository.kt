/*
 * Declares a per-user settings store keyed by user name. getSetting and saveProfile are also keyed
 * by a mode and an item, and isEnabled by an item.
 */
package setting

import com.valdavo.iofficemx.module.db.model.LoginType
import com.valdavo.iofficemx.module.db.model.Setting

/**
 * The user's settings, stored per user name, mode and item (app.db.SettingStore).
 */
interface SettingRepository {
    /**
     * The nullable return lets a lookup that finds no setting give null.
     */
    fun getSetting(userName: String, mode: String, item: String): Setting?
    fun delete(userName: String): Boolean
    fun getLoginType(userName: String): LoginType
    fun saveLoginType(userName: String, loginType: LoginType): Boolean
    fun saveProfile(userName: String, mode: String, item: String, value: String): Boolean
    fun isEnabled(userName: String, item: String): Boolean
    fun clearUserSettings(userName: String): Boolean
    fun getGestureLockInterval(userName: String): Int
    fun updateIntSetting(userName: String, value: Int): Boolean
}
