/*
 * Holds login tokens, the API base address and the signed-in employee in one shared instance.
 * Tokens and base address are loaded from ApiClient on first request and kept in memory until
 * clearCache empties them or a setter replaces them. The employee is also saved as JSON in the
 * "iOfficeMX" preferences.
 */
package com.valdavo.iofficemx.network.cache

import android.content.Context
import com.google.gson.Gson
import com.valdavo.iofficemx.network.model.privilege.Employee
import api.ApiClient
import app.util.StringUtils

class NetworkCache {

    private var token: String = ""

    private var secondaryToken: String = ""

    private var baseUrl: String = ""

    private var userInfo: Employee = Employee(0,"")

    fun clearCache() {
        baseUrl = ""
        token = ""
        secondaryToken = ""
    }

    fun getToken(context: Context): String {
        // An empty string means "not loaded yet", so an empty stored token is read again from
        // ApiClient on every call.
        if (token.isEmpty()) {
            token = ApiClient.getToken(context)
        }
        return token
    }

    fun getBaseUrl(context: Context): String {
        if (baseUrl.isEmpty()) {
            baseUrl = "${ApiClient.getBaseUrl(context)}/api/"
        }
        if (!this.baseUrl.contains("http://") && !this.baseUrl.contains("https://")) {
            this.baseUrl = "http://${this.baseUrl}"
        }
        return baseUrl
    }

    fun getSecondaryToken(context: Context): String {
        // Falls back to the same stored token that getToken reads.
        if(secondaryToken.isEmpty()) {
            secondaryToken = ApiClient.getToken(context)
        }
        return secondaryToken
    }

    fun setToken(token:String) {
        this.token = token
    }

    fun setSecondaryToken(token:String) {
        this.secondaryToken = token
    }

    fun getUserInfo(context: Context): Employee {
        // A cached employee counts only when both id and userName are set; otherwise preferences
        // are read, and the parsed result is not stored back in userInfo.
        if (userInfo.id != 0 && userInfo.userName.isNotEmpty()) {
            return userInfo
        }

        val json: String? = context.getSharedPreferences("iOfficeMX", Context.MODE_PRIVATE).getString("userInfo", "")
        // Missing or empty JSON gives the same placeholder employee (id 0, empty name) as the
        // field's initial value.
        if (StringUtils.isEmpty(json)) return Employee(0,"")
        return Gson().fromJson(json as String?, Employee::class.java)
    }

    fun saveUserInfo(context: Context,userInfo: Employee) {
        this.userInfo = userInfo
        val json = Gson().toJson(userInfo)
        // The user name is also stored under its own key next to the full JSON.
        context.getSharedPreferences("iOfficeMX", Context.MODE_PRIVATE).edit().putString("userInfo", json)
                .putString("userName",userInfo.userName).apply()
    }

    companion object {
        /**
         * Created on the first getInstance call under a lock, so concurrent first calls get the
         * same instance.
         */
        private val sharedInstance: NetworkCache by  lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NetworkCache()}
        fun getInstance(): NetworkCache = sharedInstance
    }
}
