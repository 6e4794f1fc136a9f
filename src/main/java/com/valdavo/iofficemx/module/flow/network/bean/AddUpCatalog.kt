/*
 * Holds a JSON reply made of catalog kinds under "Catalogs" and flow templates under
 * "CommonlyFlow"; both lists start empty, so keys that are absent leave empty lists.
 */
package com.valdavo.iofficemx.module.flow.network.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.valdavo.iofficemx.network.model.flow.FlowTemplate
import com.valdavo.iofficemx.network.model.flow.SelBpmKindModel
import java.util.ArrayList

@Keep
class AddUpCatalog {

    @SerializedName("Catalogs")
    var catalogs: ArrayList<SelBpmKindModel> = ArrayList()

    @SerializedName("CommonlyFlow")
    var commonlyFlows: ArrayList<FlowTemplate> = ArrayList()

}
