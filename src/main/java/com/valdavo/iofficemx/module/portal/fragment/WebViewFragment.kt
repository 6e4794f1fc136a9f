/*
 * Shows one web page, whose URL is passed in the arguments, inside a WebView hosted by a
 * LazyLoadFragment. initView configures zoom, JavaScript and layout and installs a client that
 * keeps only currentUrl in this view and sends every other link to the "/widget/web" route.
 * loadData loads the URL the first time it runs with a non-blank value, and currentUrl records
 * that load.
 */
package com.valdavo.iofficemx.module.portal.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.valdavo.iofficemx.common.widget.LazyLoadFragment
import com.valdavo.iofficemx.module.portal.R
import com.alibaba.android.arouter.launcher.ARouter

@SuppressLint("SetJavaScriptEnabled")
class WebViewFragment : LazyLoadFragment() {

    /**
     * Looked up in contentView on first use, so it must not be accessed before the layout is
     * inflated.
     */
    private val webView: WebView by lazy { contentView.findViewById(R.id.webView) as WebView }

    /**
     * Acts as both the "already loaded" flag and the only URL allowed to navigate inside this
     * WebView.
     */
    private var currentUrl: String? = null

    companion object {
        fun newInstance(url: String): WebViewFragment {
            return WebViewFragment().apply {
                arguments = Bundle().apply {
                    putString("url", url)
                }
            }
        }
    }

    override fun initView() {
        with(webView.settings) {
            setSupportZoom(true)
            javaScriptEnabled = true
            setBuiltInZoomControls(true)
            setDisplayZoomControls(false)
            useWideViewPort = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        }
        webView.webViewClient = object : WebViewClient() {
            // For a tap on the page's own URL, that URL is reloaded here and false lets the
            // WebView continue. For any other URL, a router screen is opened with the URL, and
            // true cancels loading it here.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return if (url == currentUrl) {
                    view.loadUrl(url)
                    false
                } else {
                    ARouter.getInstance().build("/widget/web").withString("url", url).navigation()
                    true
                }
            }
        }
        webView.scrollBarStyle = WebView.SCROLLBARS_INSIDE_INSET
        webView.setInitialScale(95)
    }

    override fun loadData() {
        // Later calls skip the load once a URL is recorded. If the "url" argument is missing, an
        // empty string is loaded and recorded, which stays blank, so the next call tries again.
        if (currentUrl.isNullOrBlank()) {
            if (arguments != null) {
                val url = arguments?.getString("url") ?: ""
                webView.loadUrl(url)
                currentUrl = url
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.portal_fragment_portal_channel_link
    }
}
