/*
 * ARouter provider for preloading and initializing a WebView and reading its version as an Int;
 * every Context parameter is nullable.
 */
package com.valdavo.iofficemx.common.service

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * WebView初始化服务
 */
interface TSWebViewInitService : IProvider {
    fun preloadWebView(context: Context?)
    fun initWebView(context: Context?)
    fun getWebViewVersion(context: Context?): Int
}
