package com.valdavo.iofficemx.common.service

import android.content.Context
import common.callback.LoginCallback
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 河北CA
 */
interface HebcaService : IProvider {

    /**
     * 是否支持
     */
    fun isSupported(context: Context): Boolean

    /**
     * 释放实例
     */
    fun release()

    /**
     *  登录
     */
    fun login(context: Context, username: String?, password: String?, loginCallback: LoginCallback)

}
