/*
 * Builds a document form URL using the callback's title as the base and the approver's user name.
 * The URL is signed with a hash made from a timestamp.
 */
package com.valdavo.iofficemx.module.doc.viewmodel

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import api.ApiClient
import app.crypto.CryptoUtil
import app.flow.ui.FlowPageCallback
import java.util.Locale

class DocTrackFormViewModel(private val loginInfoRepository: FlowPageCallback) : ViewModel() {

    fun buildFormUrl(context: Context, modCode: String?, formId: String?): String {
        // The same timestamp string is both hashed and sent as timeSpan, so the two values match.
        val timeSpan = "" + System.currentTimeMillis()
        val token = loginInfoRepository.title
        // securityCode is the MD5 of timeSpan followed by the API token, with the dashes removed
        // and the result lowercased.
        val securityCode = CryptoUtil.md5Dashed(timeSpan + ApiClient.getToken(context)).replace(
            "-",
            ""
        ).lowercase(Locale.getDefault())
        // Only userName is URL-encoded here; modCode and formId are inserted as given.
        val userName = Uri.encode(loginInfoRepository.approver.userName)
        return String.format(
            "%s/Bpm/DocFrom?securityCode=%s&timeSpan=%s&userName=%s&modCode=%s&formID=%s",
            token,
            securityCode,
            timeSpan,
            userName,
            modCode,
            formId
        )
    }
}
