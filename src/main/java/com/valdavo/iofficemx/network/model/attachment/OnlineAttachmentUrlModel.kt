/*
 * Gson model pairing a file id (default 0) with a mode string (default empty).
 */
package com.valdavo.iofficemx.network.model.attachment

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class OnlineAttachmentUrlModel(
		@SerializedName("FileId") var fileId: Int = 0,
		@SerializedName("Mode") var mode: String = ""
)
