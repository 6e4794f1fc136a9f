/*
 * Shows a server-generated preview of one attachment in a WebView and, when allowed, offers a
 * toolbar action to open the file locally. The attachment's id, mode, name and download flag come
 * from intent extras written by newIntent. onCreate inflates the layout and requests the preview
 * URL, while onStart configures the WebView. When the response arrives, the activity loads the
 * URL, records whether local opening is offered, refreshes the menu and may overlay a watermark.
 * The local-open item stays hidden until showInLocation and isCanDownload are true and hideLocal
 * is false.
 */
package com.valdavo.iofficemx.common

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import app.api.AttachmentApi
import app.attachment.AttachmentSection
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

@AndroidEntryPoint
@RuntimeMarker
class OnlineFileActivity : Hilt_OnlineFileActivity() {


    @Inject
    lateinit var attachmentRepository: AttachmentRepository

    /**
     * Read on first use, and -1 when the extra is missing. These keys must match the ones written
     * in newIntent.
     */
    private val fileId by lazy {
        intent.getIntExtra("fileId", -1)
    }

    private val mode by lazy {
        intent.getStringExtra("mode") ?: ""
    }

    private val name by lazy {
        intent.getStringExtra("name") ?: ""
    }

    private val isCanDownload by lazy {
        intent.getBooleanExtra("isCanDownload", true)
    }

    @Inject
    lateinit var loginInfoRepository: FlowPageCallback

    @Inject
    lateinit var settingRepository: SettingRepository

    /**
     * Looks up the AttachmentHideLocal value under MoaSetting for the logged-in approver's user
     * name. A missing or empty value gives false, and only the exact string "true" gives true, so
     * "TRUE" also counts as false.
     */
    private val hideLocal: Boolean by lazy {
        val approver = loginInfoRepository.approver
        val userName = approver.userName
        val name = "AttachmentHideLocal"
        settingRepository.getSetting(userName, "MoaSetting", name)?.value.orEmpty().let {
            if (it.isEmpty()) {
                false
            } else {
                it == "true"
            }
        }
    }

    /**
     * Set from the preview response and false until it arrives, so the local-open item stays
     * hidden before then.
     */
    private var showInLocation = false

    fun addWatermark(text: String) {
        // 获取根布局视图
        val rootView =
            findViewById<View>(android.R.id.content) as ViewGroup

        // Replaces every $date placeholder with today's date as yyyy-MM-dd before the text is
        // split into lines.
        val date = text.replace("\$date", DateTimeHelper.format(Date(), "yyyy-MM-dd"))
        // Splits on $newLine and drops trailing empty segments, so "A$newLineB$newLine" becomes
        // ["A", "B"] instead of three entries. Empty segments in the middle are kept.
        val marks = date.split("\$newLine").dropLastWhile {
            it.isEmpty()
        }
        // 创建水印视图LinearLayout
        val watermarkView = LinearLayout(this@OnlineFileActivity)
        watermarkView.tag = R.id.widget_water_mark
        watermarkView.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )


        watermarkView.background = WatermarkDrawable(this, marks, -30, 13)
        // Appended as the last child of the content root, so it is drawn over the activity layout.
        rootView.addView(watermarkView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_online_file)
        // 加载在线文件预览
        loadOnlineFile()
    }

    private fun loadOnlineFile() {
        AttachmentApi.getOnlineAttachmentUrl(this, fileId, mode).subscribe(
            object : ProgressObserver<BaseResponseModel<OnlineAttachmentInfo>>(this) {
                override fun onError(e: ApiException?) {
                    super.onError(e)
                    showShortToast("获取附件链接失败，" + e?.message)
                }

                override fun onNext(t: BaseResponseModel<OnlineAttachmentInfo>) {
                    // A status of 0 is treated as failure, and only its message is shown. Any
                    // other status is taken as success with data present.
                    if (t.status == 0) {
                        showShortToast(t.message)
                    } else {
                        findViewById<WebView>(R.id.webView).loadUrl(t.data.url)
                        showInLocation = t.data.showInLocation
                        invalidateOptionsMenu()
                        // The watermark is added only for wps previews that carry a non-empty
                        // watermark text.
                        if (t.data.previewType == "wps") {
                            if (!t.data.wpsWatermark.isNullOrEmpty()) {
                                addWatermark(t.data.wpsWatermark!!)
                            }

                        }

                    }

                }
            }
        )
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // 10885 is the id shared with onOptionsItemSelected and onPrepareOptionsMenu, and the item
        // starts hidden.
        val item = menu?.add(Menu.NONE, 10885, 0, "本地打开")
        item?.setIcon(R.drawable.ic_baseline_folder_open_24)?.setVisible(false)?.setShowAsAction(
            MenuItem.SHOW_AS_ACTION_ALWAYS
        )
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            10885 -> {
                openFile()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // Visible only when the server allows local opening, the caller allowed download and the
        // user setting does not hide it.
        menu?.findItem(10885)
            ?.setVisible(showInLocation && isCanDownload && !hideLocal)
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onStart() {
        super.onStart()
        setupWebView()
    }

    /**
     * 处理 WebView 设置
     */
    private fun setupWebView() {
        // Runs on every onStart, so these settings and the client are applied again each time the
        // activity returns to the foreground.
        findViewById<WebView>(R.id.webView).settings.apply {
            setSupportZoom(true)          //支持缩放，默认为true
            setJavaScriptEnabled(true)    //允许执行JS
            setBuiltInZoomControls(true)  //设置内置的缩放控件。
            setDisplayZoomControls(false)  //隐藏原生的缩放控件
            setUseWideViewPort(true) //设置此属性，可任意比例缩放
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            savePassword = false
            allowFileAccess = false
            cacheMode = WebSettings.LOAD_NO_CACHE
            domStorageEnabled = true
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            loadWithOverviewMode = true
        }
        findViewById<WebView>(R.id.webView).webViewClient = OnlineWebViewClient()
        findViewById<WebView>(R.id.webView).scrollBarStyle =
            View.SCROLLBARS_OUTSIDE_OVERLAY //滚动条位于视图边缘并覆盖在内容上
        findViewById<WebView>(R.id.webView).setInitialScale(95)

        invalidateOptionsMenu()
    }

    /**
     * 本地打开
     */
    @SuppressLint("CheckResult")
    private fun openFile() {
        val att = IoFileAtt().apply {
            mode = this@OnlineFileActivity.mode
            fileId = this@OnlineFileActivity.fileId
            fileName = name
        }
        // Looks up an already stored copy by mode and file id. When it exists on disk, the file is
        // opened directly and the method returns without asking for storage permission.
        val attachment =
            attachmentRepository.findAttachment(att.mode.orEmpty(), att.fileId)
        if (attachment != null && attachment.isExist) {
            FileDeleter.openLocalFile(this@OnlineFileActivity, attachment.file, att.fileName.orEmpty())
            return
        }
        AttachmentSection.requestStoragePermission(this@OnlineFileActivity, att)
    }

    companion object {
        fun newIntent(
            context: Context,
            fileId: Int,
            mode: String,
            name: String,
            isCanDownload: Boolean
        ): Intent {
            return Intent(context, OnlineFileActivity::class.java).apply {
                putExtra("fileId", fileId)
                putExtra("mode", mode)
                putExtra("name", name)
                putExtra("isCanDownload", isCanDownload)
            }
        }
    }
}
