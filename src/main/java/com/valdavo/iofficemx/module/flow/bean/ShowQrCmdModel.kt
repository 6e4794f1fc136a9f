/*
 * Holds only the button id from a QR display command's JSON, which is empty when absent.
 */
package com.valdavo.iofficemx.module.flow.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class ShowQrCmdModel {

    @SerializedName("buttonId")
    val buttonId: String = ""
}
