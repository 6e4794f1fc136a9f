package app.common

import android.os.Bundle
import app.flow.ui.FlowPageCallback
import app.util.UiUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.valdavo.iofficemx.App
import setting.SettingRepository

/**
 * Opens module screens from the desktop after checking that the signed-in user has the module
 * switched on (profile MoaModelSwitch/<module>).
 */
class PermissionUtils {
    companion object {
        /** All messages (desktop message icon). */
        @JvmStatic
        fun openMessage(loginInfo: FlowPageCallback, settings: SettingRepository) {
            ARouter.getInstance().build("/portal/messageAll").navigation()
        }

        /** The notifications of the to-do dashboard. */
        @JvmStatic
        fun openNotifications(loginInfo: FlowPageCallback, settings: SettingRepository) {
            ARouter.getInstance().build("/portal/messageAll").navigation()
        }

        /** The approval centre (BPM tile). */
        @JvmStatic
        fun openBpm(loginInfo: FlowPageCallback, settings: SettingRepository) {
            if (isBpmEnabled(loginInfo, settings)) {
                ARouter.getInstance().build("/flow/index").navigation()
            }
        }

        /** Same as openBpm (BPM tile of the nine-grid). */
        @JvmStatic
        fun checkPermissions(loginInfo: FlowPageCallback, settings: SettingRepository) {
            openBpm(loginInfo, settings)
        }

        /** The approval centre on its to-do tab. */
        @JvmStatic
        fun openTodoFlows(loginInfo: FlowPageCallback, settings: SettingRepository) {
            if (isBpmEnabled(loginInfo, settings)) {
                ARouter.getInstance().build("/flow/index").withInt("tab", 0).navigation()
            }
        }

        /** The flows of one catalog (extras carry "catalogId"). */
        @JvmStatic
        fun openFlowCatalog(loginInfo: FlowPageCallback, settings: SettingRepository, extras: Bundle) {
            if (isBpmEnabled(loginInfo, settings)) {
                ARouter.getInstance().build("/flow/catalog").withString("catalogId", extras.getString("catalogId")).navigation()
            }
        }

        /** Whether the user may manage personal contact groups. */
        @JvmStatic
        fun hasPermission(loginInfo: FlowPageCallback): Boolean = loginInfo.approver.isCanEdit

        private fun isBpmEnabled(loginInfo: FlowPageCallback, settings: SettingRepository): Boolean {
            if (settings.isEnabled(loginInfo.approver.userName, "BPM")) {
                return true
            }
            UiUtils.showToastSafe(App.getInstance(), "暂无流程模块权限")
            return false
        }
    }
}
