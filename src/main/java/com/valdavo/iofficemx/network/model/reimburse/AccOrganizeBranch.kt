/*
 * Holds one organization branch record that Gson fills from JSON keys such as "OrgCode" and
 * "ParentOrgID"; ReimburseAddUpInfo gathers these records in its branchs list. Gson sets the
 * fields by reflection, so even the read-only vals take the values in the response. Any key the
 * response leaves out keeps its default of 0, false or empty text.
 */
package com.valdavo.iofficemx.network.model.reimburse

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class AccOrganizeBranch {
    @SerializedName("ID")
    val id = 0

    @SerializedName("OrgCode")
    val orgCode: String = ""

    @SerializedName("OrgName")
    val orgName: String = ""

    @SerializedName("FullName")
    val fullName: String = ""

    /**
     * Held as text while id and orgID are Int, so matching a parent against another branch's orgID
     * needs a conversion.
     */
    @SerializedName("ParentOrgID")
    val parentOrgID: String = ""

    @SerializedName("OrgID")
    val orgID = 0

    @SerializedName("OrgType")
    val orgType = 0

    @SerializedName("SortCode")
    val sortCode: String = ""

    @SerializedName("Level")
    val level = 0

    @SerializedName("Path")
    val path: String = ""

    @SerializedName("Status")
    val status = false

    @SerializedName("SortID")
    val sortID = 0

    @SerializedName("CurrencyType")
    val currencyType: String = ""

    @SerializedName("AccountingBook")
    val accountingBook: String = ""

    @SerializedName("AccountingBookName")
    val accountingBookName: String = ""

    @SerializedName("Remark")
    val remark: String = ""

    @SerializedName("MerchantCode")
    val merchantCode: String = ""

    @SerializedName("MerchantName")
    val merchantName: String = ""

    @SerializedName("FKCurrencyType")
    val fKCurrencyType: String = ""

    @SerializedName("GroupCurrencyType")
    val groupCurrencyType: String = ""

    @SerializedName("GlobalCurrencyType")
    val globalCurrencyType: String = ""
}
