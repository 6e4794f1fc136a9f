/*
 * Displays a local PDF named by intent extras and offers menu actions to share it, copy it into
 * the public Downloads folder under a name the user types, and optionally send it to WeChat.
 * Extras and the view are read lazily on first use, and onCreate loads the file once. Menu
 * selection is dispatched by item id.
 */
package com.valdavo.iofficemx.module.widget.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import app.attachment.AttachmentSection
import app.util.FileDeleter
import com.github.barteksc.pdfviewer.PDFView
import com.valdavo.iofficemx.common.base.BaseActivity
import com.valdavo.iofficemx.common.dialog.InputDialogBuilder
import com.valdavo.iofficemx.common.dialog.InputListener
import com.valdavo.iofficemx.module.widget.R
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.File

/**
 * 展示PDF预览界面
 */
class PdfViewerActivity : BaseActivity() {

	/**
	 * A missing extra yields an empty string rather than null.
	 */
	private val filePath: String by lazy {
		intent.getStringExtra("filePath") ?: ""
	}

    private val saveAsFileName: String by lazy {
        intent?.getStringExtra("saveAsFileName") ?:""
    }

    private val isShareWeChat: Boolean by lazy {
        intent?.getBooleanExtra("isPdfShareWeChat",false) ?: false
    }

    private val pdfView: PDFView by lazy {
        findViewById<PDFView>(R.id.pdfView)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.preview_activity_pdf_viewer)
		pdfView.fromFile(File(filePath)).load()
	}

	override fun onCreateOptionsMenu(menu: Menu?): Boolean {
		menuInflater.inflate(R.menu.preview_menu_widget_tswebview, menu)
		// The WeChat entry is added only when the isPdfShareWeChat extra is true.
		if(isShareWeChat) {
			// Item id 106856 is the "share to WeChat" entry
			menu?.add(0, 106856, 0, "分享至微信")
		}
		return super.onCreateOptionsMenu(menu)
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		// Only the open action consumes the event; save and WeChat still fall through to super.
		if (item.itemId == R.id.action_open) {
			shareFile()
			return true
		}
		if (item.itemId == R.id.action_save) {
			requestSaveAs()
		}
        if(item.itemId == 106856) {
            AttachmentSection.actions.shareToWeChat(this,File(filePath),saveAsFileName)
        }
		return super.onOptionsItemSelected(item)
	}

	private fun shareFile() {
		FileDeleter.shareFile(this, filePath)
	}

	@SuppressLint("CheckResult")
	private fun requestSaveAs() {
		// Nothing happens, and no message is shown, when the permission is denied or the source
		// file no longer exists.
		val rxPermissions = RxPermissions(this)
		rxPermissions
				.request(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
				.subscribe { granted ->
					if (granted) {
						val source = File(filePath)
						if (source.exists()) {
							InputDialogBuilder(this)
									.setTitle("另存为")
									.setContent(downloadDir)
									.setDismissOnTouchOutside(false)
									.setPlaceholder(saveAsFileName)
									.setHint("请输入文件名（带后缀）")
									.setInputListener(object : InputListener {
										override fun onInput(text: String) {
											// No extension is appended, so the typed text is the
											// exact file name; entering report.pdf copies to
											// Downloads/report.pdf and the toast shows that full
											// path.
											if (TextUtils.isEmpty(text)) {
												showShortToast("文件名不能为空")
											} else {
												val target = File(downloadDir, text)
												FileDeleter.copyFile(source.absolutePath, target.absolutePath)
												showShortToast("保存成功：" + target.absolutePath)
											}
										}
									})
									.setFocusable(true)
									.show()
						}
					}
				}
	}

	/**
	 * Recomputed on each access rather than cached.
	 */
	private val downloadDir: String
		get() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath
}
