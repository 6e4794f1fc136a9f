/*
 * Reads the build flavor from the AppBuildConfigService that ARouter supplies, and tests it
 * against one fixed flavor name.
 */
package app.util

import com.valdavo.iofficemx.common.service.AppBuildConfigService
import com.alibaba.android.arouter.launcher.ARouter

class EnvironmentChecker {
    companion object {

        fun getAppToken(): String {
            var token = ""
            val flavorService = ARouter.getInstance().navigation(AppBuildConfigService::class.java)
            // If ARouter returns no service, the token stays empty, so isHebcaFlavor returns
            // false.
            flavorService?.let {
                token = it.getFlavor()
            }
            return token
        }

        fun isHebcaFlavor(): Boolean {
            return getAppToken() == "bdetyy"
        }
    }
}
