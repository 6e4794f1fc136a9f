/*
 * Maps the data for passing a document on: a title, the transfer templates that can be chosen and
 * the files to transfer, with both lists empty when their keys are absent.
 */
package com.valdavo.iofficemx.module.flow.network.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.valdavo.iofficemx.module.flow.bean.TransferFile
import com.valdavo.iofficemx.network.model.privilege.Employee
import java.util.ArrayList

// 传文文件数据的Bean
@Keep
class DocumentFlowJsonBean {

    @SerializedName("Title")
    var title: String = ""

    @SerializedName("TransferTemplates")
    var transferTemplates: List<TransferTemplate> = ArrayList()

    @SerializedName("TransferFiles")
    var transferFiles: List<TransferFile> = ArrayList()

    /**
     * One template links a workflow to a target workflow, with both titles, the form and
     * attachment transmit settings and the employees it offers.
     */
    class TransferTemplate {

        @SerializedName("WorkflowID")
        var workflowId: String = ""

        @SerializedName("TargetWorkflow")
        var targetWorkflow: String = ""

        @SerializedName("TransmitFomrn")
        var transmitForm: String = ""

        @SerializedName("TransmitAttachment")
        var transmitAttachment: String = ""

        @SerializedName("WorkflowTitle")
        var workflowTitle: String = ""

        @SerializedName("TargetWorkflowTitle")
        var targetWorkflowTitle: String = ""

        @SerializedName("Employees")
        var employees: List<Employee> = ArrayList()

    }
}
