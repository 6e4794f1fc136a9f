/*
 * Reports whether the HebcaService supplied by ARouter supports the given context. For any other
 * build flavor it answers false at once, so the service is never looked up.
 */
package app.util

import android.content.Context

import com.valdavo.iofficemx.common.service.HebcaService
import com.alibaba.android.arouter.launcher.ARouter

class HebcaLauncher {
    companion object {

        fun launchHebca(context: Context): Boolean {
            if (!EnvironmentChecker.isHebcaFlavor()) {
                return false
            }
            val hebcaService = ARouter.getInstance().navigation(HebcaService::class.java)
            return hebcaService.isSupported(context)
        }
    }
}
