/*
 * Carries login-screen and client settings that Gson fills from the JSON keys named in each
 * SerializedName. The implicit no-arg constructor runs the initializers, so absent keys keep their
 * defaults: false for most flags, true for showForgetPwd, 0 for version and an empty testAccounts
 * list.
 */
package com.valdavo.iofficemx.network.model.setting

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class TestModel {
    /**
     * Logo图片链接
     */
    @SerializedName("Logo")
    val logoUrl: String? = null
    /**
     * 系统名称
     */
    @SerializedName("SystemName")
    val systemName: String? = null
    /**
     * 登录背景图
     */
    @SerializedName("BackgroundUrl")
    val backgroundUrl: String? = null
    /**
     * 主色调
     */
    @SerializedName("Theme")
    val theme: String? = null
    /**
     * 客户端版本
     */
    @SerializedName("BuildVersion")
    val buildVersion: String? = null
    /**
     * 北京CA
     */
    @SerializedName("BjcaCoss")
    var bjcaCoss: BjcaCoss? = null
    /**
     * 是否为测试服
     */
    @SerializedName("ShowLogoutAccount")
    var showLogoutAccount = false

    /**
     * 测试账号
     */
    @SerializedName("TestAccounts")
    val testAccounts = ArrayList<TestAccount>()

    /**
     * 是否显示短信登录按钮
     */
    @SerializedName("ShowSmsLogin")
    var showSmsLoginBtn = false


    /**
     * 是否显示随机码登录
     */
    @SerializedName("ShowRandomCodeLogin")
    var showRandomCodeLogin = false

    /**
     * 双重验证登录
     */
    @SerializedName("DoubleVerifyLogin")
    var doubleVerifyLogin = false
    /**
     * 版本
     */
    @SerializedName("Version")
    var version = 0
    /**
     * 忘记密码
     */
    @SerializedName("ShowForgetPwd")
    var showForgetPwd = true

    /**
     * Test-server status is read from the ShowLogoutAccount flag, and no other field feeds it.
     */
    fun isTestServer(): Boolean {
        return showLogoutAccount
    }

}
