/*
 * No-argument action that countersigns with the remark and handwriting captured at construction
 * and the first employee in selectModel, so that list must not be empty.
 */
package com.valdavo.iofficemx.module.flow.activity

import com.valdavo.iofficemx.module.flow.fragment.BpmUdfFragment
import com.valdavo.iofficemx.network.model.privilege.SelectModel

class ComSignSubmitAction(val fragment: BpmUdfFragment,val remark:String,val selectModel: SelectModel,val handWriteData: String):()->Unit {

    override fun invoke() {
        fragment.comSignSubmit(remark,
            selectModel.employees[0],
            handWriteData)
    }

}
