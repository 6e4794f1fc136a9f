/*
 * After the signature image uploads, reads the local file at path, encodes it as PNG base64 and
 * calls the page's showShowXieQianMing with it, the imgId of tempUdfAlmeTixBean and the returned
 * fileId.
 */
package com.valdavo.iofficemx.module.flow.fragment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.fragment.app.FragmentActivity
import app.network.AttachmentSubscriber
import app.util.BitmapEncoder
import com.valdavo.iofficemx.module.flow.R
import com.valdavo.iofficemx.module.flow.widget.ExtWebView
import com.valdavo.iofficemx.network.model.attachment.IoFileAtt

/** 签名图片上传后显示到网页中 */
class SignatureImageCallback(
    private val path: String,
    private val fragment: BpmUdfFragment,
    activity: FragmentActivity,
) : AttachmentSubscriber<IoFileAtt>(activity) {
    
    override fun onNext(t: IoFileAtt) {
        val fileId = t.fileId
        // The image is decoded from the local path, not from the server, so the file must still be
        // there when the upload completes.
        val bitmap = BitmapFactory.decodeFile(path)
        val base64 = BitmapEncoder.encodeToBase64(bitmap, Bitmap.CompressFormat.PNG)
        // Arguments are the data URI and imgId, both quoted, then fileId unquoted.
        // tempUdfAlmeTixBean must be set before upload, or !! throws.
        val script = "javascript:showShowXieQianMing(\"data:image/png;base64,$base64\",\"" +
                "${fragment.tempUdfAlmeTixBean!!.imgId}\"," +
                "$fileId)"
        fragment.requireView().findViewById<ExtWebView>(R.id.webView).loadUrl(script)
    }
}
