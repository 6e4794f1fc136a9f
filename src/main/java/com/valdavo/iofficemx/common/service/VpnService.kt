package com.valdavo.iofficemx.common.service

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * Vpn服务
 */
interface VpnService : IProvider
