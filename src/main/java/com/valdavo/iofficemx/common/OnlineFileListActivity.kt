/*
 * Shows online previews for a list of attachments passed in through the launching intent. Each
 * file's preview URL is fetched from AttachmentApi and loaded into a WebView of its own. That
 * WebView is cached by list index, together with any wps watermark text, so switching back to a
 * file reuses its page. A bottom-sheet picker changes selectedIndex and calls loadPreview, which
 * swaps the shown WebView and re-applies the watermark overlay on the content root. The menu
 * reloads the current WebView or opens the file locally, downloading it first when no cached copy
 * exists.
 */
package com.valdavo.iofficemx.common

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.http.SslError
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import app.api.AttachmentApi
import app.attachment.AttachmentSection
import com.valdavo.iofficemx.common.databinding.ActivityOnlineFileListBinding
import com.valdavo.iofficemx.common.widget.NormalBottomSheetFragment
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.BaseResponseModel
import com.valdavo.iofficemx.network.model.attachment.IoFileAtt
import com.valdavo.iofficemx.network.model.attachment.OnlineAttachmentInfo
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import javax.inject.Inject
import app.flow.ui.FlowPageCallback
import app.marker.RuntimeMarker
import app.network.ProgressObserver
import repository.AttachmentRepository
import setting.SettingRepository
import app.util.DateTimeHelper
import app.util.FileDeleter
import app.watermark.WatermarkDrawable

/**
 * Hilt injects the annotated repository fields during super.onCreate, so they are ready before
 * setListener and loadPreview run.
 */
@AndroidEntryPoint
@RuntimeMarker
class OnlineFileListActivity : Hilt_OnlineFileListActivity() {

    /**
     * Inflated in onCreate before the fab, the listener or any preview code touches it.
     */
    lateinit var binding: ActivityOnlineFileListBinding

    /**
     * Read from the intent on first access; a missing extra becomes an empty list, and the
     * emptiness checks in onCreate and loadPreview then stop work instead of indexing into
     * nothing.
     */
    private val ioFileList: ArrayList<IoFileAtt> by lazy {
        intent.getParcelableArrayListExtra("ioFileList") ?: ArrayList()
    }

    /**
     * -1 means nothing is selected; onCreate changes it to 0 whenever the list has at least one
     * file.
     */
    private var selectedIndex = -1

    /**
     * index => webView
     */
    private val webViewCache = mutableMapOf<Int, WebView>()

    /**
     * index => watermark text of a wps preview
     */
    private val watermarkCache = mutableMapOf<Int, String>()

    /**
     * Used only by openFile, to find an already downloaded copy of an attachment.
     */
    @Inject
    lateinit var attachmentRepository: AttachmentRepository

    @Inject
    lateinit var loginInfoRepository: FlowPageCallback

    @Inject
    lateinit var settingRepository: SettingRepository

    /**
     * With three files and no "selected" extra, the fab is shown, -1 becomes 0 and the first
     * file's preview is requested.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnlineFileListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.fab.visibility = if (ioFileList.size > 1) View.VISIBLE else View.GONE
        selectedIndex = intent.getIntExtra("selected", -1)
        if (ioFileList.isNotEmpty() && selectedIndex == -1) {
            selectedIndex = 0
        }
        setListener()
        loadPreview()
    }

    /**
     * Views are detached before every cached WebView is destroyed, including those not on screen,
     * because the cache keeps each one alive.
     */
    override fun onDestroy() {
        binding.container.removeAllViews()
        webViewCache.values.forEach { it.destroy() }
        webViewCache.clear()
        super.onDestroy()
    }

