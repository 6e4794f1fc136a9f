/*
 * Hosts a web-based identity authorization page. On creation the view model binds a link sign and
 * returns a URL and token, and the URL is loaded into the WebView. Special URLs or a specific page
 * title then either prompt to exit or poll the OAuth status with the stored token. A successful
 * poll hands the status back to the caller and closes the screen. Exits and error confirmations
 * first unbind the link sign when the launching intent set backToLogout, and a JavaScript bridge
 * lets the page check fingerprint support and run a fingerprint check.
 */
package com.valdavo.iofficemx.module.login.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelProvider
import app.crypto.CryptoUtil
import com.valdavo.iofficemx.common.dialog.ConfirmListener
import com.valdavo.iofficemx.common.dialog.ConfirmDialogBuilder
import com.valdavo.iofficemx.common.fingerprint.FingerprintManager
import com.valdavo.iofficemx.databinding.ActivityLinkSignBinding
import com.valdavo.iofficemx.module.login.viewmodel.LinkSignViewModel
import dagger.hilt.android.AndroidEntryPoint

@SuppressLint("SetJavaScriptEnabled")
@AndroidEntryPoint
class LinkSignActivity : Hilt_LinkSignActivity() {

    private val viewModel by lazy {
        ViewModelProvider(this)[LinkSignViewModel::class.java]
    }

    private lateinit var binding: ActivityLinkSignBinding

    /**
     * Filled from the bind result before the link is loaded; checkOauthStatus passes it to the
     * poll.
     */
    private var token = ""

    /**
     * Read once from the launching intent and false when the extra is absent; it decides whether
     * leaving the page unbinds the link sign first.
     */
    private val backToLogoutFlag by lazy {
        intent.getBooleanExtra(
            "backToLogout",
            false
        )
    }

    private val isBackToLogout get() = backToLogoutFlag

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLinkSignBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The clients and bridge are installed before initData can load the link, so the first
        // page load already goes through them.
        initWebView()
        initData()
    }

    private fun initData() {
        viewModel.bindLinkSign(
            onLoading = { setLoading(it) },
            onDone = { success, link, linkToken, msg ->
                if (success) {
                    // On success both link and linkToken are asserted non-null, so a success
                    // without either throws here.
                    this.token = linkToken!!
                    binding.webView.loadUrl(link!!)
                } else {
                    showError(msg)
                }
            }
        )
    }

    private fun checkOauthStatus() {
        viewModel.pollOauthStatus(token,
            onLoading = { setLoading(it) },
            onDone = { success, oauthStatus, msg ->
                if (success) {
                    val intent = Intent().apply {
                        putExtra("oauthStatus", oauthStatus)
                    }
                    // The caller reads the status from the oauthStatus extra of the result intent.
                    setResult(RESULT_OK, intent)
                    finish()
                } else {
                    showError(msg)
                }
            }
        )
    }

    private fun showError(message: String?) {
        // A null or empty message shows no dialog and leaves the screen open.
        if (message.isNullOrEmpty()) {
            return
        }
        ConfirmDialogBuilder(this)
            .setMessage(message)
            .setCancelable(true)
            .setDismissOnTouchOutside(false)
            .setConfirmListener(object : ConfirmListener {
                override fun onConfirm() {
                    if (isBackToLogout) {
                        // With backToLogout set, finish waits for the unbind callback, and onDone
                        // finishes whatever the unbind outcome.
                        viewModel.unbindLinkSign(onLoading = { setLoading(it) }, onDone = { finish() })
                    } else {
                        finish()
                    }
                }
            }).show()
    }

    private fun initWebView() {
        val webSettings = binding.webView.settings
        webSettings.javaScriptEnabled = true // 启用JavaScript
        webSettings.domStorageEnabled = true // 启用DOM存储
        webSettings.databaseEnabled = true // 启用数据库存储
        webSettings.allowFileAccess = true // 允许访问文件
        webSettings.allowContentAccess = true // 允许访问内容
        // Page scripts reach isSupportFingerprint through the name AndroidInterface.
        binding.webView.addJavascriptInterface(AndroidInterface(this@LinkSignActivity, binding.webView), "AndroidInterface")
        binding.webView.webViewClient = object : WebViewClient() { //设置WebView的客户端
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val scheme = request?.url.toString()
                // 0: leave the page, 1: query the authorization result
                when (viewModel.parseLinkType(scheme)) {
                    0 -> {
                        confirmExit()
                        return true
                    }
                    1 -> {
                        checkOauthStatus()
                        return true
                    }
                    else -> return false
                }
            }

        }
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                setTitle(title)
                // A page with this exact title starts the same poll as a type-1 link, so either
                // route ends in checkOauthStatus.
                if (title == "授权结果") {
                    checkOauthStatus()
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            confirmExit()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Back always goes through the confirmation dialog instead of closing directly.
     */
    override fun onBackPressed() {
        confirmExit()
    }

    /**
     * Only the confirm button leaves the page, and touching outside does not dismiss the dialog.
     */
    private fun confirmExit() {
        ConfirmDialogBuilder(this)
            .setMessage("此操作将退出身份授权页面")
            .setDismissOnTouchOutside(false)
            .setConfirmListener(object : ConfirmListener {
                override fun onConfirm() {
                    if (isBackToLogout) {
                        viewModel.unbindLinkSign(onLoading = { setLoading(it) }, onDone = { finish() })
                    } else {
                        finish()
                    }
                }
            }).show()
    }

    private fun setLoading(loading: Boolean) {
        if (loading) showProgressDialog()
        else dismissProgressDialog()
    }

    class AndroidInterface(private val activity: Activity, private val webView: WebView) {

        /**
         * Bridge methods are called off the main thread, so the fingerprint check and every
         * evaluateJavascript call run inside runOnUiThread.
         */
        @JavascriptInterface
        fun isSupportFingerprint(flag: String) {
            activity.runOnUiThread {
                val supportFingerprint = FingerprintManager.INSTANCE.canAuthenticate(activity)
                // Whatever the page's onSupportFingerprintCallback returns arrives here as it, and
                // the prompt starts only when fingerprint is supported and that value is
                // non-empty.
                webView.evaluateJavascript("javascript:onSupportFingerprintCallback('$flag','$supportFingerprint')") {
                    if (supportFingerprint && it?.isNotEmpty() == true) {
                        FingerprintManager.INSTANCE.start(activity, {
                            // evaluateJavascript returns a JSON value, so a returned "abc" arrives
                            // with its quotes, which are trimmed before abc is appended to flag
                            // and hashed with SM3.
                            val finger = CryptoUtil.sm3Hash(flag + it.trim('\"'))
                            webView.evaluateJavascript("javascript:onFingerprintCallback('$flag','true','$finger')", null)
                        }, {
                            // On failure the page gets false and no hash.
                            webView.evaluateJavascript("javascript:onFingerprintCallback('$flag','false')", null)
                        })
                    }
                }
            }
        }

    }

}
