/*
 * Wraps a no-argument callback and forwards each invoke to it unchanged.
 */
package com.valdavo.iofficemx.module.flow.fragment

/** 保存业务数据回调 */
class SaveBizDataCallback(
    private val callBack: () -> Unit,
) : () -> Unit {
    override fun invoke() = callBack()
}
