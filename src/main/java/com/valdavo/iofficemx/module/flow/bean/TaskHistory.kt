/*
 * Gson-mapped record of a token with the actor id and name tied to it. All three default to empty
 * strings, and the actor fields can be reassigned after parsing.
 */
package com.valdavo.iofficemx.module.flow.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class TaskHistory : Serializable {

    /**
     * TokenID
     */
    @SerializedName("TokenID")
    val tokenId: String = ""

    /**
     * ActorID
     */
    @SerializedName("ActorID")
    var actorId: String = ""

    /**
     * ActorName
     */
    @SerializedName("ActorName")
    var actorName: String = ""

    companion object {
        private const val serialVersionUID: Long = 1L
    }
}
