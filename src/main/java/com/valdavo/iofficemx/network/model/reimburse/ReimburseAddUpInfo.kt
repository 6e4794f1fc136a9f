/*
 * Bundles one Gson-parsed reimbursement response: the branch list, the flow templates and the file
 * task settings. Any missing key leaves an empty list or empty text.
 */
package com.valdavo.iofficemx.network.model.reimburse

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class ReimburseAddUpInfo {
    @SerializedName("Branchs")
    var branchs: ArrayList<AccOrganizeBranch> = arrayListOf()

    @SerializedName("AppKey")
    val appKey : String = ""

    @SerializedName("AppSecret")
    val appSecret : String = ""

    @SerializedName("FlowItems")
    var flowItems: ArrayList<ReimburseFlowItem> = arrayListOf()

    @SerializedName("FileTaskIDPrefix")
    var fileTaskIDPrefix: String = ""

    @SerializedName("FileModeCode")
    var fileModeCode: String = ""
}
