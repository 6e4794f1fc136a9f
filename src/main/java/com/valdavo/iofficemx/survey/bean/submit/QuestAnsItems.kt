/*
 * Wraps one selected answer id, serialized under the key SelID.
 */
package com.valdavo.iofficemx.survey.bean.submit

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class QuestAnsItems(
        @SerializedName("SelID") var selID: Int
)
