/*
 * Stores per-user settings as rows keyed by userName, mode and item, each with a string value.
 * getSetting inserts a missing row, so the typed readers (getLoginType, isEnabled and
 * getGestureLockInterval) also create their row on first read. saveLoginType and updateIntSetting
 * only update rows, so they depend on one of those reads having created the row earlier. The
 * readers parse the string value and fall back to a default, and database failures end as null or
 * false.
 */
package app.db

import android.content.Context
import android.text.TextUtils
import app.config.AppDatabaseHelper
import app.config.ConfigKeys
import app.config.LoginConfigKeys
import com.valdavo.iofficemx.module.db.model.LoginType
import com.valdavo.iofficemx.module.db.model.Setting
import java.sql.SQLException
import setting.SettingRepository

/**
 * 配置数据
 */
class SettingStore(var context: Context) : SettingRepository {

    /**
     * Matches on all three keys. If no row exists, it saves a new Setting with no value set here,
     * so the first call still returns a row. On SQLException it returns null when the query
     * failed, or the unsaved new object when createOrUpdate failed.
     */
    override fun getSetting(userName: String, mode: String, item: String): Setting? {
        val helper = AppDatabaseHelper.getInstance(context)
        var setting: Setting? = null
        try {
            val dao = helper!!.settingDao
            setting = dao.queryBuilder().where()
                .eq("userName", userName)
                .and()
                .eq("mode", mode)
                .and()
                .eq("item", item)
                .queryForFirst()
            if (setting == null) {
                setting = Setting(userName, mode, item)
                dao.createOrUpdate(setting)
            }

        } catch (e: SQLException) {
            e.printStackTrace()
        }

        return setting
    }


    /**
     * Deletes every row of the user in all modes; it returns true even when nothing matched, and
     * false only on SQLException.
     */
    override fun delete(userName: String): Boolean {
        val helper = AppDatabaseHelper.getInstance(context)
        try {
            val settingDao = helper!!.settingDao
            val builder = settingDao.deleteBuilder()
            builder.where().eq("userName", userName)
            builder.delete()
            return true
        } catch (e: SQLException) {
            return false
        }

    }


    /**
     * A missing or empty value gives LoginTypeNoPwd. Otherwise the value is read as an index into
     * LoginType.values(), so "0" gives the first constant, and any value that is not a number or
     * is out of range, such as "-1", gives LoginTypePwd.
     */
    override fun getLoginType(userName: String): LoginType {
        val config = LoginConfigKeys
        val setting = getSetting(userName, config.moaKey, config.loginTypeKey)
        if (setting == null || TextUtils.isEmpty(setting.value)) {
            return LoginType.LoginTypeNoPwd
        } else {
            var loginType: LoginType
            loginType = try {
                LoginType.values()[Integer.parseInt(setting.value)]
            } catch (e: Exception) {
                LoginType.LoginTypePwd
            }

            return loginType
        }
    }


    /**
     * Updates only an existing row and never inserts one. Returns false when no row matched or the
     * update failed, so the row must first be made by getLoginType or getSetting.
     */
    override fun saveLoginType(userName: String, loginType: LoginType): Boolean {
        val helper = AppDatabaseHelper.getInstance(context)
        var isSuccessful = false
        try {
            val dao = helper!!.settingDao
            val builder = dao.updateBuilder()
            val config = LoginConfigKeys
            builder.where()
                .eq("userName", userName).and()
                .eq("mode", config.moaKey).and()
                .eq("item", config.loginTypeKey)
            // getLoginType reads this stored value back as an index into LoginType.values().
            builder.updateColumnValue("value", loginType.value)
            val update = builder.update()
            // update returns the number of changed rows; zero means the user has no login-type row
            // yet.
            if (update > 0) {
                isSuccessful = true
            }
        } catch (e: SQLException) {
        }

        return isSuccessful
    }

    /**
     * Works as an upsert: it creates a row with the value when none matches, otherwise it
     * overwrites only the value. It returns false on SQLException.
     */
    override fun saveProfile(userName: String, mode: String, item: String, value: String): Boolean {
        val helper = AppDatabaseHelper.getInstance(context)
        try {
            val dao = helper!!.settingDao
            val query = dao.queryBuilder().where()
                .eq("userName", userName)
                .and()
                .eq("mode", mode)
                .and()
                .eq("item", item)
                .queryForFirst()
            if (query == null) {
                val setting = Setting(userName, mode, item, value)
                dao.create(setting)
            } else {
                query.value = value
                dao.update(query)
            }

            return true
        } catch (e: SQLException) {
            return false
        }

    }

    /**
     * Reads from the modelSwitchKey mode and creates the row on first read through getSetting.
     * parseBoolean gives true only for "true" in any letter case, so "1" or "yes" count as
     * disabled, and a missing value also gives false.
     */
    override fun isEnabled(userName: String, item: String): Boolean {
        val setting = getSetting(userName, ConfigKeys.modelSwitchKey, item)
        var result = false
        if (setting != null && !TextUtils.isEmpty(setting.value)) {
            try {
                result = java.lang.Boolean.parseBoolean(setting.value)
            } catch (e: Exception) {

            }

        }
        return result
    }


    /**
     * Removes only the user's modelSwitchKey rows, so isEnabled falls back to false. The
     * login-type and gesture-interval rows under moaKey are kept.
     */
    override fun clearUserSettings(userName: String): Boolean {
        val helper = AppDatabaseHelper.getInstance(context)
        try {
            val dao = helper!!.settingDao
            val builder = dao.deleteBuilder()
            builder.where()
                .eq("userName", userName)
                .and()
                .eq("mode", ConfigKeys.modelSwitchKey)
            builder.delete()

            return true
        } catch (e: SQLException) {
            return false
        }

    }

    /**
     * Returns 0 when the value is missing, empty or not an integer, for example "5m".
     */
    override fun getGestureLockInterval(userName: String): Int {
        val config = LoginConfigKeys
        val setting = getSetting(userName, config.moaKey, config.gestureLockIntervalKey)
        var result = 0
        if (setting != null && !TextUtils.isEmpty(setting.value)) {
            try {
                result = Integer.parseInt(setting.value)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        return result
    }

    /**
     * Updates only an existing row, as saveLoginType does. Returns false if no row matched.
     */
    override fun updateIntSetting(userName: String, value: Int): Boolean {
        val helper = AppDatabaseHelper.getInstance(context)
        var isSuccessful = false
        try {
            val dao = helper!!.settingDao
            val updateBuilder = dao.updateBuilder()
            val config = LoginConfigKeys
            updateBuilder.where()
                .eq("userName", userName).and()
                .eq("mode", config.moaKey).and()
                .eq("item", config.gestureLockIntervalKey)
            // The Int is written to the value column, which getGestureLockInterval reads back with
            // parseInt.
            updateBuilder.updateColumnValue("value", value)
            val update = updateBuilder.update()
            if (update > 0) {
                isSuccessful = true
            }

        } catch (e: SQLException) {
        }

        return isSuccessful
    }
}
