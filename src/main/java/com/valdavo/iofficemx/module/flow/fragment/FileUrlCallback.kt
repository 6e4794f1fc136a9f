/*
 * After an upload succeeds, builds a script with FlowScriptBuilder from the returned fileId, the
 * local file's name and the given type, and runs it in the fragment's WebView by passing it to
 * loadUrl.
 */
package com.valdavo.iofficemx.module.flow.fragment

import androidx.fragment.app.FragmentActivity
import app.baidu.ocr.FlowScriptBuilder
import app.network.AttachmentSubscriber
import com.valdavo.iofficemx.module.flow.R
import com.valdavo.iofficemx.module.flow.widget.ExtWebView
import com.valdavo.iofficemx.network.model.attachment.IoFileAtt
import java.io.File

/** 文件上传后插入到网页中 */
class FileUrlCallback(
    private val file: File,
    private val fileType: String,
    private val fragment: BpmUdfFragment,
    activity: FragmentActivity,
) : AttachmentSubscriber<IoFileAtt>(activity) {
    
    override fun onNext(t: IoFileAtt) {
        val script = FlowScriptBuilder.insertIoFileAttScript(
            t.fileId, file.name, fileType
        )
        fragment.requireView().findViewById<ExtWebView>(R.id.webView).loadUrl(script)
    }
}