    /**
     * The open-local item starts hidden; onPrepareOptionsMenu sets its visibility from the
     * selected file's download flag.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menu?.add(0, R.id.menu_open_local_id, 0, "本地打开")
            ?.setIcon(R.drawable.ic_baseline_folder_open_24)
            ?.setVisible(false)
            ?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        menu?.add(0, R.id.menu_refresh_id, 0, "刷新")
            ?.setIcon(R.drawable.ic_baseline_refresh_24)
            ?.setVisible(true)
            ?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The two item checks are independent, and the super result is returned for both.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_open_local_id) {
            // A cached WebView exists only after a successful preview response for this index.
            if (webViewCache[selectedIndex] != null) {
                openFile(ioFileList[selectedIndex])
            }
        }
        if (item.itemId == R.id.menu_refresh_id) {
            // Does nothing if the selected file has no cached WebView yet.
            webViewCache[selectedIndex]?.reload()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * getOrNull keeps an index of -1 from throwing; the check runs again after
     * invalidateOptionsMenu in loadPreview.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        val visible = ioFileList.getOrNull(selectedIndex)?.isCanDownload ?: false
        menu?.findItem(R.id.menu_open_local_id)?.isVisible = visible
        return super.onPrepareOptionsMenu(menu)
    }

    private fun setListener() {
        // Captured so the click lambda passes this activity to showFilePicker.
        val activity = this
        binding.fab.setOnClickListener { view ->
            showFilePicker(activity, view)
        }
    }

    /**
     * An empty list returns, a file without online preview shows a toast, a cached index is
     * re-shown without a request, and otherwise a preview URL is fetched.
     */
    fun loadPreview() {

        if (ioFileList.isEmpty()) return

        val fileId = ioFileList[selectedIndex].fileId
        val mode = ioFileList[selectedIndex].mode

        if (!ioFileList[selectedIndex].isOnline) {
            showShortToast("附件不支持在线预览！")
            return
        }

        // Reusing the cached WebView keeps the loaded page; the old overlay is removed, and one is
        // added back only if a watermark was cached for this index.
        if (webViewCache.containsKey(selectedIndex)) {
            val webView = webViewCache[selectedIndex]
            binding.container.removeAllViews()
            binding.container.addView(webView)
            removeWatermark()
            watermarkCache[selectedIndex]?.let { addWatermark(it) }
            return
        }

        // Captured because the user may pick another file while the request runs. If index 0 is
        // requested and the user moves to 2 before the reply, the WebView is still cached under 0
        // but not shown, and returning to 0 hits the cache.
        val requestIndex = selectedIndex
        AttachmentApi.getOnlineAttachmentUrl(this, fileId, mode)
            .subscribe(object : ProgressObserver<BaseResponseModel<OnlineAttachmentInfo>>(this) {
                override fun onError(ex: ApiException) {
                    super.onError(ex)
                    showShortToast(ex.message)
                }

                override fun onNext(result: BaseResponseModel<OnlineAttachmentInfo>) {
                    when {
                        // A status of 0 counts as failure and only shows the server message; any
                        // other status is handled as success.
                        result.status == 0 -> {
                            showShortToast(result.message)
                        }
                        else -> {
                            val webView = createWebView()
                            webView.loadUrl(result.data.url)
                            webViewCache[requestIndex] = webView
                            val wpsWatermark = result.data.wpsWatermark
                            // Cached before the stale-index check, so a later cache hit for this
                            // index can restore the watermark.
                            if (result.data.previewType == "wps" && !wpsWatermark.isNullOrEmpty()) {
                                watermarkCache[requestIndex] = wpsWatermark
                            }
                            // This return leaves onNext only, so a stale reply never replaces what
                            // is on screen.
                            if (requestIndex != selectedIndex) return
                            binding.container.removeAllViews()
                            binding.container.addView(webView)
                            removeWatermark()
                            // Makes onPrepareOptionsMenu run again, so open-local visibility
                            // follows the newly shown file.
                            invalidateOptionsMenu()

                            when {
                                result.data.previewType == "wps" -> {
                                    val watermark = result.data.wpsWatermark
                                    if (!watermark.isNullOrEmpty()) {
                                        addWatermark(watermark)
                                    }
                                }
                            }
                        }
                    }
                }
            })
    }

