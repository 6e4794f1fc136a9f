/*
 * Stores the received token on the fragment, then starts VAT invoice recognition of the given
 * paths with that same token.
 */
package com.valdavo.iofficemx.module.flow.fragment

import android.content.Context

/** 令牌回调 */
class OcrTokenCallback(
    private val fragment: BpmUdfFragment,
    private val context: Context,
    private val paths: List<String>,
) : (String) -> Unit {
    
    override fun invoke(it: String) {
        fragment.accessToken = it
        fragment.ocrBDVatInvoice(context, fragment.accessToken, paths)
    }
}
