package com.valdavo.iofficemx.common.service

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 客户构建服务
 */
interface AppBuildConfigService : IProvider {

    /**
     * 根据客户代码
     */
    fun getFlavor(): String
}
