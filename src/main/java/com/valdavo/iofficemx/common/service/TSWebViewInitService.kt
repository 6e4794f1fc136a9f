package com.valdavo.iofficemx.common.service

import android.content.Context
import provider.ServiceProvider

/**
 * WebView初始化服务
 */
interface TSWebViewInitService : ServiceProvider {
    /**
     * All three methods take a nullable context.
     */
    fun preloadWebView(context: Context?)
    fun initWebView(context: Context?)
    fun getWebViewVersion(context: Context?): Int
}
