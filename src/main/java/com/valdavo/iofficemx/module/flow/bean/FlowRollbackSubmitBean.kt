/*
 * Holds a rollback submission payload mapped to JSON keys by Gson. It carries the task's ids, the
 * redirect target, sign type, redirect token, selected users, template, remark and the remark's
 * signature.
 */
package com.valdavo.iofficemx.module.flow.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

@Keep
class FlowRollbackSubmitBean {
    @SerializedName("TaskID")
    var taskId: String = ""

    @SerializedName("TokenID")
    var tokenId: String? = ""

    @SerializedName("TokenActorID")
    var tokenActorId: String? = ""

    @SerializedName("ActivityID")
    var activityId: String? = ""

    @SerializedName("RedirectTo")
    var redirectTo: String = ""

    @SerializedName("SignType")
    var signType = ""

    /**
     * Defaults to an empty string, not null, so the key is still written when nothing is assigned.
     */
    @SerializedName("RedirectTokenID")
    var redirectTokenID = ""

    @SerializedName("SelUsers")
    var selUsers: ArrayList<SelUsers> = arrayListOf()

    @SerializedName("TemplateID")
    var templateID: String = ""

    @SerializedName("Remark")
    var remark: String = ""

    /** HEBCA signature of the remark; null (left out of the JSON) when none was made. */
    @SerializedName("SignValue")
    var signBase64: String? = null

    /**
     * Each selected user is an ID and Name string pair, both required at construction.
     */
    @Keep
    class SelUsers(
        @SerializedName("ID") var id: String,
        @SerializedName("Name") var name: String
    )

    /**
     * Prints every field in declaration order, including remark and signBase64.
     */
    override fun toString(): String {
        return "FlowRollbackSubmitBean(taskId='$taskId', tokenId=$tokenId, tokenActorId=$tokenActorId, activityId=$activityId, redirectTo='$redirectTo', signType='$signType', redirectTokenID='$redirectTokenID', selUsers=$selUsers, templateID='$templateID', remark='$remark', signBase64=$signBase64)"
    }


}
