/*
 * Implements FlowPageCallback on top of SharedPreferences and AppPreferences. title and url derive
 * the server address from the "BaseUrl" file. approver lazily loads the logged-in Employee from
 * JSON in the "iOfficeMX" file, and isEditable reads and writes a flag in that same file. model
 * caches the server info, and its setter drops Picasso's cached images for changed logo or
 * background URLs before persisting.
 */
package app.prefs

import android.content.Context
import app.crypto.StringUtils
import app.flow.ui.FlowPageCallback
import app.util.AppPreferences
import com.google.gson.Gson
import com.valdavo.iofficemx.network.model.privilege.Employee
import com.valdavo.iofficemx.network.model.setting.TestModel
import com.squareup.picasso.Picasso

/**
 * Encapsulates the settings operations of the application
 */
class SettingsStore(private val context: Context) : FlowPageCallback {

    override val title: String
        get() {
            val sharedPreferences = context.getSharedPreferences("BaseUrl", Context.MODE_PRIVATE)
            var baseUrl = sharedPreferences.getString("BaseUrl", "") ?: ""
            if (baseUrl.isNotEmpty() && !baseUrl.startsWith("http://") && !baseUrl.startsWith("https://")) {
                baseUrl = "http://$baseUrl"
            }
            return baseUrl
        }

    override val url: String
        get() {
            var baseUrl = title
            if (!baseUrl.contains("/api/")) {
                baseUrl += "/api/"
            }
            return baseUrl
        }

    private var user: Employee? = null // current login user

    override var approver: Employee
        get() {
            // The stored JSON is re-read while the cached user is null or has id 0. So the
            // Employee(0, "") placeholder used when nothing is stored triggers a fresh read on
            // every access.
            if (user == null || user?.id == 0) {
                val sharedPreferences = context.getSharedPreferences("iOfficeMX", Context.MODE_PRIVATE)
                val userInfoJson = sharedPreferences.getString("userInfo", "")
                user = if (StringUtils.isNotEmpty(userInfoJson)) {
                    Gson().fromJson(userInfoJson, Employee::class.java)
                } else {
                    Employee(0, "")
                }
            }
            return user!!
        }
        set(value) {
            user = value
        }

    /**
     * Backed by the "PwdSMSLogin" boolean, which defaults to false when absent.
     */
    override var isEditable: Boolean
        get() {
            val sharedPreferences = context.getSharedPreferences("iOfficeMX", Context.MODE_PRIVATE)
            return sharedPreferences.getBoolean("PwdSMSLogin", false)
        }
        set(value) {
            val sharedPreferences = context.getSharedPreferences("iOfficeMX", Context.MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            editor.putBoolean("PwdSMSLogin", value)
            editor.commit()
            editor.apply()
        }

    private var accessToken: String? = null

    override val remark: String
        get() {
            // A null token is replaced by "" and kept, so later reads return that same value.
            if (accessToken == null) {
                accessToken = ""
            }
            return accessToken!!
        }

    private var systemConfig: TestModel? = null

    override var model: TestModel
        get() {
            if (systemConfig == null) {
                // Loaded from AppPreferences only on first access; later reads return the cached
                // object.
                systemConfig = AppPreferences.getInstance(context).serverInfo
            }
            return systemConfig!!
        }
        set(value) {
            // Compares against the cached field, not the getter. If model was never read, the
            // cache is null, so any non-empty new URL gets invalidated.
            if (!StringUtils.isEmpty(value.logoUrl) && value.logoUrl != systemConfig?.logoUrl) {
                Picasso.with(context).invalidate(value.logoUrl)
            }
            if (!StringUtils.isEmpty(value.backgroundUrl) && value.backgroundUrl != systemConfig?.backgroundUrl) {
                Picasso.with(context).invalidate(value.backgroundUrl)
            }
            // Persisted first, then cached, so a later read returns exactly the value just set.
            AppPreferences.getInstance(context).serverInfo = value
            systemConfig = value
        }
}
