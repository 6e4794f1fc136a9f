/*
 * Handles the result of the connection test started by ServerAddressActivity.sendRequest. On
 * success it stores the tested URL, theme, test accounts and login settings through the activity's
 * injected repositories, sets RESULT_OK, and finishes the activity in onComplete.
 */
package com.valdavo.iofficemx.module.login.activity

import android.app.Activity
import android.content.Intent
import api.ApiClient
import theme.ThemeManager
import app.util.StringUtils
import app.network.ProgressObserver
import com.valdavo.iofficemx.R
import com.valdavo.iofficemx.module.db.model.TestAccount
import com.valdavo.iofficemx.network.cache.NetworkCache
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.setting.TestModel

internal class ServerTestCallback(
    private val activity: ServerAddressActivity,
    private val url: String
) : ProgressObserver<TestModel>(activity, true) {
    /**
     * Runs only for a successful test. The selected address and base URL are saved first, and the
     * network cache is cleared so responses from the previous server are not reused.
     */
    override fun onNext(testModel: TestModel) {
        // 记录本次成功的访问地址
        activity.serverAddressRepository.saveSelected(url, testModel.systemName ?: "")
        ApiClient.saveBaseUrl(activity, url)
        NetworkCache.getInstance().clearCache()
        activity.loginInfoRepository.model = testModel
        activity.resetBjca()
        // An empty theme keeps the current one; otherwise the theme is stored and applied to the
        // observer's context.
        if (!StringUtils.isEmpty(testModel.theme)) {
            ThemeManager.getInstance().saveTheme(testModel.theme)
            context.setTheme(ThemeManager.getInstance().getThemeResId(context))
        }
        // Test accounts from the previous server are always dropped. A non-empty list replaces
        // them; an empty one leaves none.
        activity.testAccountRepository.clear()
        if (testModel.testAccounts.size > 0) {
            val list = testModel.testAccounts.map { account ->
                TestAccount(account.loginId, account.password, account.name)
            }
            activity.testAccountRepository.saveAccounts(list)
        }
        activity.loginInfoRepository.isEditable = testModel.doubleVerifyLogin
        // The result is set here, but the activity finishes only in onComplete.
        activity.setResult(Activity.RESULT_OK, Intent())
    }

    override fun onComplete() {
        super.onComplete()
        activity.finish()
    }

    /**
     * On failure the activity stays open with the entered address so the user can correct it.
     */
    override fun onError(ex: ApiException) {
        super.onError(ex)
        activity.showShortToast(R.string.login_toast_connect_fail_check_server_address)
    }
}
