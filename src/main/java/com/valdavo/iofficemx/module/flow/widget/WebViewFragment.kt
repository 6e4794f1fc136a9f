/*
 * A fragment that shows one URL, passed in through newInstance's arguments, in a web view. On each
 * start it hides the loading bar, configures the view with JavaScript and zoom on and file access
 * and password saving off, then loads the URL. Links followed inside the page load in the same
 * view through UrlLoadingClient.
 */
package com.valdavo.iofficemx.module.flow.widget

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import com.valdavo.iofficemx.common.base.BaseFragment
import com.valdavo.iofficemx.module.flow.R

@SuppressLint("SetJavaScriptEnabled")
class WebViewFragment : BaseFragment() {
    companion object {
        fun newInstance(url: String): WebViewFragment {
            val fragment = WebViewFragment()
            val bundle = Bundle()
            bundle.putString("url", url)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Reads the argument once; a missing argument gives an empty string.
     */
    private val urlLazy = lazy {
        arguments?.getString("url") ?: ""
    }
    val url by urlLazy

    class UrlLoadingClient : WebViewClient() {
        /**
         * Loading the link here and returning true keeps navigation inside this WebView instead of
         * leaving the link to another handler.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.flow_webview_fragment, null)
        return view
    }

    override fun onStart() {
        super.onStart()
        // The bar is hidden at once and is not shown again while the page loads.
        hideProgress()
        // Runs on every start, so coming back to the fragment reloads the URL.
        setupWebView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun hideProgress() {
        requireView().findViewById<ProgressBar>(R.id.pbLoading).visibility = View.INVISIBLE
    }

    fun setupWebView() {
        val webView: ExtWebView = requireView().findViewById(R.id.webView)
        val settings = webView.getSettings()
        settings.setSupportZoom(true) //支持缩放

        settings.javaScriptEnabled = true            //支持js
        settings.builtInZoomControls = true          //显示放大缩小

        settings.displayZoomControls = false         //隐藏缩放控制条
        settings.useWideViewPort = true              //将图片调整到适合手机大小
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN) //支持内容重新布局

        settings.savePassword = false                 //不保存密码
        settings.allowFileAccess = false              //不允许访问文件

        webView.webViewClient = UrlLoadingClient()
        webView.scrollBarStyle = View.SCROLLBARS_INSIDE_INSET
        // Starts the page at 95 percent scale.
        webView.setInitialScale(95)
        webView.loadUrl(url)
    }
}
