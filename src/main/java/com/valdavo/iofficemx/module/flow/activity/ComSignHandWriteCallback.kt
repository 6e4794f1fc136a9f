package com.valdavo.iofficemx.module.flow.activity

import com.valdavo.iofficemx.module.flow.fragment.BpmUdfFragment
import com.valdavo.iofficemx.network.model.privilege.SelectModel

/**
 * Unlike ComSignRemarkCallback, this keeps the handwriting data and submits it with the first
 * selected employee.
 */
class ComSignHandWriteCallback(val fragment: BpmUdfFragment,val remark:String,val selectModel: SelectModel,val handWriteData: String):BpmActivity.RemarkCallback {

    // Submits the captured remark and handwriting; the remark passed in is not used
    override fun onRemark(mRemark:String) {
        fragment.comSignSubmit(remark,
            selectModel.employees[0],
            handWriteData)
    }

}
