/*
 * Applies a server's configuration once it has been fetched for the chosen base URL. It stores the
 * selection and URL, clears cached network data, applies any theme and replaces the stored test
 * accounts, then notifies the settings callback. The ProgressObserver shows a loading message
 * during the request. A failure shows a connection toast and changes no stored settings here.
 */
package com.valdavo.iofficemx.module.login.viewmodel

import android.content.Context
import api.ApiClient
import app.callbacks.SettingsCallback
import app.network.ProgressObserver
import app.util.StringUtils
import com.valdavo.iofficemx.R
import com.valdavo.iofficemx.module.db.model.TestAccount
import com.valdavo.iofficemx.network.cache.NetworkCache
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.setting.TestModel
import theme.ThemeManager

/**
 * 读取服务器信息，观察者
 */
class ServerConfigObserver constructor(private val context: Context, private val model: LoginViewModel, private val baseUrl: String, private val settingsCallback: SettingsCallback) : ProgressObserver<TestModel>(context, true) {

    /**
     * 读取服务器信息，回调方法
     */
    override fun onNext(result: TestModel) {

        // A null system name is stored as an empty string.
        model.serverAddressRepository.saveSelected(baseUrl, result.systemName ?: "")
        ApiClient.saveBaseUrl(context, baseUrl)
        // Cached responses are cleared right after the base URL changes.
        NetworkCache.getInstance().clearCache()
        model.testModel = result
        model.updateLoginState(context)
        // The theme is saved and applied to this context only when the server sends a non-empty
        // one; otherwise the current theme stays.
        if (!StringUtils.isEmpty(result.theme)) {
            ThemeManager.getInstance().saveTheme(result.theme)
            val themeId  = ThemeManager.getInstance().getThemeResId(context)
            context.setTheme(themeId)
        }
        // The old accounts are always cleared, so a server that sends none leaves the list empty
        // rather than keeping the previous server's accounts.
        model.testAccountRepository.clear()
        if (result.testAccounts.size > 0) {
            val list = result.testAccounts.map { TestAccount(it.loginId, it.password, it.name) }
            model.testAccountRepository.saveAccounts(list)
        }
        // Called last, after every setting above has been stored.
        settingsCallback.didUpdateSetting()
    }

    override fun getLoadingMessage(): String {
        return "正在读取服务器配置"
    }

    override fun onError(ex: ApiException) {
        super.onError(ex)
        settingsCallback.showShortToast(R.string.login_toast_connect_fail_check_server_address)
    }
}
