/*
 * Implements AppBuildConfigService with an init that does nothing and a fixed flavor name,
 * distribute.
 */
package com.valdavo.iofficemx.routeservice

import android.content.Context

import com.valdavo.iofficemx.common.service.AppBuildConfigService

class AppBuildConfigRouteService : AppBuildConfigService {
    override fun init(context: Context) {
    }

    override fun getFlavor(): String = "distribute"
}
