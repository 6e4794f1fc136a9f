/*
 * Groups a flow task's reference, UI and interface models under the keys RefModel, UiModel and
 * InterfaceModel. Each starts as an empty instance, so none is null before data arrives.
 */
package com.valdavo.iofficemx.module.flow.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class FlowActionModel : Serializable {
    @SerializedName("RefModel")
    val flRefModel: FlRefModel = FlRefModel()

    @SerializedName("UiModel")
    val uiModel: FlUiModel = FlUiModel()

    @SerializedName("InterfaceModel")
    val interfaceModel: FlInterfaceModel = FlInterfaceModel()

    companion object {
        private const val serialVersionUID = 1L
    }
}
