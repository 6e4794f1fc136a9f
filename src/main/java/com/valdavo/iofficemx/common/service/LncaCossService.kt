package com.valdavo.iofficemx.common.service

import provider.ServiceProvider

/**
 * 辽宁CA签名
 */
interface LncaCossService : ServiceProvider
