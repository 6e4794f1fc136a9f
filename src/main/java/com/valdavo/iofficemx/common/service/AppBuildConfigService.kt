package com.valdavo.iofficemx.common.service

import provider.ServiceProvider

/**
 * 客户构建服务
 */
interface AppBuildConfigService : ServiceProvider {

    /**
     * 根据客户代码
     */
    fun getFlavor(): String?
}
