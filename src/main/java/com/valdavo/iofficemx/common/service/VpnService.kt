package com.valdavo.iofficemx.common.service

import provider.ServiceProvider

/**
 * Vpn服务
 */
interface VpnService : ServiceProvider
