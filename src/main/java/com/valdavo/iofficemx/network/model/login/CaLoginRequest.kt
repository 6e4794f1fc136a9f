/*
 * Login request that Gson serializes under capitalized keys: user name, data, MsspId, SignDataId,
 * device token and client type.
 */
package com.valdavo.iofficemx.network.model.login

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class CaLoginRequest(userName: String,
                     data: String,
                     msspId: String,
                     signDataId: String,
                     deviceToken: String,
                     clientType: Int) {

    @SerializedName("UserName")
    var userName = ""

    @SerializedName("Data")
    var data = ""

    @SerializedName("MsspId")
    var msspId = ""

    @SerializedName("SignDataId")
    var signDataId = ""

    @SerializedName("DeviceToken")
    var deviceToken = ""

    /**
     * The init block always replaces this default.
     */
    @SerializedName("ClientType")
    var clientType = 1

    /**
     * The constructor takes plain parameters, not properties, so these copies into the annotated
     * vars are what Gson actually serializes.
     */
    init {
        this.userName = userName
        this.data = data
        this.msspId = msspId
        this.signDataId = signDataId
        this.deviceToken = deviceToken
        this.clientType = clientType
    }
}
