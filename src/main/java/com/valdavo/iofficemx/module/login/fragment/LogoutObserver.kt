/*
 * Runs the client-side cleanup after a logout request succeeds, then sends the user to a login
 * screen. SettingFragment.logout subscribes it to LoginApi.logout. It reaches back into that
 * fragment for its repositories, so the fragment's injected fields must still be set when onNext
 * runs.
 */
package com.valdavo.iofficemx.module.login.fragment

import android.content.Context
import android.content.Intent
import app.api.LinkSignRepository
import api.ApiClient
import com.valdavo.iofficemx.network.model.OperationResult
import app.network.ProgressObserver
import app.util.AppPreferences
import com.alibaba.android.arouter.launcher.ARouter

internal class LogoutObserver(
    private val appContext: Context, private val fragment: SettingFragment
) : ProgressObserver<OperationResult>(appContext) {
    override fun onNext(operationResult: OperationResult) {
        // 清除用户配置
        val userName = fragment.loginInfoRepository.approver.userName
        fragment.settingRepository.delete(userName)
        // 清除刷新Token
        ApiClient.clearRefreshToken(appContext)
        // 清除水印
        AppPreferences.getInstance(appContext).setWaterMark("")
        LinkSignRepository.clearCache(appContext)

        // 返回登录页
        if ("distribute" == "clientc") {
            // NEW_TASK lets the route start from the plain application context held here, and
            // CLEAR_TOP drops any activities above an existing login screen.
            ARouter.getInstance().build("/bjca2/login").withBoolean("isLogout", true)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation()
        } else {
            ARouter.getInstance().build("/login/index")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .withBoolean("StartFromActivities", true).navigation()
        }
    }
}
