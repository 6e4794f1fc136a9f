/*
 * Shows a task preview page in a WebView for the task id passed through the arguments. onCreate
 * reads the id, and onViewCreated configures the WebView and then starts loading. When the login
 * model's version is 20313 or higher, a code is fetched first, and TaskPreviewCallback stores it
 * with setCode and loads the URL from getPreviewUrl. Below that version the URL is built at once
 * with an MD5-based securityCode.
 */
package com.valdavo.iofficemx.module.flow.fragment

import android.annotation.SuppressLint
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import app.crypto.CryptoUtil
import app.flow.api.FlowApi
import app.flow.ui.FlowPageCallback
import api.ApiClient
import com.valdavo.iofficemx.module.flow.R
import com.valdavo.iofficemx.module.flow.widget.ExtWebView
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject

/** 流程任务预览 */
@AndroidEntryPoint
class BpmTaskPreviewFragment : Hilt_BpmTaskPreviewFragment() {
    
    /**
     * setCode and getPreviewUrl let TaskPreviewCallback reach the private code field and URL
     * builder from outside the fragment.
     */
    companion object Factory {
        /** 实例化 */
        fun newInstance(taskId: String) = BpmTaskPreviewFragment().apply {
            // The id is stored under "TaskId", the key that onCreate reads back.
            val args = Bundle()
            args.putString("TaskId", taskId)
            arguments = args
        }
        
        /** 获取预览地址 */
        fun getPreviewUrl(fragment: BpmTaskPreviewFragment): String {
            return fragment.buildPreviewUrl()
        }
        
        /** 设置 code */
        fun setCode(fragment: BpmTaskPreviewFragment, code: String) {
            fragment.code = code
        }
    }
    
    /** 【构造参数】TaskId */
    private var taskId: String = ""
    
    /** 生命周期绑定 */
    private val lifecycleSubject = com.trello.lifecycle2.android.lifecycle.AndroidLifecycle.createLifecycleProvider(this)
    
    /** 登录信息提供者 */
    @Inject lateinit var loginInfoRepository: FlowPageCallback
    
    /** 服务端返回并解密后的 code */
    private var code = ""
    
    /** 创建的视图 */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.flow_webview_fragment, container, false)
    }
    
    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    
        // 配置Web视图
        setupWebView()
    
        // 加载预览
        loadPreview()
    }
    
    /** 配置Web视图 */
    private fun setupWebView() {
        // Enables zoom and wide-viewport overview so the page can fit the screen, and turns off
        // saved passwords and file access.
        requireView().findViewById<ExtWebView>(R.id.webView).run {
            isHorizontalScrollBarEnabled = true
            isVerticalScrollBarEnabled = true
            settings.builtInZoomControls = true
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            webViewClient = PreviewWebViewClient()
            settings.savePassword = false
            settings.allowFileAccess = false
        }
    }
    
    /** 加载预览 */
    private fun loadPreview() {
        // For newer versions the page loads later, in TaskPreviewCallback; the request is bound to
        // the fragment lifecycle so its result is not delivered after the fragment is gone.
        if (loginInfoRepository.model.version >= 20313) {
            // 获取代码
            val context = context ?: return
            val observer = TaskPreviewCallback(context, this)
            FlowApi.getCode(context).compose(lifecycleSubject.bindToLifecycle()).subscribe(observer)
        } else {
            val url = buildPreviewUrl()
            requireView().findViewById<ExtWebView>(R.id.webView).loadUrl(url)
        }
    }
    
    /** 构建预览地址 */
    private fun buildPreviewUrl(): String {
        // Both URLs share serverPath, the encoded userName, a millisecond timeSpan and taskId;
        // only the credential parameter differs.
        return if (loginInfoRepository.model.version >= 20313) {
            val serverPath = loginInfoRepository.title
            val userName = Uri.encode(loginInfoRepository.approver.userName)
            val timeSpan = "${System.currentTimeMillis()}"
            return "$serverPath/TaskPreview/Index?code=$code&timeSpan=$timeSpan&userName=$userName&taskId=$taskId"
        } else {
            val serverPath = loginInfoRepository.title
            val userName = Uri.encode(loginInfoRepository.approver.userName)
            val timeSpan = "${System.currentTimeMillis()}"
            // ticket is timeSpan followed by the token; its dashed MD5 has the dashes stripped and
            // is lowercased, so a digest written "AB-CD-…" becomes "abcd…".
            val ticket = "$timeSpan${ApiClient.getToken(context)}"
            val securityCode = CryptoUtil.md5Dashed(ticket).replace("-", "").lowercase(Locale.getDefault())
            return "$serverPath/TaskPreview/Index?securityCode=$securityCode&timeSpan=$timeSpan&userName=$userName&taskId=$taskId"
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments leave taskId empty.
        taskId = arguments?.getString("TaskId") ?: ""
    }
    
    /** Web视图客户端 */
    inner class PreviewWebViewClient : WebViewClient() {
        /**
         * Cancels the load on any certificate error instead of proceeding, so a page with a bad
         * certificate stays blank.
         */
        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            handler.cancel()
        }
    }
}
