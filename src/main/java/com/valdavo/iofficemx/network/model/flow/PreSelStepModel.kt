/*
 * Preset values for one flow step, filled by Gson and passed through Android Parcels. Every
 * property has an initializer, so the implicit no-arg constructor serves both Gson and the
 * creator. Field order in writeToParcel must match createFromParcel exactly. subPreSelModel embeds
 * a PreSelMobileModel whose own step list parcels PreSelStepModel again, so nested presets are
 * written depth-first.
 */
package com.valdavo.iofficemx.network.model.flow

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/// <summary>
/// 步骤预设值
/// </summary>
@Keep
@SuppressLint("ParcelCreator")
class PreSelStepModel : Parcelable {

    /// <summary>
    /// 步骤Id Int.
    /// </summary>
    @SerializedName("StepId")
    var stepId: String = ""

    /// <summary>
    /// 步骤名称
    /// </summary>
    @SerializedName("StepName")
    var stepName: String = ""

    /// <summary>
    /// 是否允许多人预设
    /// </summary>
    @SerializedName("AllowMultiple")
    var isAllowMultiple: Boolean = false

    /// <summary>
    /// 至步骤 Id Int.
    /// </summary>
    @SerializedName("ToActivityID")
    var toActivityID: String = ""

    /// <summary>
    /// 是否有人员预设记录
    /// </summary>
    @SerializedName("HasPreUser")
    var hasPreUser: Boolean = false
        /**
         * Private setter, so only Gson and createFromParcel set this, from HasPreUser.
         */
        private set

    /// <summary>
    /// 是否启用了节点子流程
    /// </summary>
    @SerializedName("NeedPreEmp")
    var isNeedPreEmp: Boolean = false

    /// <summary>
    /// 节点子流程模板预设值
    /// </summary>
    @SerializedName("SubPreSelModel")
    var subPreSelModel: PreSelMobileModel? = null

    /// <summary>
    /// 发送短信提醒
    /// </summary>
    @SerializedName("NotifiPreItems")
    var notifiPreItems: ArrayList<String>? = null

    /// <summary>
    /// 是否启用分组
    /// </summary>
    @SerializedName("IsGroups")
    var isGroups: Boolean = false

    /**
     * 是否允许选人
     */
    @SerializedName("AllowSearch")
    var allowSearch:Boolean = false
        /**
         * Like hasPreUser, assigned only through Gson and createFromParcel.
         */
        private set

    companion object {

        private const val serialVersionUID = 1L

        @JvmField
        val CREATOR: Parcelable.Creator<PreSelStepModel> = PreSelStepModelCreator()

        private class PreSelStepModelCreator : Parcelable.Creator<PreSelStepModel> {

            @SuppressLint("ParcelClassLoader")
            override fun createFromParcel(parcel: Parcel): PreSelStepModel {
                // Read in the order writeToParcel wrote.
                return PreSelStepModel().apply {
                    stepId = parcel.readString() ?: ""
                    stepName = parcel.readString() ?: ""
                    isAllowMultiple = parcel.readInt() == 1
                    toActivityID = parcel.readString() ?: ""
                    // hasPreUser and allowSearch have private setters, which are reachable here
                    // because the creator is nested inside the class.
                    hasPreUser = parcel.readInt() == 1
                    isNeedPreEmp = parcel.readInt() == 1
                    // Reads the class name that writeParcelable wrote and loads its CREATOR
                    // through this class loader; a model written as null comes back null.
                    subPreSelModel = parcel.readParcelable(PreSelMobileModel::class.java.classLoader)
                    notifiPreItems = parcel.createStringArrayList()
                    // For example, isGroups false was written as 0, and 0 == 1 gives false.
                    isGroups = parcel.readInt() == 1
                    allowSearch = parcel.readInt() == 1
                }
            }

            override fun newArray(size: Int): Array<PreSelStepModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(stepId)
            writeString(stepName)
            writeInt(if (isAllowMultiple) 1 else 0)
            writeString(toActivityID)
            writeInt(if (hasPreUser) 1 else 0)
            writeInt(if (isNeedPreEmp) 1 else 0)
            // Writes the nested model with its class name, or a null marker when it is absent,
            // passing flags through.
            writeParcelable(subPreSelModel, flags)
            writeStringList(notifiPreItems)
            writeInt(if (isGroups) 1 else 0)
            // This is the last field; a new one must be appended here and read last in
            // createFromParcel.
            writeInt(if (allowSearch) 1 else 0)
        }
    }
}
