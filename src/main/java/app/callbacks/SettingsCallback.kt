/*
 * Lets settings logic hand results back to the UI: a finished update, which activity to open next
 * for an account and its profiles, an attachment to download, or a toast.
 */
package app.callbacks

import com.valdavo.iofficemx.network.model.attachment.IoFileAtt
import com.valdavo.iofficemx.network.model.setting.SysProfile

import java.util.ArrayList

interface SettingsCallback {
    fun didUpdateSetting()
    fun startLinkSignActivity(account: String, profiles: ArrayList<SysProfile>)
    fun startDesktopActivity(account: String, profiles: ArrayList<SysProfile>)
    fun showUpdateAlertAndStartDesktopActivity(account: String, url: String, profiles: ArrayList<SysProfile>)
    fun showAttachmentDownloadFragment(ioFileAtt: IoFileAtt)
    fun showShortToast(message: String)
    /**
     * Takes a string resource id instead of text.
     */
    fun showShortToast(messageRes: Int)
}
