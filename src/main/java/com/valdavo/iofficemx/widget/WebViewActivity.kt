/*
 * Shows either a remote URL or a local file in a WebView, chosen by the "type" extra: 0 loads the
 * "url" extra, and any other value turns the "path" extra into a URI. WebView setup ends by
 * loading the content, so the settings and clients are in place before the first request.
 * Downloads started by a page become attachment records, which are handed to the attachment
 * section to ask for storage permission. Back and the home button step back through web history
 * before leaving the activity.
 */
package com.valdavo.iofficemx.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.net.http.SslError
import androidx.core.content.FileProvider
import app.attachment.AttachmentSection
import app.common.EventLogger
import app.util.AvatarUtils
import app.util.UiUtils
import com.valdavo.iofficemx.R
import com.valdavo.iofficemx.network.model.attachment.IoFileAtt
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.common_webview.*
import java.io.File
import java.util.HashMap

@SuppressLint("SetJavaScriptEnabled")
@AndroidEntryPoint
class WebViewActivity : Hilt_WebViewActivity() {

    private var url: String? = null
    private var path: String? = null
    private var type = 0
    private var replaceUserAgent = false

    private class EmptyWebChromeClient : WebChromeClient() {
    }

    /**
     * Keeps every link inside this WebView by loading it here and returning true. On any SSL
     * certificate error it cancels the load rather than continuing.
     */
    private class SslTrustingWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            CookieManager.getInstance().getCookie(url)
            return true
        }

        @SuppressLint("WebViewClientOnReceivedSslError")
        override fun onReceivedSslError(
            view: WebView?, handler: SslErrorHandler?,
            error: SslError?,
        ) {
            handler?.cancel()
        }
    }


    private fun initIntentData() {
        url = intent.getStringExtra("url")
        path = intent.getStringExtra("path")
        type = intent.getIntExtra("type", 0)
        replaceUserAgent = intent.getBooleanExtra("replaceUserAgent", false)
    }

    private fun initViews() {
        // The progress bar starts hidden but still takes up its space in the layout.
        pbLoading.visibility = View.INVISIBLE
    }

    private fun initWebView() {
        webView.settings.apply {
            //支持缩放
            setSupportZoom(true)
            //设置是否支持JavaScript
            javaScriptEnabled = true
            //不显示webview缩放按钮
            builtInZoomControls = true
            setDisplayZoomControls(false)
            //设置此属性，可任意比例缩放。大视图模式
            useWideViewPort = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN

            savePassword = false
            setAllowFileAccess(false);
            domStorageEnabled = true
            // Replaces the whole user agent string rather than adding to it.
            if (replaceUserAgent) {
                userAgentString = "chrome"
            }
        }

        webView.webChromeClient = EmptyWebChromeClient()
        webView.webViewClient = SslTrustingWebViewClient()

        // Takes the file name from the second ';'-separated part of Content-Disposition:
        // "attachment; filename=a.pdf" gives "a.pdf", and a quoted value keeps its quotes. A
        // header without ';' yields an empty name. A second part without '=' throws and shows a
        // toast. In both cases nothing is downloaded.
        webView.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            val filename = try {
                val disposition = contentDisposition.split(';')
                if (disposition.size > 1) {
                    disposition[1].split("=")[1]
                } else ""
            } catch (e: Exception) {
                UiUtils.showToastSafe(this, "解析文件名失败，无法下载文件")
                ""
            }
            if (filename.isEmpty()) {
                return@setDownloadListener
            }
            val att =
                IoFileAtt(System.currentTimeMillis().toInt(), filename, contentLength, "", "", "WebApplication", url, null)
            AttachmentSection.requestStoragePermission(this, att)
        }

        webView.scrollBarStyle = View.SCROLLBARS_INSIDE_INSET

        webView.setInitialScale(95)
        loadContent()
    }

    private fun loadContent() {
        when (type) {
            0 -> {
                url?.let {
                    // Report server pages are loaded with a Referer header naming the report host,
                    // while other URLs load without extra headers. A null url loads nothing.
                    if (it.contains("rpt.reports.example/WebReport/ReportServer")) {
                        val header = HashMap<String, String>()
                        header["Referer"] = "http://rpt.reports.example"
                        webView.loadUrl(it, header)
                    } else {
                        webView.loadUrl(it)
                    }
                }
            }
            else -> {
                try {
                    path?.let {
                        val file = File(it)
                        var contentUri: Uri
                        // From Android N on, a FileProvider content URI with the app's file
                        // authority is used, while older versions load the plain file URI. Any
                        // failure, such as a path outside the provider's configured roots, is only
                        // logged.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            contentUri = FileProvider.getUriForFile(
                                this,
                                AvatarUtils.getFileAuthority(),
                                file
                            )
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        } else {
                            contentUri = Uri.fromFile(file)
                        }
                        webView.loadUrl(contentUri.toString())
                    }
                } catch (ex: Exception) {
                    EventLogger.logEvent("WebViewActivity", "文件打开失败")
                }
            }
        }
    }

    override fun onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The order matters: initWebView reads type, url, path and replaceUserAgent, so the extras
     * must be read first.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.common_webview)
        initIntentData()
        initViews()
        initWebView()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Item 2304 is exit and 2305 is refresh. They are added in that order, so getItem(0) and
        // getItem(1) below refer to them.
        menu?.add(Menu.NONE, 2304, 0, "退出")

        menu?.add(Menu.NONE, 2305, 0, "刷新")
        menu?.getItem(0)?.setIcon(R.drawable.ic_baseline_clear_24)
        menu?.getItem(0)?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)

        menu?.getItem(1)?.setIcon(R.drawable.ic_baseline_refresh_24)
        menu?.getItem(1)?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home button goes back in web history when it can and returns false. With no history
        // it falls through to the default handling.
        if (item.itemId === android.R.id.home) {
            if (webView.canGoBack()) {
                webView.goBack()
                return false
            }
        }
        // Exit finishes the activity but does not return here, so the result still comes from the
        // superclass call at the end.
        if (item.itemId === 2304) {
            finish() //销毁当前Activity
        }
        if (item.itemId === 2305) {
            webView.reload()
            return false
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Builds an intent for the remote-URL mode. The path extra is left unset, and
         * replaceUserAgent keeps its false default.
         */
        fun createIntent(context: Context, url: String): Intent {
            return Intent(context, WebViewActivity::class.java).apply {
                putExtra("url", url)
                putExtra("type", 0)
            }
        }
    }
}
