/*
 * Declares an ARouter provider whose methods each take a Context, return nothing and report their
 * outcome through the callback passed in. signData, uploadFile and downloadFile share the type,
 * data, tag and certData parameters, and signData also takes srcRandom.
 */
package com.valdavo.iofficemx.common.service

import android.content.Context
import common.callback.SelectCallbacks
import coss.ActivateCallback
import common.callback.SignCallback
import com.alibaba.android.arouter.facade.template.IProvider

interface BjcaCossService : IProvider {
    fun getCertificate(context: Context, image: String?, text: String?, callbacks: SelectCallbacks)
    fun signData(context: Context, type: String?, data: String?, tag: String?, certData: String?, srcRandom: String?, callback: SignCallback)
    fun uploadFile(context: Context, type: String?, data: String?, tag: String?, certData: String?, callback: SignCallback)
    fun activate(context: Context, host: String?, appId: String?, callback: ActivateCallback)
    fun downloadFile(context: Context, type: String?, data: String?, tag: String?, certData: String?, callback: SignCallback)
}
