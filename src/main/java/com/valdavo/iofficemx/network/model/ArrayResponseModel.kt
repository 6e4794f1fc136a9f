/*
 * Gson envelope for API responses whose "Data" is a JSON array, read as a list of T.
 */
package com.valdavo.iofficemx.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class ArrayResponseModel<T>(
		@SerializedName("Status") val status: Int,
		@SerializedName("Message") val message: String,
		@SerializedName("Data") val data: List<T>
)
