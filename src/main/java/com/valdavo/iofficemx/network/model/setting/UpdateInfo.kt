/*
 * Describes an available app update as read by Gson from JSON. It also has a local isRemind flag,
 * which has no SerializedName and so is matched by its own field name.
 */
package com.valdavo.iofficemx.network.model.setting

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class UpdateInfo {

    /**
     * 新版本号，用来比较与当前服务器版本号的差异
     * latest version code.
     */
    @SerializedName("ServerVersion")
    val serverVersion = 1
    /**
     * 最新的版本号对外展示显示
     */
    @SerializedName("LatestVersion")
    val latestVersion = "1.0"

    /**
     * 新安装包的下载地址
     */
    @SerializedName("FileUrl")
    val fileUrl: String? = null

    @SerializedName("FileName")
    val fileName: String? = null

    @SerializedName("FileSize")
    val fileSize: Long = 0
    /**
     * 新安装包的包体HASH值
     */
    @SerializedName("HashCode")
    val hashCode: String? = null

    @SerializedName("Status")
    var status = 0

    /**
     * 是否提醒
     */
    var isRemind = false

    /**
     * Sets isRemind to true, and the class offers no call that resets it.
     */
    fun setRemind() {
        isRemind = true
    }

    @SerializedName("Message")
    var message: String? = null
}
