/*
 * Holds license details parsed by Gson from a server response, with zero or empty text for missing
 * keys; nothing here checks the values.
 */
package com.valdavo.iofficemx.network.model.setting

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class LicenseInfo {
    @SerializedName("ClientName")
    val clientName: String = ""

    @SerializedName("LicenseType")
    val licenseType: Int = 0

    @SerializedName("TrialDate")
    val trialDate: String = ""

    @SerializedName("LoginLimit")
    val loginLimit: Int = 0

    @SerializedName("ServerVersion")
    val serverVersion: Int = 0
}
