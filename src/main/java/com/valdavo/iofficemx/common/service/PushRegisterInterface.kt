/*
 * ARouter provider with a single operation that registers for push using a caller-supplied login
 * type and token.
 */
package com.valdavo.iofficemx.common.service

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 推送注册服务
 */
interface PushRegisterInterface : IProvider {
    fun registerPush(context: Context?, loginType: Int, token: String?)
}
