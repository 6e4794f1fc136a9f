/*
 * Scans the returned system settings for the first PwdSMSLogin entry. Only a value of exactly
 * "true" hides the SMS login button and makes the stored login info editable.
 */
package com.valdavo.iofficemx.module.login.viewmodel

import android.content.Context
import app.network.AuthAwareObserver
import com.valdavo.iofficemx.network.model.setting.SysProfile

class SysProfileObserver(private val context: Context, private val model: LoginViewModel) :
    AuthAwareObserver<List<SysProfile>>(context) {
    /**
     * 请求系统设置，结果回调方法
     */
    override fun onNext(result: List<SysProfile>) {
        val act = result.find { it?.item != null && it.item == "PwdSMSLogin" }
        if (act != null) {
            // Any other value, or a missing entry, leaves both settings unchanged, so they are
            // never switched back here.
            if (act.value == "true") {
                model.showSmsLoginBtn.set(false)
                model.loginInfoRepository.isEditable = true
            }
        }
    }
}