    /**
     * "$date" becomes today's date in yyyy-MM-dd form, and the text is split into lines on
     * "$newLine", with trailing empty pieces dropped: "A$newLineB$newLine" gives the lines A and
     * B. The overlay fills the content root and is tagged so removeWatermark can find it.
     */
    fun addWatermark(text: String) {
        val container = findViewById<ViewGroup>(android.R.id.content)
        val currentTime = DateTimeHelper.format(Date(), "yyyy-MM-dd")
        val mTxt = text.replace("\$date", currentTime)
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        val waterMark = LinearLayout(this)
        waterMark.tag = R.id.widget_water_mark
        waterMark.layoutParams = layoutParams
        // The Kotlin literal yields the regex \$newLine, which matches the literal text $newLine.
        val params = mTxt.split("\\\$newLine".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()
        val drawable = WatermarkDrawable(this, params.toList(), -30, 13)
        waterMark.background = drawable
        // Added as the last child of the content root, so it is drawn above the activity layout.
        container.addView(waterMark)
    }

    private fun removeWatermark() {
        val container = findViewById<ViewGroup>(android.R.id.content)
        // Walking backwards means removing a child does not shift the indexes still to be visited.
        for (i in container.childCount - 1 downTo 0) {
            if (container.getChildAt(i).tag == R.id.widget_water_mark) container.removeViewAt(i)
        }
    }

    /**
     * The sheet opens with the current selection marked; picking an entry dismisses it, stores the
     * new index and loads that preview.
     */
    private fun showFilePicker(activity: OnlineFileListActivity, view: View) {
        val fileNameList = activity.ioFileList.map { it.fileName }
        val fragment = NormalBottomSheetFragment.newInstance(fileNameList, activity.selectedIndex)
        fragment.show(activity.supportFragmentManager, "23045")
        val finalFragment = fragment
        fragment.setOnItemSelectedListener { index ->
            finalFragment.dismiss()
            activity.selectedIndex = index
            activity.loadPreview()
        }
    }

    /**
     * JavaScript and pinch zoom are on, on-screen zoom buttons are hidden, file access is off,
     * caching is disabled and mixed content is blocked.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun createWebView(): WebView {
        val webView = WebView(this)
        val webSettings = webView.settings
        webSettings.setSupportZoom(true)
        webSettings.javaScriptEnabled = true
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = false
        webSettings.useWideViewPort = true // 自适应屏幕
        webSettings.allowFileAccess = false
        webSettings.domStorageEnabled = true   // 启用本地缓存
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.domStorageEnabled = true
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        webSettings.loadWithOverviewMode = true // 自适应屏幕
        webView.webViewClient = object : WebViewClient() {
            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                // Cancelling means a page with a certificate error is not loaded.
                handler?.cancel()
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                // Returning true after loading the URL here keeps every navigation inside this
                // WebView.
                view.loadUrl(request.url.toString())
                return true
            }
        }
        webView.clearCache(true)
        return webView
    }

    @SuppressLint("CheckResult")
    fun openFile(att: IoFileAtt) {
        // A repository record is used only when its file still exists; otherwise AttachmentSection
        // handles the attachment.
        val cacheAtt = attachmentRepository.findAttachment(att.mode, att.fileId)
        if (cacheAtt != null && cacheAtt.isExist) {
            FileDeleter.open(this, cacheAtt.file, att.fileName)
        } else {
            // 下载
            AttachmentSection.openAttachment(this, att)
        }
    }

    companion object {
        /**
         * The default of -1 becomes 0 in onCreate when the list is not empty.
         */
        fun start(context: Context, fileList: ArrayList<IoFileAtt>, selectedIndex: Int = -1) {
            val intent = Intent(context, OnlineFileListActivity::class.java)
            intent.putParcelableArrayListExtra("ioFileList", fileList)
            intent.putExtra("selected", selectedIndex)
            context.startActivity(intent)
        }
    }
}
