/*
 * Opens the document named by the "filePath" Intent extra in a TbsReaderView, which onCreate adds
 * to the layout at full size. If the viewer rejects the extension or throws, the file goes to
 * another app and the screen closes. The menu offers opening the file externally or saving a copy.
 * Saving first asks for WRITE_EXTERNAL_STORAGE, then shows a name dialog prefilled from the
 * "saveAsFileName" extra and copies the file into the public Downloads folder. onDestroy stops the
 * reader view.
 */
package com.valdavo.iofficemx.module.widget.picture

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.widget.RelativeLayout
import app.util.FileDeleter
import com.valdavo.iofficemx.common.base.BaseActivity
import com.valdavo.iofficemx.common.dialog.InputDialogBuilder
import com.valdavo.iofficemx.common.dialog.InputListener
import com.valdavo.iofficemx.module.widget.R
import com.tencent.smtt.sdk.TbsReaderView
import java.io.File
import com.tbruyelle.rxpermissions2.RxPermissions

/**
 * 使用腾讯X5内核的文档阅读服务组件打开文档。
 * 无法打开时交给[openWithExternalApp]处理。
 */
class TSWebView : BaseActivity() {

    /**
     * A missing extra yields an empty string rather than null.
     */
    val filePath: String by lazy {
        intent?.getStringExtra("filePath") ?: ""
    }
    /** 另存为的文件名称。 */
    val saveAsFileName: String by lazy {
        intent?.getStringExtra("saveAsFileName") ?: ""
    }

    var readerView: TbsReaderView? = null

    /** 下载目录 */
    val downloadDir: String
        get() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath

    /**
     * 使用其他应用程序打开。
     */
    fun openWithExternalApp() {
        FileDeleter.openFile(this, File(filePath))
    }

    @SuppressLint("CheckResult")
    fun requestSaveAs() {
        // The emitted Boolean says whether the permission was granted and is passed straight to
        // showSaveAsDialog.
        RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe {
                    showSaveAsDialog(it)
                }
    }

    /**
     * 显示另存为对话框。
     */
    private fun showSaveAsDialog(granted: Boolean) {
        // Returns without any message when permission is denied or the source file no longer
        // exists.
        if (!granted)
            return
        val src = File(filePath)
        if (!src.exists())
            return
        InputDialogBuilder(this@TSWebView)
                .setTitle("另存为")
                .setContent(downloadDir)
                .setDismissOnTouchOutside(false)
                .setPlaceholder(saveAsFileName)
                .setHint("请输入文件名（带后缀）")
                .setInputListener(object : InputListener {
                    override fun onInput(text: String) {
                        if (TextUtils.isEmpty(text)){
                            showShortToast("文件名不能为空")
                        }else{
                            // The typed name, suffix included, is resolved inside downloadDir, so
                            // entering report.pdf copies the file to <Downloads>/report.pdf.
                            val dest = File(downloadDir, text)
                            FileDeleter.copyFile(src.absolutePath,dest.absolutePath)
                            showShortToast("保存成功：${dest.absolutePath}")
                        }
                    }
                })
                .setFocusable(true)
                .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.preview_activity_tsweb)
        /*
         * 设置文档视图控件
         * 每次打开一个新的文档前，需要调用preOpen进行检查
         */
        readerView = TbsReaderView(this) { _, _, _ -> }
        val lp = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        )
        findViewById<RelativeLayout>(R.id.relativeLayout).addView(readerView, lp)
        /*
         * 加载文档
         */
        val suffixFileFormat = FileDeleter.getExtension(filePath)
        try {
            if (null != readerView) {
                // preOpen decides from the extension alone whether the viewer supports the file;
                // false sends the file to another app and finishes the activity, and so does any
                // exception in this block.
                val ret = readerView!!.preOpen(suffixFileFormat, false)
                if (ret) {
                    val bundle = Bundle().apply {
                        this.putString("filePath", filePath)
                        // The viewer is given the external storage root as its temporary path.
                        this.putString("tempPath", Environment.getExternalStorageDirectory().path)
                    }
                    readerView?.openFile(bundle)
                } else {
                    openWithExternalApp()
                    finish()
                }
            }
        } catch (e: Exception) {
            openWithExternalApp()
            finish()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.preview_menu_widget_tswebview, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            item.itemId == R.id.action_open -> {
                openWithExternalApp()
                return true
            }
            // This branch does not return, so the selection still falls through to
            // super.onOptionsItemSelected.
            item.itemId == R.id.action_save -> {
                requestSaveAs()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        readerView?.onStop()
    }
}
