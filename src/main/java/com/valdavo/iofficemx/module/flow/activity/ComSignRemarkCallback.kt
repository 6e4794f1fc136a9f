/*
 * Submits the typed remark for countersigning with the first selected employee and empty
 * handwriting data, so it needs at least one selected employee.
 */
package com.valdavo.iofficemx.module.flow.activity

import com.valdavo.iofficemx.module.flow.fragment.BpmUdfFragment
import com.valdavo.iofficemx.network.model.privilege.SelectModel

class ComSignRemarkCallback(val fragment: BpmUdfFragment,val selectModel: SelectModel):BpmActivity.RemarkCallback {

    override fun onRemark(mRemark:String) {
        fragment.comSignSubmit(mRemark,
            selectModel.employees[0],
            "")
    }

}
