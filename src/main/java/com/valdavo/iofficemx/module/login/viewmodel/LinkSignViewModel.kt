/*
 * Drives binding and unbinding of a link-sign account. bindLinkSign asks for an OAuth URL and a
 * transaction id through OauthObserver. pollOauthStatus queries that transaction's status after a
 * one-second delay and saves it for the current approver. unbindLinkSign logs out and, through
 * LogoutObserver, clears local settings, the refresh token, the watermark and the link-sign cache.
 * Every call reports through the caller's callbacks, with onLoading(true) before the request and
 * onLoading(false) before onDone.
 */
package com.valdavo.iofficemx.module.login.viewmodel

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.AndroidViewModel
import app.api.LinkSignRepository
import app.api.LoginApi
import api.ApiClient
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.BaseResponseModel
import com.valdavo.iofficemx.network.model.OperationResult
import com.valdavo.iofficemx.network.model.linkSign.LinkSignOauth
import com.valdavo.iofficemx.network.model.linkSign.LinkSignOauthStatus
import app.flow.ui.FlowPageCallback
import app.network.AuthAwareObserver
import app.util.AppPreferences
import setting.SettingRepository
class LinkSignViewModel(
    val app: Application,
    val settingRepository: SettingRepository,
    val loginInfoRepository: FlowPageCallback
) :
    AndroidViewModel(app) {

    /**
     * 链接类型：含 type=1 的门户地址返回 1，其他门户地址返回 0，否则返回 -1
     */
    fun parseLinkType(url: String): Int {
        // This is checked first, so a URL with this prefix returns -1 even if it also contains the
        // portal address.
        if (url.startsWith("https://yxq-")) {
            return -1
        } else if (url.contains("https://portal.example")) {
            if (url.contains("type=1")) {
                return 1
            }
            return 0
        }
        return -1
    }

    /**
     * 延迟 1 秒后查询授权状态
     */
    fun pollOauthStatus(
        transactionId: String,
        onLoading: (Boolean) -> Unit,
        onDone: (Boolean, oauthStatus: String?, error: String?) -> Unit
    ) {
        onLoading(true)
        // The delayed block runs on the main thread one second later. onLoading(true) has already
        // been reported during the wait.
        Handler(Looper.getMainLooper()).postDelayed({
            LinkSignRepository.queryOauthStatus(
                app.applicationContext,
                transactionId
            )
                .subscribe(
                    object :
                        AuthAwareObserver<BaseResponseModel<LinkSignOauthStatus>>(
                            app.applicationContext
                        ) {
                        override fun onNext(t: BaseResponseModel<LinkSignOauthStatus>) {
                            onLoading(false)
                            // Only status 2000 counts as success. The returned status is stored
                            // under the approver's user name before onDone is called, so the
                            // callback runs after it is saved.
                            if (t.status == 2000) {
                                val userName = loginInfoRepository.approver.userName
                                LinkSignRepository.saveOauthStatus(
                                    app.applicationContext,
                                    userName,
                                    t.data
                                )
                                onDone(true, t.data.oauthStatus, null)
                            } else {
                                onDone(false, null, "授权失败，请联系管理员")
                            }
                        }

                        // Errors and non-2000 responses report the same message and pass no
                        // status.
                        override fun onError(e: ApiException) {
                            onLoading(false)
                            onDone(false, null, "授权失败，请联系管理员")
                        }
                    })
        }, 1000.toLong())
    }

    /**
     * Loading starts before the logout request. LogoutObserver ends it and does the local cleanup.
     */
    fun unbindLinkSign(onLoading: (Boolean) -> Unit, onDone: (Boolean) -> Unit) {
        onLoading(true)
        LoginApi.logout(
            app.applicationContext
        )
            .subscribe(
                LogoutObserver(
                    onLoading,
                    this,
                    onDone,
                    app.applicationContext
                )
            )
    }

    fun bindLinkSign(
        onLoading: (Boolean) -> Unit,
        onDone: (Boolean, oauthURL: String?, transactionId: String?, String?) -> Unit
    ) {
        // The returned URL and transaction id go to onDone. The transaction id is the value
        // pollOauthStatus later takes.
        onLoading(true)
        LinkSignRepository.requestOauth(app.applicationContext)
            .subscribe(
                OauthObserver(
                    onLoading, onDone,
                    app.applicationContext
                )
            )
    }

    class OauthObserver(
        private val onLoading: (Boolean) -> Unit,
        private val onDone: (Boolean, oauthURL: String?, transactionId: String?, String?) -> Unit,
        context: Context
    ) : AuthAwareObserver<BaseResponseModel<LinkSignOauth>>(context) {
        override fun onError(e: ApiException) {
            onLoading(false)
            onDone(false, null, null, "授权失败，请联系管理员")
        }

        override fun onNext(t: BaseResponseModel<LinkSignOauth>) {
            onLoading(false)
            // Non-2000 statuses pass nulls for the URL and the id, together with the fixed
            // message.
            if (t.status == 2000) {
                onDone(true, t.data.oauthURL, t.data.transactionId, null)
            } else {
                onDone(false, null, null, "授权失败，请联系管理员")
            }
        }
    }

    class LogoutObserver(
        private val onLoading: (Boolean) -> Unit,
        private val model: LinkSignViewModel,
        private val onDone: (Boolean) -> Unit,
        context: Context
    ) :
        AuthAwareObserver<OperationResult>(context) {
        /**
         * The user name is read before the settings for that user are deleted. The refresh token,
         * watermark and link-sign cache are cleared next, and onDone is called only after all of
         * these steps.
         */
        override fun onNext(operationResult: OperationResult) {
            onLoading(false)
            val userName = model.loginInfoRepository.approver.userName
            model.settingRepository.delete(userName)
            //清空RefreshToken
            ApiClient.clearRefreshToken(model.app.applicationContext)
            //重置水印
            AppPreferences.getInstance(model.app.applicationContext)
                .setWaterMark("")
            LinkSignRepository.clearCache(model.app.applicationContext)
            onDone(true)
        }

        /**
         * Runs the same local cleanup as onNext, so local state is cleared even when the server
         * logout fails. Only the flag passed to onDone differs.
         */
        override fun onError(e: ApiException) {
            onLoading(false)
            val userName = model.loginInfoRepository.approver.userName
            model.settingRepository.delete(userName)
            //清空RefreshToken
            ApiClient.clearRefreshToken(model.app.applicationContext)
            //重置水印
            AppPreferences.getInstance(model.app.applicationContext)
                .setWaterMark("")
            LinkSignRepository.clearCache(model.app.applicationContext)
            onDone(false)
        }
    }
}
