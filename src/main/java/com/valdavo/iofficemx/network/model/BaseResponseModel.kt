/*
 * Gson envelope for API responses with status, message and one "Data" value of type T.
 */
package com.valdavo.iofficemx.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class BaseResponseModel<T> (
		@SerializedName("Status") val status: Int,
		@SerializedName("Message") val message: String,
		@SerializedName("Data") val data: T
)
