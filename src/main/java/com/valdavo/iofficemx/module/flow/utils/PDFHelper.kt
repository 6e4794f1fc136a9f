/*
 * Asks the server to render flow data as a PDF, then saves the returned file to the public
 * Documents folder. selectHtmlToPDF sends the request and Base64-decodes the response into bytes.
 * saveWithDialog lets the user confirm or change the file name. saveFileAsync writes the bytes on
 * a background thread. Its callback is posted back to the main thread, where the result is shown
 * as a dialog or a toast.
 */
package com.valdavo.iofficemx.module.flow.utils

import android.content.Context
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Base64
import app.flow.api.FlowApi
import app.network.ProgressObserver
import app.util.FileDeleter
import app.util.UiUtils
import com.valdavo.iofficemx.common.dialog.CancelListener
import com.valdavo.iofficemx.common.dialog.ConfirmDialogBuilder
import com.valdavo.iofficemx.common.dialog.InputDialogBuilder
import com.valdavo.iofficemx.common.dialog.InputListener
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.BaseResponseModel
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Locale

object PDFHelper {

    /**
     * Starts a plain new thread for each save, so the calling UI thread never blocks on disk I/O.
     * The callback is delivered later through the main looper, not on this thread.
     */
    private fun saveFileAsync(filePath: String, bytes: ByteArray, callback: (isSuccess: Boolean, filePath: String) -> Unit) {
        Thread { writeFile(filePath, bytes, callback) }.start()
    }

    /**
     * Copies the bytes to the file in 1024-byte chunks. Any exception, including failure to open
     * the file, is caught and reported as failure with the same path. Both outcomes are posted to
     * the main looper so the callback can show dialogs.
     */
    private fun writeFile(filePath: String, bytes: ByteArray, callback: (isSuccess: Boolean, filePath: String) -> Unit) {
        try {
            FileOutputStream(File(filePath)).use { fileOutput ->
            val buffer = ByteArray(1024)
            var length: Int

            val byteArray = ByteArrayInputStream(bytes)
            // read returns -1 once all bytes are consumed. The returned length is saved so the
            // last, partial chunk writes only the bytes actually read.
            while (byteArray.read(buffer).also { length = it } != -1) {
                fileOutput.write(buffer, 0, length)
            }
            byteArray.close()
            }

            Handler(Looper.getMainLooper()).post { callback(true, filePath) }
        } catch (exception: Exception) {
            Handler(Looper.getMainLooper()).post { callback(false, filePath) }
        }
    }

    /**
     * Recomputed on every access. mkdir creates only the last directory level and its result is
     * ignored, so the path is returned even if creation fails.
     */
    private val documentsDir: String
        get() {
            val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).absolutePath
            val file = File(dir)
            if (!file.exists()) {
                file.mkdir()
            }
            return dir
        }

    /**
     * The name is built from the current time in milliseconds plus ".pdf", so each access gives a
     * fresh name.
     */
    private val fileName: String
        get() {
            val timeStamp = System.currentTimeMillis()
            val dateFormat = SimpleDateFormat("yyMddhmmss", Locale.CHINA)
            return dateFormat.format(timeStamp) + ".pdf"
        }

    private fun saveWithDialog(context: Context, bytes: ByteArray, callback: (isSuccess: Boolean, filePath: String) -> Unit) {
        // The generated name is read once and shown as the placeholder. It is kept as a var so the
        // input listener can replace it.
        var fileName = this.fileName
        val dirPath = documentsDir
        InputDialogBuilder(context)
                .setTitle("另存为")
                .setContent(dirPath)
                .setDismissOnTouchOutside(false)
                .setHint("请输入文件名")
                .setPlaceholder(fileName)
                .setInputListener(object : InputListener {
                    override fun onInput(input: String) {
                        // An empty input keeps the generated file name
                        if (input.isNotEmpty()) {
                            fileName = input
                        }
                        // The typed name is used exactly as entered and joined to the Documents
                        // path. No extension is appended.
                        val path = File(dirPath, fileName)

                        saveFileAsync(path.absolutePath, bytes, callback)
                    }
                })
                .setFocusable(true)
                .show()
    }

    /**
     * An empty data string returns at once without a request or any feedback. Otherwise a progress
     * observer shows a loading message while the request runs.
     */
    fun selectHtmlToPDF(context: Context, data: String, arrHref: String) {
        if (data.isEmpty()) return
        FlowApi.saveFlowData(context, data, arrHref).subscribe(object : ProgressObserver<BaseResponseModel<String>>(context) {
            override fun getLoadingMessage(): String? {
                return "PDF导出中，请稍后..."
            }

            override fun onError(e: ApiException) {
                super.onError(e)
                UiUtils.showToastSafe(context, "操作失败，请稍后重试")
            }

            override fun onNext(response: BaseResponseModel<String>) {
                // The response body is expected to be Base64 text. The decoded bytes go straight
                // to the save-as dialog, and the file is written only after the user confirms it.
                val bytes = Base64.decode(response.data, Base64.DEFAULT)
                saveWithDialog(context, bytes) { isSuccess, filePath ->
                    if (isSuccess) {
                        ConfirmDialogBuilder(context)
                                .setTitle("保存成功")
                                .setMessage(filePath)
                                .setConfirmText("完成")
                                .setCancelText("打开PDF")
                                .setCancelListener(object : CancelListener {
                                    // The cancel button of this dialog opens the saved file
                                    override fun onCancel() {
                                        FileDeleter.openFile(context, File(filePath))
                                    }
                                })
                                .show()
                    } else {
                        UiUtils.showToastSafe(context, "保存失败，请稍后重试")
                    }
                }
            }
        })
    }
}
